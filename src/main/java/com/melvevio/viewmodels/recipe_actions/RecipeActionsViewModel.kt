/*
 * Wraps each recipe action from RecipeActionsRepository in a LiveData that reports progress and
 * outcome to the UI. Every method follows the same pattern: it emits Loading, runs one repository
 * call, then emits either Success with the result or Failure with the caught exception.
 */
package com.melvevio.viewmodels.recipe_actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.recipe_actions.CollectionAndArray
import com.melvevio.data.Models.recipe_actions.CreateCollection
import com.melvevio.data.Models.recipe_actions.FavoriteModel
import com.melvevio.repository.recipe_actions.RecipeActionsRepository

import kotlinx.coroutines.Dispatchers

class RecipeActionsViewModel(
    private val repo: RecipeActionsRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs once it gains an active observer, so
     * calling again repeats the favorites request.
     */
    fun addRecipeToFavorites(key: String, type: String): LiveData<Resource<FavoriteModel>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                emit(Resource.Success(repo.addToFavorites(key, type)))
            } catch (e: Exception) {
                // Any Exception from the repository becomes a Failure value, so observers see
                // Loading followed by exactly one result.
                emit(Resource.Failure(e))
            }
        }
    fun getCollectionsList(): LiveData<Resource<CollectionAndArray>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                emit(Resource.Success(repo.getListCollections()))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    /**
     * The name, key and type are passed to the repository in that order.
     */
    fun createCollections(name: String, key: String, type: String): LiveData<Resource<CreateCollection>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                emit(Resource.Success(repo.createCollection(name, key, type)))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    fun addToCollectionSelected(key: String, collection: String): LiveData<Resource<CreateCollection>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                emit(Resource.Success(repo.addToCollection(key, collection)))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    /**
     * Only the recipe key is sent.
     */
    fun addToShoppingList(key: String): LiveData<Resource<CreateCollection>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                emit(Resource.Success(repo.addRecipeShoppingList(key)))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
}
