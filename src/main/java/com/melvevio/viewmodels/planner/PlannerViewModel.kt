/*
 * Wraps each planner repository request in a LiveData stream of Resource states for the UI to
 * observe. Every method builds a fresh LiveData whose block emits Loading, then either Success
 * with the repository result or Failure with the caught exception. No state is shared between
 * calls, so each call starts its own request once observed.
 */
package com.melvevio.viewmodels.planner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.menu_planner.MyPlanner
import com.melvevio.data.Models.menu_planner.OwnedMenu
import com.melvevio.data.Models.menu_planner.RecordPlanner
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes
import com.melvevio.repository.menu_planner.PlannerRepository

import kotlinx.coroutines.Dispatchers

class PlannerViewModel(private val repo: PlannerRepository): ViewModel() {

    fun getPlanner(star: String, end: String): LiveData<Resource<MyPlanner>> {
        // The block runs only when the returned LiveData gains an active observer. Adding
        // viewModelScope's context ties it to the ViewModel's lifetime, and Dispatchers.Main means
        // the repository call starts on the main thread.
        return liveData<Resource<MyPlanner>>(viewModelScope.coroutineContext + Dispatchers.Main) {
            // Loading goes out first so observers can show progress before the result arrives.
            emit(Resource.Loading<MyPlanner>())
            try {
                val myPlanner = repo.getPlanner(star, end)
                emit(Resource.Success(myPlanner))
            } catch (e: Exception) {
                // Any Exception from the repository ends the stream as Failure instead of
                // propagating. There is no retry, so a new attempt needs a new call.
                emit(Resource.Failure(e))
            }
        }
    }

    fun getSuggestedRecipes(): LiveData<Resource<SeuggestedRecipes>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val newRecipes = repo.getSuggestedRecipes()
                emit(Resource.Success(newRecipes))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    }

    fun insertMeal(day: String, recipe: String, type: Int): LiveData<Resource<RecordPlanner>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val record = repo.insertMeal(day, recipe, type)
                emit(Resource.Success(record))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    }

    fun deletedMeal(day: String, recipe: String, type: Int, order: Int): LiveData<Resource<RecordPlanner>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val record = repo.deleteMeal(day, recipe, type, order)
                emit(Resource.Success(record))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    }

    /**
     * The five filter strings reach getOwnerMenu unchanged, with no checks here, so empty values
     * pass through as they are.
     */
    fun ownedMenu(menu: String, time: String, ingredientsYes: String, ingredientsNo: String, allergies: String): LiveData<Resource<OwnedMenu>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val owned = repo.getOwnerMenu(menu, time, ingredientsYes, ingredientsNo, allergies)
                emit(Resource.Success(owned))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
    }
}
