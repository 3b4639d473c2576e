/*
 * Turns shopping list repository calls into LiveData streams for the screen and keeps the last
 * list shown in each of two tabs. Each fetch or edit method returns a new LiveData whose block
 * runs when it is observed. The block emits Loading first, then Success wrapping the repository's
 * return value, or Failure carrying the caught exception. Two MutableLiveData holders store lists
 * posted by the screen, one for the recipes tab and one for the aisles tab. Position or type 0
 * picks the recipes holder.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.shopin_list.DeleteRecipe
import com.melvevio.repository.shoppinglist.ShoppingListRepository
import kotlinx.coroutines.Dispatchers

private const val recipes = 0
private const val aisles = 1

class ShoppingListViewModel( private val repo: ShoppingListRepository): ViewModel() {

    /**
     * Holds the recipes-tab list, filled only through postAdapterRecipe with type 0.
     */
    private var adapterRecipes = MutableLiveData<List<ShoppingListModels.ShoppingElementList>>()
    private var adapterAisles= MutableLiveData<List<ShoppingListModels.ShoppingElementList>>()

    /**
     * Only position 0 returns the recipes holder, so 1, 2 or -1 all return the aisles holder.
     */
    fun getAdapterFromCurrentView(position: Int): MutableLiveData<List<ShoppingListModels.ShoppingElementList>>
        = if (position == 0) adapterRecipes else adapterAisles

    /**
     * postValue hands the list to the main thread later, so a read straight after the call may
     * still see the old list. If several posts land before dispatch, only the last one is kept.
     */
    fun postAdapterRecipe(type: Int, adapter: List<ShoppingListModels.ShoppingElementList>){
        if (type == 0) adapterRecipes.postValue(adapter) else adapterAisles.postValue(adapter)
    }

    /**
     * Adding viewModelScope's context ties the request to the view model's job, so clearing the
     * view model cancels it. The block starts only when an observer becomes active.
     */
    fun fetchRecipesList(): LiveData<Resource<List<ShoppingListModels.ShoppingElementList>>> = liveData(viewModelScope.coroutineContext+Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.getShoppingListRecipes()))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    fun fetchAislesList(): LiveData<Resource<List<ShoppingListModels.ShoppingElementList>>> = liveData(viewModelScope.coroutineContext+Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.getShoppingListAisles()))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    /**
     * The repository's String result is passed through unchanged inside Success.
     */
    fun deleteShoppingList(): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext+Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.deleteShoppingList()))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    fun addIngredient(ingredient: String): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext+ Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.addIngredientShoppingList(ingredient)))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    /**
     * active is passed straight to the repository with no range check here.
     */
    fun updateIngredient(ingredient: String, active: Int): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext+ Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.updateIngredientShoppingList(ingredient, active)))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    fun deleteIngredient(keyIngredient: String): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext+ Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.deleteIngredientShoppingList(keyIngredient)))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    /**
     * The recipe is identified by an Int key, while ingredients use String keys.
     */
    fun deleteRecipe(keyRecipe: Int): LiveData<Resource<DeleteRecipe>> = liveData(viewModelScope.coroutineContext+ Dispatchers.Main){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.deleteRecipeShoppingList(keyRecipe)))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

    /**
     * Unlike the other methods, this context has no viewModelScope job and runs on Dispatchers.IO.
     * Its lifetime follows only the LiveData's own observers.
     */
    fun getTextToShareFromAdapter(
        currentAdapter: List<ShoppingListModels.ShoppingElementList>,
        currentItem: Int
    ): LiveData<Resource<String>> = liveData(Dispatchers.IO){
        emit(Resource.Loading())
        try {
            emit(Resource.Success(repo.getTexToShared(currentAdapter, currentItem)))
        }catch (e: Exception){
            emit(Resource.Failure(e))
        }
    }

}
