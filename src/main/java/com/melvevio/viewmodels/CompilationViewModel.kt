/*
 * Loads compilation lists and compilation recipe details from the repository as LiveData streams.
 * Each fetch returns a new LiveData whose builder starts once it is observed. It then runs the
 * repository call on the IO dispatcher and emits Loading, followed by Success with the result or
 * Failure with the caught exception.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melvevio.core.Resource
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.DetailRecipeCompilation
import com.melvevio.repository.compilations.CompilationRepository
import com.melvevio.ui.SingleLiveEvent
import kotlinx.coroutines.Dispatchers

class CompilationViewModel(private val repo : CompilationRepository): ViewModel() {

    var order = SingleLiveEvent<Int>()

    /**
     * The order parameter shadows the order field, so this method passes the argument (default 1)
     * to the repository and never reads the field.
     */
    fun fetchCompilation(page: Int = 1, order: Int = 1, quantity: Int = 12): LiveData<Resource<CompilationModels>> {
        return  liveData(Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                val result = repo.getCompilations(page, order, quantity)
                emit(Resource.Success(result))
            }catch (exception: Exception) {
                emit(Resource.Failure(exception))
            }
        }
    }

    /**
     * Each call builds a new LiveData, so calling this again repeats the repository request
     * instead of sharing an earlier result.
     */
    fun fetchDetailCompilationRecipe(key: Int = -1, path: String = ""): LiveData<Resource<DetailRecipeCompilation>> {
        return  liveData(Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                val result = repo.getRecipeCompilation(key, path)
                emit(Resource.Success(result))
            }catch (exception: Exception) {
                emit(Resource.Failure(exception))
            }
        }
    }

}
