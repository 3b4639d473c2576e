/*
 * Declares the contract for loading recipes, their ingredients and a generated PDF, and for saving
 * and deleting local copies. Callers hold this interface, so the source of each call stays hidden.
 * The implementation picks between a local and a remote source.
 */
package com.melvevio.repository.recipe

import android.graphics.Bitmap
import com.melvevio.Aplication.EventException
import com.melvevio.data.Models.FullIngredients
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import org.json.JSONException
import org.json.JSONObject

interface RecipeRepository {
    @Throws(EventException::class, JSONException::class)
    suspend fun getRecipe(key: String): Recipes
    @Throws(EventException::class, JSONException::class)
    suspend fun getRecipeFromLink(path: String): Recipes
    suspend fun getRecipeIngredients(key: String): FullIngredients
    /**
     * Callers must handle both an EventException and a null PdfRecipe, since the return type
     * allows null.
     */
    @Throws(EventException::class)
    suspend fun generateRecipePdf(recipe: Recipes, localIngredient: List<Ingredient>, imageBitmap: Bitmap): PdfRecipe?
    suspend fun startRecipeSave(recipe: Recipes, measures: JSONObject): String
    suspend fun deleteRecipe(key: String): Int
}
