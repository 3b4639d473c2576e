/*
 * Wraps calls to the remote recipe service for favorites, collections and the shopping list, and
 * runs each request on the IO dispatcher. The token and language are read once at construction and
 * sent with every request. Three calls check the live login state first and throw when the user is
 * not logged in. Creating a collection and adding to one send the request without that check.
 */
package com.melvevio.data.remote.recipe_actions

import android.app.Activity
import com.melvevio.composite.Login
import com.melvevio.data.Models.recipe_actions.CollectionAndArray
import com.melvevio.data.Models.recipe_actions.Collections
import com.melvevio.data.Models.recipe_actions.CreateCollection
import com.melvevio.data.Models.recipe_actions.FavoriteModel
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecipeActionsDataSource(private val webService: Gr_melvevio_V6, private val activity: Activity) {
    var token = ""
    var language = ""
    var isLogged = false
    /**
     * All three fields are set once here, so a later login or logout does not update them. The
     * login checks below ask Login directly instead.
     */
    init {
        token = Login.getToken(activity)
        language = LocaleHelper().getPersistedData(activity, "es")
        isLogged = Login.isLogged(activity)
    }


    /**
     *  Añadir recetas, articulos, y productos a favoritos
     */
    suspend fun addToFavorites(key:String, type:String = "r") : FavoriteModel = withContext(Dispatchers.IO){
        // Reads the current login state rather than the isLogged field captured at construction.
        if(Login.isLogged(activity)){
            webService.addToFavorite(language, token, key,type)
        } else throw Exception("client not connected")
    }

    /**
     * Obtener lista de colecciones de un usuario
     */
    suspend fun getListCollections() : CollectionAndArray = withContext(Dispatchers.IO){
        if(Login.isLogged(activity)){
            val list: ArrayList<String> = ArrayList()
            val obj : Collections = webService.getCollections(language,token)

            // Copies each collection's nombre in payload order, so two collections give a two-name
            // list. An empty payload gives an empty list alongside the raw response.
            obj.payload.forEach {
                list.add(it.nombre)
            }
            CollectionAndArray(obj, list)
        } else throw Exception("client not connected")
    }

    /**
     * Crear nueva coleccion de objetos favoritos**/
    suspend fun createCollection(name:String, key:String, type:String) : CreateCollection = withContext(Dispatchers.IO){
        // Sent even when the user is not logged in.
        webService.postCollection(language, token, name, key, type)
    }


    /**
     * Agregar receta a coleccion**/
    suspend fun addToCollection(key: String, collection: String): CreateCollection = withContext(Dispatchers.IO){
        webService.addToCollection(language, token, key, collection)
    }

    /**
     * Agregar receta a lista de compras**/
    suspend fun addRecipeShoppingList(key: String): CreateCollection {
        // The check runs on the caller's dispatcher, so a logged-out call throws before switching
        // to IO.
        if(!Login.isLogged(activity)) throw Exception("client not connected")
        return withContext(Dispatchers.IO){
            webService.addRecipeShoppingList(token, language, key)
        }
    }

}
