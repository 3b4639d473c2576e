/*
 * Wraps each RecipeRepository call in a liveData builder that emits Loading first, then Success
 * with the repository's result, or Failure with any Exception the call throws. Observers therefore
 * always see a three-state stream for each request. Every method builds a fresh LiveData, and its
 * block starts only once that LiveData has an active observer, within viewModelScope. The two
 * fields at the end are separate from these per-call results and hold selected step and ingredient
 * lists.
 */
package com.melvevio.viewmodels.recipe

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.FullIngredients
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.repository.recipe.RecipeRepository
import com.melvevio.ui.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class RecipeViewModel(private val repo: RecipeRepository) : ViewModel() {

    /**
     * Runs on Dispatchers.IO, so the repository fetch stays off the main thread. The default empty
     * key is passed to the repository unchanged.
     */
    fun getRecipeFromKey(key: String = ""): LiveData<Resource<Recipes>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            val data = repo.getRecipe(key)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    fun getRecipeFromLink(path: String = ""): LiveData<Resource<Recipes>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            val data = repo.getRecipeFromLink(path)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    /**
     * This method and the ones after it use Dispatchers.Main, so the repository call starts on the
     * main thread rather than IO.
     */
    fun getFullIngredients(key: String = ""): LiveData<Resource<FullIngredients>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val data = repo.getRecipeIngredients(key)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    /**
     * Success can carry null because the result type is PdfRecipe?, so observers must check for it
     * as well as for Failure.
     */
    fun getPdfRecipe(recipe: Recipes, localIngredient: List<Ingredient>, imageBitmap: Bitmap): LiveData<Resource<PdfRecipe?>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val data = repo.generateRecipePdf(recipe, localIngredient, imageBitmap)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    fun saveRecipe(recipe: Recipes, measures: JSONObject): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val data = repo.startRecipeSave(recipe, measures)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    fun deleteRecipe(key: String): LiveData<Resource<Int>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val data = repo.deleteRecipe(key)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    /**
     * Unlike the method results, these fields live as long as the ViewModel instance.
     */
    val selectedStepsElements = SingleLiveEvent<List<String>>()
    val selectedIngredientsElements = SingleLiveEvent<List<String>>()
}
