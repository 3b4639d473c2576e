/*
 * Gives recipe reads from a stored copy or the remote source, choosing by connectivity, the local
 * copy's presence and the client's pro status. Ingredient and PDF requests always go to the remote
 * source. Saving and deleting always go to the local store. Both sources are injected through the
 * constructor.
 */
package com.melvevio.repository.recipe

import android.graphics.Bitmap
import com.melvevio.Aplication.EventException
import com.melvevio.data.Models.FullIngredients
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.remote.recipe.LocalRecipeDataSource
import com.melvevio.data.remote.recipe.RemoteRecipeDataSource
import com.melvevio.framework.InternetConnectionChecker
import org.json.JSONException
import org.json.JSONObject

class RecipeRepositoryImpl(
    private val data: RemoteRecipeDataSource,
    private val localData: LocalRecipeDataSource
): RecipeRepository {

    // Pro clients get the stored copy when offline or when the recipe is already saved locally
    @Throws(EventException::class, JSONException::class)
    override suspend fun getRecipe(key: String): Recipes {
        // The local existence lookup runs on every call, before the connectivity check, even for
        // clients who are not pro.
        val existing = localData.existingRecipe(key).existing
        InternetConnectionChecker.isOnlineNet()
        // Worked case: offline (true), not stored (false), not pro gives (true || false) && false
        // = false, so a non-pro client still calls the remote source while offline.
        return if ((!InternetConnectionChecker.isOnlineNet() || existing) && localData.clientPro){
            localData.getRecipe(key)
        }else{
            data.getRecipe(key)
        }
    }

    @Throws(EventException::class, JSONException::class)
    override suspend fun getRecipeFromLink(path: String): Recipes {
        // The link path itself is the lookup key in the local store, under the same rule as
        // getRecipe.
        val existing = localData.existingRecipe(path).existing
        return if (( !InternetConnectionChecker.isOnlineNet() || existing) && localData.clientPro){
            localData.getRecipe(path)
        }else{
            data.getRecipeFromLink(path)
        }
    }

    /**
     * No local fallback exists here, so this call needs the remote source even for pro clients
     * with a saved recipe.
     */
    override suspend fun getRecipeIngredients(key: String): FullIngredients {
        return data.getFullIngredients(key)
    }

    @Throws(EventException::class)
    override suspend fun generateRecipePdf(
        recipe: Recipes,
        localIngredient: List<Ingredient>,
        imageBitmap: Bitmap
    ): PdfRecipe? {
        return data.generateRecipePdf(
            recipe, localIngredient, imageBitmap
        )
    }

    /**
     * The String result comes straight from the local store; this layer does not read it.
     */
    override suspend fun startRecipeSave(recipe: Recipes, measures: JSONObject): String {
        return localData.startRecipeSave(recipe, measures)
    }

    /**
     * The expression body infers Int from the local data source's deleteRecipe.
     */
    override suspend fun deleteRecipe(key: String) = localData.deleteRecipe(key)
}
