/*
 * Declares three form-encoded POST endpoints for Retrofit: a paged feed request, a promo code
 * lookup and a free payment request. Each path is resolved against the base URL of the Retrofit
 * instance that creates this interface. Each method returns a Call that does nothing until it is
 * executed or enqueued, and each @Field name is the key sent in the form body.
 */
package com.melvevio.interfaces.Services;

import com.melvevio.data.Models.Feedpro;
import com.melvevio.data.Models.InfoPromoCode;
import com.melvevio.data.Models.PaymentFree;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface grV6 {

    @FormUrlEncoded
    @POST("feed")
    Call<Feedpro> getFeetPro(
            @Field("v") int appVersion,
            @Field("type") String deviceType,
            @Field("key") int appId,
            @Field("human") int feed,
            @Field("device") String device,
            @Field("language") String language,
            @Field("page") int page
    );
    @FormUrlEncoded
    @POST("promocode")
    Call<InfoPromoCode> getInfoCode(
            @Field("trx") int trx,
            @Field("language") String language,
            @Field("device") String device,
            @Field("token") String token,
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("payment/free")
    Call<PaymentFree> getCId(
            @Field("receipt") String receipt,
            @Field("formato") String formato,
            @Field("human") int human,
            @Field("uid") int uid,
            @Field("token") String token
    );
}
