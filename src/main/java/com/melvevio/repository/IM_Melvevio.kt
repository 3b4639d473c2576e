package com.melvevio.repository

import com.melvevio.data.Models.identity.DownloadForm
import com.melvevio.data.Models.identity.NewsletterResponse
import com.melvevio.framework.Api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service for the identity API (newsletter and the recipe download form). Like
 * Gr_melvevio_V6, every call is a suspend function that returns the Gson-parsed body, and a
 * non-2xx response surfaces as Retrofit's HttpException.
 */
interface IM_Melvevio {
    object ClientRetrofit {
        /** Each call builds a new Retrofit instance (with its own client). The url must end in "/". */
        fun instanceService(url: String): IM_Melvevio = Retrofit.Builder()
            .baseUrl(Api.route(url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IM_Melvevio::class.java)
    }

    /**
     * Field names follow NewsletterBody; device is a fixed default.
     */
    @FormUrlEncoded
    @POST("newsletter")
    suspend fun subscribeToNewsletter(
        @Field("language") language: String,
        @Field("email") email: String,
        @Field("device") device: String = "android"
    ): NewsletterResponse


    @FormUrlEncoded
    @POST("downloadform")
    suspend fun recipeDownloadForm(
        @Field("producto") producto: String,
        @Field("nombre") nombre: String,
        @Field("correo") correo: String,
        @Field("cp") cp: String,
        @Field("telefono") telefono: String,
        @Field("nacimientodia") nacimientodia: Int,
        @Field("nacimientomes") nacimientomes: Int,
        @Field("nacimientoano") nacimientoano: Int,
        @Field("device") device: String = "android"
    ): DownloadForm
}
