/*
 * Loads recipes and their ingredient lists from the web service on the IO dispatcher, and builds a
 * recipe PDF on the main thread. The session token, language, login and pro flags are read from
 * the activity once, at construction, and every call then uses those same values.
 */
package com.melvevio.data.remote.recipe

import android.app.Activity
import android.graphics.Bitmap

import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.data.Models.FullIngredients
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.framework.LocaleHelper
import com.melvevio.framework.PdfHolder
import com.melvevio.framework.PermissionsCheck
import com.melvevio.repository.Gr_melvevio_V6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteRecipeDataSource(private val webService: Gr_melvevio_V6, private val activity: Activity){

    /**
     * A later login, logout or language change is not seen until a new instance is created.
     */
    var token: String =Login.getToken(activity)
    var language =LocaleHelper().getPersistedData(activity, "es")
    var clientLogged =Login.isLogged(activity)
    var clientPro =BaseActivity.clientPro(activity)

    suspend fun getRecipe(key: String): Recipes = withContext(Dispatchers.IO) {
        // The qualified this is needed because, inside apply, plain clientPro names the recipe's
        // own property, not this source's.
        return@withContext webService.getRecipe(language, key, token).apply {
            fromOnline = true
            clientPro = this@RemoteRecipeDataSource.clientPro
        }
    }

    suspend fun getRecipeFromLink(path: String) : Recipes = withContext(Dispatchers.IO) {
        return@withContext webService.getRecipeFromPath(language,path, token).apply {
            fromOnline = true
            clientPro = this@RemoteRecipeDataSource.clientPro
        }
    }

    suspend fun getFullIngredients(key: String): FullIngredients = withContext(Dispatchers.IO) {
        // Unlike the recipe calls, no token is sent, and the result comes back unchanged.
        return@withContext webService.getRecipeIngredients(language, key)
    }

    // Returns null when the storage permission is not granted (request code 100)
    @Throws(EventException::class)
    suspend fun generateRecipePdf(recipe:Recipes, localIngredient: List<Ingredient>, imageBitmap: Bitmap):PdfRecipe? {
        // Login and pro status throw, but a missing permission only returns null.
        if(!clientLogged)throw EventException(EventName.CLIENT_NOT_LOGGED)
        if(!clientPro)throw EventException(EventName.CLIENT_NO_PRO )
        if(!PermissionsCheck.isGrantend(activity, 100, null, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))return null
        // The PDF is built on the Main dispatcher, not IO.
        return withContext(Dispatchers.Main) {
            PdfHolder().pdfCookbook(activity,recipe, localIngredient, imageBitmap)
        }
    }

}
