/*
 * Exposes the feed repository's fetches to the UI as LiveData streams of Resource states. Each
 * method builds a new liveData block tied to the ViewModel's scope and run on the main dispatcher.
 * The block emits Loading first, then exactly one Success with the repository result or one
 * Failure with the caught exception. The methods share no state beyond the injected repo, so they
 * can be called in any order, and each call runs its fetch again.
 */
package com.melvevio.viewmodels.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.feed.RecipeClassification.RecipeClassificationsModel
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.Models.search.Search
import com.melvevio.repository.feeds.FeedsRepository
import kotlinx.coroutines.Dispatchers

class FeedsViewModel(val repo: FeedsRepository) : ViewModel() {

    /**
     * The block starts when the returned LiveData gains an active observer, so observers see
     * Loading before the repository call suspends.
     */
    fun getSlider(): LiveData<Resource<GallerySlider>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val slider = repo.getSlider()
            emit(Resource.Success(slider))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    fun getFamilies(): LiveData<Resource<Families>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val familias = repo.getFamiliesFeed()
            emit(Resource.Success(familias))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    fun getHomeContent(): LiveData<Resource<Triple<Families, CompilationModels, HomeTop>>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            // The three fetches run one after another. If any of them throws, the results already
            // fetched are dropped and a single Failure is emitted, so observers never receive a
            // partial Triple.
            try {
                val familias = repo.getFamiliesFeed()
                val recipes = repo.getCompilations(1, 1, 12)
                val homeTop = repo.getHomeTop()
                emit(Resource.Success(Triple(familias, recipes, homeTop)))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun getRecipesClassification(key: String, page: Int): LiveData<Resource<RecipeClassificationsModel>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val clasificacion = repo.getRecipeClassification(key, page)
                emit(Resource.Success(clasificacion))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    /**
     * Calling this with no arguments passes page 1 and order 1 to getFeedHome unchanged.
     */
    fun getRecipesHome(page: Int = 1, order: Int = 1): LiveData<Resource<FeedRecipes>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val recipes = repo.getFeedHome(page, order)
                emit(Resource.Success(recipes))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun getSearchRecipes(key: String, page: Int): LiveData<Resource<Search>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val search = repo.getSearchRecipes(key, page)
                emit(Resource.Success(search))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
}
