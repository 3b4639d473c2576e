/*
 * Exposes two repository calls to the UI as LiveData that emits Loading, then Success with the
 * repository result or Failure with the caught exception. Each builder runs on the main dispatcher
 * under viewModelScope's job, so clearing the ViewModel cancels it. The request starts only once
 * the returned LiveData has an active observer.
 */
package com.melvevio.viewmodels.pending_services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.home.Slider.SliderHome
import com.melvevio.data.Models.pending_services.ListRecipes
import com.melvevio.repository.pending_services.ServicesV2

import kotlinx.coroutines.Dispatchers

class ServicesV2ViewModel(private val repo: ServicesV2) : ViewModel() {

    /**
     * Metodo para consultar la lista de Recetas
     */
    fun fetchRecipeList(key: String, init: Int, end: Int): LiveData<Resource<ListRecipes>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(Resource.Loading())
        // Any Exception from the repository becomes a Failure value instead of propagating, and
        // nothing is retried.
        try {
            val response = repo.fetchRecipesList(key, init, end)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    /** Metodo para obtener los datos del Slider*/
    fun getSlider(): LiveData<Resource<SliderHome>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(Resource.Loading())
        try {
            val response = repo.getSlider()
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

}
