/*
 * Builds a Retrofit client for the grV6 interface, with the base URL taken from Api.route for the
 * given container. OkHttp wiring: a dispatcher capped at ten requests, a three-second connect
 * timeout, and an interceptor that can add an access_token parameter before a body-logging
 * interceptor.
 */
package com.melvevio.Utils;

import android.util.Log;

import com.melvevio.framework.Api;
import com.melvevio.interfaces.Services.grV6;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Replaced on every sharedInstance call, so it refers only to the most recent client.
     */
    private static RetrofitClient instance;
    /**
     * The interceptor reads this on each request, so changing it affects later calls from every
     * client already built.
     */
    public static Boolean token = false;
    private grV6 services_v6;
    private static long CONNECTION_TIME_OUT = 3;
    private Dispatcher dispatcher;



    /**
     * Builds a new client on every call instead of reusing instance; earlier clients keep their
     * own dispatchers.
     */
    public static RetrofitClient sharedInstance(String Container) {
        instance = new RetrofitClient(Container);
        return instance;
    }

    private RetrofitClient(String Container) {
        // Initialize REST adapter
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Api.route(Container))
                .addConverterFactory(GsonConverterFactory.create());
        Log.e("Container", Container);

        dispatcher = new Dispatcher();
        // At most ten asynchronous calls run at once on this client; further calls wait in the
        // queue.
        dispatcher.setMaxRequests(10);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        configureMainRetrofitOkHttpBuilder(httpClientBuilder);
        OkHttpClient client = httpClientBuilder
                .dispatcher(dispatcher)
                .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        builder.client(client);
        Retrofit retrofit = builder.build();
        if (retrofit == null) {
            throw new IllegalArgumentException("imposible create client");
        } else {
            services_v6 = retrofit.create(grV6.class);

        }

    }

    private void configureMainRetrofitOkHttpBuilder(OkHttpClient.Builder httpClientBuilder) {
        // Registered before the logging interceptor, so the logged request already carries any
        // access_token parameter added here.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Add metadata to the request
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.method(request.method(), request.body());

                if (token) {
                    HttpUrl url = request.url()
                            .newBuilder()
                            .addQueryParameter("access_token", "")
                            .build();

                    requestBuilder = requestBuilder.url(url);


                }

                // Proceed with the request
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                (message) -> {
                    Log.e("Result", message);
                });
        // BODY level logs headers and full request and response bodies through Log.e.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(logging);
    }

    public grV6 getServices_v6() {

        return services_v6;
    }



    /**
     * Cancels queued and running calls only on this client's dispatcher; clients from earlier
     * sharedInstance calls are not affected.
     */
    public void cancellAllRequest() {
        dispatcher.cancelAll();
    }


}
