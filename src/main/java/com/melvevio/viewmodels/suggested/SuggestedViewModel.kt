/*
 * Wraps the suspend suggestion lookup for a query in LiveData, so observers see a loading state
 * first and then either the result or the exception.
 */
package com.melvevio.viewmodels.suggested

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.suggested.Suggested
import com.melvevio.repository.suggested.SuggestedRepository
import kotlinx.coroutines.Dispatchers

class SuggestedViewModel(val repo: SuggestedRepository): ViewModel(){


    /**
     * Each call builds a new LiveData; its block runs when the LiveData gets an active observer
     * and is bound to the ViewModel's scope.
     */
    fun getSuggested(q: String): LiveData<Resource<Suggested>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {

            emit(Resource.Loading())

            // Errors thrown by the repository become a Failure value rather than escaping the
            // coroutine.
            try{
                val suggested = repo.getSuggested(q)
                emit(Resource.Success(suggested))
            }
            catch (e: Exception){
                emit(Resource.Failure(e))
            }

        }
}
