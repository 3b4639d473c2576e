package com.melvevio.repository

import com.melvevio.data.Models.home.Slider.SliderHome
import com.melvevio.data.Models.pending_services.ListRecipes
import com.melvevio.framework.Api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit service for the signed v2 endpoints. The path and resource of each call are the ones
 * RemoteServicesV2 signs, and the SHA-256 signature goes in the "signature" header.
 */
interface SERVICES_V2 {
    object ClientRetrofit {
        private const val BASE_URL = "https://api.recipes.example/"

        /** Takes no argument: the v2 base URL is fixed here. Each call builds a new instance. */
        fun instanceService(): SERVICES_V2 = Retrofit.Builder()
            .baseUrl(Api.route(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SERVICES_V2::class.java)
    }

    /**
     * from and to are item offsets; resource is Api.getResource("recetas", "json").
     */
    @GET("v2/coleccion/{key}/misrecetas/{from}/{to}/{resource}")
    suspend fun getRecipeList(
        @Path("key") key: String,
        @Path("from") from: Int,
        @Path("to") to: Int,
        @Path("resource") resource: String = Api.getResource("recetas", "json"),
        @Header("signature") header: String
    ): ListRecipes


    @GET("v2/slider/{resource}")
    suspend fun getSlider(
        @Path("resource") resource: String = Api.getResource("principal", "json"),
        @Header("signature") root: String
    ): SliderHome
}
