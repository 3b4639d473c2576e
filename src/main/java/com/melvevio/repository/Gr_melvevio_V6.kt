/*
 * Declares a Retrofit HTTP service for the app's backend. Each suspend method sends one request to
 * a path relative to the base URL built in ClientRetrofit, and Gson parses the JSON reply into the
 * declared model type. Most calls are form-encoded POSTs. Several of them share one path, such as
 * feed, shoppinglist, collection or menuplanner, and a defaulted type, service or order field
 * picks the operation. Get an instance from ClientRetrofit.instanceService first, then call the
 * methods from a coroutine. A non-2xx reply makes a suspend method throw HttpException instead of
 * returning a body.
 */
package com.melvevio.repository

import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.ClubModels
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.DetailRecipeCompilation
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.FullIngredients
import com.melvevio.data.Models.GenerateCode
import com.melvevio.data.Models.HomeBlog
import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth
import com.melvevio.data.Models.client.Client
import com.melvevio.data.Models.client.CollectionsClient
import com.melvevio.data.Models.client.DelateClient
import com.melvevio.data.Models.comments.CommentClient
import com.melvevio.data.Models.comments.ListCommentModel
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.feed.RecipeClassification.RecipeClassificationsModel
import com.melvevio.data.Models.feedCuenta.activity.Activity
import com.melvevio.data.Models.feedCuenta.collection.CollectionClient
import com.melvevio.data.Models.follow.FollowClient
import com.melvevio.data.Models.follow.IFollow
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.Models.menu_planner.MyPlanner
import com.melvevio.data.Models.menu_planner.OwnedMenu
import com.melvevio.data.Models.menu_planner.RecordPlanner
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes
import com.melvevio.data.Models.payments.PaymentInformationClient
import com.melvevio.data.Models.payments.ServerRegistration
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.recipe_actions.Collections
import com.melvevio.data.Models.recipe_actions.CreateCollection
import com.melvevio.data.Models.recipe_actions.FavoriteModel
import com.melvevio.data.Models.recipebooks.RecipeBooks
import com.melvevio.data.Models.search.Search
import com.melvevio.data.Models.shopin_list.DeleteRecipe
import com.melvevio.data.Models.shopin_list.ShoppingListRecipe
import com.melvevio.data.Models.suggested.Suggested
import com.melvevio.framework.Api
import com.renvovel.MelveVio

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Defaults in these signatures are sent as real field values, so callers override them only by
 * passing the argument. The field names on the wire come from the annotations, not from the Kotlin
 * parameter names.
 */
interface Gr_melvevio_V6 {
    /**
     * Factory for service instances. Nothing else in the interface holds state, so each method's
     * behaviour depends only on the instance it is called on.
     */
    object ClientRetrofit {
        /**
         * Each call builds a new OkHttpClient and a new Retrofit proxy. The lazy wrapper is local
         * and read at once, so nothing is cached across calls; callers that want one shared client
         * must keep the returned instance themselves.
         */
        fun instanceService(url: String): Gr_melvevio_V6{
            val webservice = lazy {
                // The interceptor is set to Level.NONE, so it logs nothing. At BODY level it would
                // print form bodies, including the passwords, tokens and receipts sent below.
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

                // Retrofit rejects a base URL whose path does not end in "/", so Api.route(url)
                // must return one. Every relative path in the annotations below resolves against
                // it.
                Retrofit.Builder()
                    .baseUrl(Api.route(url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Gr_melvevio_V6::class.java)
            }
            // Reading value runs the block above at once, so any error from building the URL or
            // the client is thrown here to the caller.
            return webservice.value
        }
    }

    @FormUrlEncoded
    @POST("nativelogin")
    suspend fun loginNative(
        @Field ("email") email: String,
        @Field ("password") password: String,
        @Field ("trx") trx: String = "1",
        @Field ("language") language: String = "es",
        @Field ("device") device: String = "android",
        @Field ("human") human: String = "true"
    ): NativeAuth


    /**
     * Only the user field varies; trx, language, device and human go out with fixed defaults, and
     * language is fixed to "es" unless the caller passes one.
     */
    @FormUrlEncoded
    @POST("sociallogin/google")
    suspend fun loginGoogle(
        @Field ("user") user: String,
        @Field ("trx") trx: String = "1",
        @Field ("language") language: String = "es",
        @Field ("device") device: String = "android",
        @Field ("human") human: String = "true"
    ): AuthGoogle


    /**
     * Here human is sent as the integer 1, which Retrofit turns into the text "1", while the two
     * login calls send the text "true".
     */
    @FormUrlEncoded
    @POST("client")
    suspend fun getInfoClient(
        @Field ("key") key: String,
        @Field ("language") language: String,
        @Field ("device") device: String = "android",
        @Field ("human") human:Int = 1
    ): Client


    @GET("recipefamilies")
    suspend fun getFamilies(
        @Query ("language") language: String,
        @Query ("full") full: String = "yes",
        @Query ("device") device: String = "android",
        @Query ("human") human:Int = 1
    ): Families


    /**
     * The results are paged: page starts at 1 and quantity asks for 30 items per page, so page 2
     * asks for items 31 to 60 if the server pages that way.
     */
    @FormUrlEncoded
    @POST("search")
    suspend fun getSearchRecipes(
        @Field ("language") language: String,
        @Field ("q") q: String,
        @Field ("page") page: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("v") v: String = "1",
        @Field ("quantity") quantity: Int = 30
    ): Search


    /**
     * The Kotlin parameter is named trx, but it is sent under the field name "human", as the
     * annotation sets it.
     */
    @FormUrlEncoded
    @POST("recipe")
    suspend fun getRecipe(
        @Field ("language") language: String,
        @Field ("key") key: String,
        @Field ("token") token: String = "",
        @Field ("device") device: String = "android",
        @Field ("human") trx:Int = 1
    ): Recipes

    /**
     * Same recipe endpoint and model as getRecipe, but the recipe is identified by the path field
     * instead of key.
     */
    @FormUrlEncoded
    @POST("recipe")
    suspend fun getRecipeFromPath(
        @Field ("language") language: String,
        @Field ("path") path: String = "",
        @Field ("token") token: String = "",
        @Field ("device") device: String = "android",
        @Field ("human") trx:Int = 1
    ): Recipes


    /**
     * Uses the shared feed endpoint with type "recetaclasificacion", which selects the
     * classification listing for the given key, 30 items per page.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getRecipeClassification(
        @Field ("language") language: String,
        @Field ("key") key: String,
        @Field ("page") page: Int = 1,
        @Field ("trx") trx:Int = 1,
        @Field ("device") device: String = "android",
        @Field ("type") type: String = "recetaclasificacion",
        @Field ("v") v: String = "1",
        @Field ("order") order: String = "1",
        @Field ("quantity") quantity: Int = 30,
        @Field ("human") human: String = "1"
    ): RecipeClassificationsModel

    /**
     * The service field picks the shoppinglist operation. The reply is parsed into
     * CreateCollection, the same model the collection calls use.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun addRecipeShoppingList(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("key") key:String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "addrecipe"
    ): CreateCollection

    /**
     * Unlike addRecipeShoppingList, key is an Int here, so callers pass the numeric identifier,
     * sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun deleteRecipeShoppingList(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("key") key:Int,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "deleterecipe",
        @Field ("human") human: String = "1"
    ): DeleteRecipe

    /**
     * Sends service "list" with mode "recipe"; getShoppingListAisles differs only in mode "aisle",
     * and both parse into ShoppingListRecipe.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun getShoppingListRecipes(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "list",
        @Field ("mode") mode:String = "recipe"
    ): ShoppingListRecipe


    /**
     * The same list call as getShoppingListRecipes, with mode set to "aisle".
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun getShoppingListAisles(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "list",
        @Field ("mode") mode:String = "aisle"
    ): ShoppingListRecipe


    /**
     * Adds the item given by key into the collection given by collection, with service "insert"
     * and type "r".
     */
    @FormUrlEncoded
    @POST("collection")
    suspend fun addToCollection(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("key") key: String,
        @Field("collection") collection: String,
        @Field("type") type: String = "r",
        @Field("trx") trx: Int = 1,
        @Field("service") service: String = "insert",
        @Field("device") device: String = "android"
    ): CreateCollection

    /**
     * Creates a collection called name with service "create", sending key along with it; the reply
     * shares the CreateCollection model.
     */
    @FormUrlEncoded
    @POST("collection")
    suspend fun postCollection(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("name") name: String,
        @Field ("key") key: String,
        @Field ("type") type: String = "r",
        @Field ("trx") trx: Int = 1,
        @Field ("service") service: String = "create",
        @Field ("device") device: String = "android"
    ): CreateCollection

    /**
     * Hits the same recipe endpoint as getRecipe, but with ingredients "full", and parses the
     * reply into FullIngredients instead of Recipes.
     */
    @FormUrlEncoded
    @POST("recipe")
    suspend fun getRecipeIngredients(
        @Field ("language") language: String,
        @Field ("key") key: String,
        @Field ("ingredients") ingredients: String = "full",
        @Field ("device") device: String = "android",
        @Field ("human") trx:Int = 1
    ): FullIngredients

    /**
     * Sends the text q with type "ingredient" to the suggestions endpoint.
     */
    @FormUrlEncoded
    @POST("suggestions")
    suspend fun getSuggested(
        @Field ("language") language: String,
        @Field ("q") q: String,
        @Field ("human") human:Int = 1,
        @Field ("device") device: String = "android",
        @Field ("type") type: String = "ingredient",
        @Field ("trx") trx: Int = 1
    ): Suggested


    /**
     * The first of four shoppinglist operations that all parse into
     * ShoppingListModels.ResponseActionIngredient. This one adds a free-text ingredient name.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun addIngredientShoppinglist(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("ingredientname") ingredientname: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "addingredient"
    ): ShoppingListModels.ResponseActionIngredient


    /**
     * Sets the ingredient's active flag to the caller's integer.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun updateIngredientShoppinglist(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("ingredient") ingredient: String,
        @Field ("active") active: Int,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "updateingredient"
    ): ShoppingListModels.ResponseActionIngredient


    /**
     * Identifies the ingredient to remove by extrakey, unlike the update call, which uses
     * ingredient.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun deleteIngredientShoppingList(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("extrakey") extrakey:String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "deleteingredient"
    ): ShoppingListModels.ResponseActionIngredient

    /**
     * Carries no item identifier; service "deletelist" applies to the whole list of the token's
     * user.
     */
    @FormUrlEncoded
    @POST("shoppinglist")
    suspend fun deleteShoppingList(
        @Field ("token") token: String,
        @Field ("language") language: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "deletelist"
    ): ShoppingListModels.ResponseActionIngredient

    /**
     * Fetches payment information for the user behind token.
     */
    @FormUrlEncoded
    @POST("payments")
    suspend fun fetchUserPayments(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android"
    ): PaymentInformationClient



    /**
     * Kotlin evaluates default arguments at each call site, so uid reads MelveVio.UUID when this
     * method is called, not when the service is built.
     */
    @FormUrlEncoded
    @POST("payment/google")
    suspend fun registerSubscriptionOnTheServer(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("receipt") receipt: String,
        @Field ("signature") signature: String,
        @Field ("promocode") promoCode: String = "",
        @Field ("device") device: String = "android",
        @Field ("format") format: String = "json",
        @Field ("suscription") suscription: String = "true",
        @Field ("uid") uid: String = MelveVio.UUID,
        @Field ("trx") trx: Int = 1
    ):ServerRegistration

    /**
     * Unlike registerSubscriptionOnTheServer, uid defaults to the integer 1 here, not
     * MelveVio.UUID. The field is spelled "formato", not "format".
     */
    @FormUrlEncoded
    @POST("payment/free")
    suspend fun registerBook(
        @Field ("receipt") receipt: String,
        @Field ("token") token: String,
        @Field ("uid") uid: Int = 1,
        @Field ("language") language: String = "es",
        @Field ("device") device: String = "android",
        @Field ("formato") formato: String = "json"
    ):PaymentFree

    /**
     * key defaults to "home", so a call with only language asks for the home gallery.
     */
    @FormUrlEncoded
    @POST("gallery")
    suspend fun getSlider(
        @Field ("language") language: String,
        @Field ("device") device: String = "android",
        @Field ("human") human: Int = 1,
        @Field ("key") key: String = "home"
    ): GallerySlider


    /**
     * page has no default, so every caller must name the page; each page asks for 20 items.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getRecipesHome(
        @Field ("language") language: String,
        @Field ("page") page: Int,
        @Field ("order") order: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("type") type: String = "home",
        @Field ("v") v: String = "1",
        @Field ("quantity") quantity: Int = 20
    ): FeedRecipes


    /**
     * Shares the feed endpoint, with type "hometop" and 20 items, and sends no page field.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getHomeTop(
        @Field ("language") language: String,
        @Field ("quantity") quantity: Int = 20,
        @Field ("v") v: String = "1",
        @Field ("type") type: String = "hometop",
        @Field ("device") device: String = "android"
    ): HomeTop


    @FormUrlEncoded
    @POST("recipecompilation")
    suspend fun getDetailCompilationRecipe(
        @Field ("language") language: String,
        @Field ("key") key: Int?,
        @Field ("path") path: String = "",
        @Field ("device") device: String = "android",
        @Field ("human") human:Int = 1
    ): DetailRecipeCompilation


    /**
     * Feed type "recipecompilations", at 12 items per page, starting at page 1.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getCompilationClassification(
        @Field ("language") language: String,
        @Field ("device") device: String = "android",
        @Field ("type") type: String = "recipecompilations",
        @Field ("v") v: String = "1",
        @Field ("page") page: Int = 1,
        @Field ("quantity") quantity: Int = 12,
        @Field ("order") order: Int = 1
    ): CompilationModels

    /**
     * Feed type "articlehome", parsed into FeedBlog, the same model getArticlesClassification and
     * getMostRead use.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getArticleHome(
        @Field ("language") language: String,
        @Field ("page") page: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("type") type: String = "articlehome",
        @Field ("v") v: String = "1"
    ): FeedBlog


    /**
     * Lists comments for key at 10 per page. Page 1 covers the first 10 and page 3 covers items 21
     * to 30 if the server pages that way.
     */
    @FormUrlEncoded
    @POST("qualification/list")
    suspend fun getCommentsRecipe(
        @Field ("language") language: String,
        @Field ("key") key: String,
        @Field ("page") page: Int = 1,
        @Field ("type") type: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("quantity") quantity: Int = 10,
        @Field ("human") human: Int = 1
    ): ListCommentModel


    /**
     * Sends both token and key, so it identifies one user's comment on one item.
     */
    @FormUrlEncoded
    @POST("qualification/get")
    suspend fun getCommentClient(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("key") key: String,
        @Field ("type") type: Int = 1,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android",
        @Field ("service") service: String = "get"
    ): CommentClient


    /**
     * service has no default here, so the caller chooses it. The title field name is spelled
     * "tittle" and defaults to "Calificacion"; qualification defaults to 0.
     */
    @FormUrlEncoded
    @POST("qualification/insert")
    suspend fun postDataComment(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("service") service: String,
        @Field ("qualification") qualification: Int = 0,
        @Field ("key") key: String,
        @Field ("comment") comment: String,
        @Field ("tittle") tittle: String = "Calificacion",
        @Field ("type") type: Int = 1,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android"
    ): PostComment


    /**
     * The caller's order value is sent as-is along with the chef identifier.
     */
    @FormUrlEncoded
    @POST("follower")
    suspend fun followChef(
        @Field ("language") language: String,
        @Field ("token") token: String,
        @Field ("chef") chef: String,
        @Field ("order") order: String,
        @Field ("trx") trx: Int = 1,
        @Field ("device") device: String = "android"
    ): FollowClient

    /**
     * quantity is sent as the text "20", while other paged calls use an Int. Both reach the server
     * as the same digits.
     */
    @FormUrlEncoded
    @POST("followers")
    suspend fun chefsIFollow(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("trx") trx: Int = 1,
        @Field("device") device: String = "android",
        @Field("order") order: String = "sigo",
        @Field("quantity") quantity: String = "20",
        @Field("page") page: Int = 1
    ): IFollow


    /**
     * Fetches the article classifications for one language.
     */
    @FormUrlEncoded
    @POST("articleclassifications")
    suspend fun getArticleClassification(
        @Field("language") language: String,
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): ClassificationsHomeBlog

    /**
     * key defaults to 1, so a call without one still asks for a classification under type
     * "articuloclasificacion".
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getArticlesClassification(
        @Field("language") language: String,
        @Field("key") key: Int = 1,
        @Field("page") page: Int = 1,
        @Field("device") device: String = "android",
        @Field("type") type: String = "articuloclasificacion",
        @Field("v") v: String = "1"
    ): FeedBlog

    /**
     * Feed type "homeblog", parsed into HomeBlog.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getSliderBlog(
        @Field("language") language: String,
        @Field("device") device: String = "android",
        @Field("type") type: String = "homeblog",
        @Field("v") v: String = "1"
    ): HomeBlog

    /**
     * The menuplanner calls select their operation with the order field, not with service; this
     * one sends "getSearchSugeridas".
     */
    @FormUrlEncoded
    @POST("menuplanner")
    suspend fun getSuggestedRecipes(
        @Field("language") language: String,
        @Field("order") order: String = "getSearchSugeridas",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): SeuggestedRecipes


    /**
     * The Kotlin parameter stardate is sent as "startdate". The expected date format isn't fixed
     * here; callers must match what the server takes.
     */
    @FormUrlEncoded
    @POST("menuplanner")
    suspend fun getMyPlanner(
        @Field("language") language: String,
        @Field("chef") chef: String,
        @Field("startdate") stardate: String,
        @Field("enddate") enddate: String,
        @Field("order") order: String = "getMimenuplanner",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): MyPlanner

    /**
     * Every filter (data, tiempo, ingSi, ingNo, alergia) is a plain string passed through
     * unchanged, so any encoding of lists inside them is up to the caller.
     */
    @FormUrlEncoded
    @POST("menuplanner")
    suspend fun getDynamicRecipe(
        @Field("language") language: String,
        @Field("data") data: String,
        @Field("tiempo") tiempo: String,
        @Field("ingSi") ingSi: String,
        @Field("ingNo") ingNo: String,
        @Field("alergia") alergia: String,
        @Field("order") order: String = "getRecipesDinamic",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): OwnedMenu

    /**
     * Adds recipe to the planner for day dia, with meal type type; the reply is RecordPlanner,
     * shared with deleteRecord.
     */
    @FormUrlEncoded
    @POST("menuplanner")
    suspend fun insertRecord(
        @Field("language") language: String,
        @Field("chef") chef: String,
        @Field("token") token: String,
        @Field("dia") dia: String,
        @Field("recipe") recipe: String,
        @Field("type") type: Int,
        @Field("order") order: String = "insertRecord",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): RecordPlanner


    /**
     * orden and order are separate fields: orden is the caller's integer, and order fixes the
     * operation to "deleteRecord".
     */
    @FormUrlEncoded
    @POST("menuplanner")
    suspend fun deleteRecord(
        @Field("language") language: String,
        @Field("chef") chef: String,
        @Field("token") token: String,
        @Field("dia") dia: String,
        @Field("recipe") recipe: String,
        @Field("type") type: Int,
        @Field("orden") orden: Int,
        @Field("order") order: String = "deleteRecord",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1"
    ): RecordPlanner

    /**
     * service has no default, so the caller chooses which pro-club operation runs; the reply is
     * always parsed as ClubModels.
     */
    @FormUrlEncoded
    @POST("pro-club")
    suspend fun getInfoAndRecommendedProClub(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("service") service: String,
        @Field("device") device: String = "android",
        @Field("trx") trx: Int = 1
    ): ClubModels

    /**
     * Same endpoint as getInfoAndRecommendedProClub, with service fixed by default to
     * "generateCode".
     */
    @FormUrlEncoded
    @POST("pro-club")
    suspend fun generateCodeProClub(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("service") service: String = "generateCode",
        @Field("device") device: String = "android",
        @Field("trx") trx: Int = 1
    ): GenerateCode

    /**
     * Checks code for the product given by the integer producto, for the user behind token.
     */
    @FormUrlEncoded
    @POST("promocode")
    suspend fun getInfoCode(
        @Field("language") language: String,
        @Field("code") code: String,
        @Field("token") token: String,
        @Field("producto") producto: Int,
        @Field("device") device: String = "android",
        @Field("trx") trx: Int = 1
    ): InfoPromoCode


    /**
     * collection endpoint with service "list", parsed into Collections.
     */
    @FormUrlEncoded
    @POST("collection")
    suspend fun getCollections(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("trx") trx: Int = 1,
        @Field("service") service: String = "list",
        @Field("device") device: String = "android"
    ): Collections

    /**
     * service "favorite" with type "r" marks the item given by key, and the reply is a
     * FavoriteModel.
     */
    @FormUrlEncoded
    @POST("collection")
    suspend fun addToFavorite(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("key") key: String,
        @Field("type") type: String = "r",
        @Field("trx") trx: Int = 1,
        @Field("service") service: String = "favorite",
        @Field("device") device: String = "android"
    ): FavoriteModel


    /**
     * page must be given and each page asks for 25 recipe books.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getRecipeBook(
        @Field("language") language: String,
        @Field("page") page: Int,
        @Field("quantity") quantity: Int = 25,
        @Field("type") type: String = "recipebooks",
        @Field("device") device: String = "android",
        @Field("human") human: String = "1",
        @Field("v") v: String = "1"
    ): RecipeBooks


    /**
     * page defaults to 0 here, while the other paged feed calls default to 1.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getMostRead(
        @Field("language") language: String,
        @Field("page") page: Int = 0,
        @Field("device") device: String = "android",
        @Field("type") type: String = "articlemostread",
        @Field("v") v: String = "1"
    ): FeedBlog

    /**
     * The feedcuenta endpoint sends v as an Int. Type "myactivity" returns 16 items per page for
     * the token's user.
     */
    @FormUrlEncoded
    @POST("feedcuenta")
    suspend fun getClientActivity(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("page") page: Int = 1,
        @Field("quantity") quantity: Int = 16,
        @Field("type") type: String = "myactivity",
        @Field("human") human: Int = 1,
        @Field("device") device: String = "android",
        @Field("v") v: Int = 1
    ): Activity

    /**
     * The same feedcuenta call shape as getClientActivity, with type "collectioncliente" and the
     * CollectionClient model.
     */
    @FormUrlEncoded
    @POST("feedcuenta")
    suspend fun getCollectionsClient(
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("page") page: Int = 1,
        @Field("quantity") quantity: Int = 16,
        @Field("type") type: String = "collectioncliente",
        @Field("human") human: Int = 1,
        @Field("device") device: String = "android",
        @Field("v") v: Int = 1
    ): CollectionClient

    /**
     * Unlike getCollectionsClient, this goes to the feed endpoint and picks one collection by key,
     * with no token.
     */
    @FormUrlEncoded
    @POST("feed")
    suspend fun getCollectionClient(
        @Field("language") language: String,
        @Field("key") key: String,
        @Field("page") page: Int = 1,
        @Field("device") device: String = "android",
        @Field("type") type: String = "coleccioncliente",
        @Field("v") v: String = "1"
    ): CollectionsClient

    /**
     * A DELETE with no body, so the token goes in the URL query string, not in a form field.
     */
    @DELETE("update")
    suspend fun deleteAccount(
        @Query("token") token:String
    ): DelateClient
}
