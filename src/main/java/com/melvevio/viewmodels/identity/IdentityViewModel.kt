/*
 * Wraps two repository calls as LiveData streams for the UI. Each call builds a coroutine-backed
 * LiveData that emits Loading, then Success with the repository result or Failure with the caught
 * exception. The coroutine runs on the main dispatcher inside the ViewModel's scope.
 */
package com.melvevio.viewmodels.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.identity.DownloadForm
import com.melvevio.data.Models.identity.NewsletterResponse
import com.melvevio.repository.identity.IdentityRepository

import kotlinx.coroutines.Dispatchers

class IdentityViewModel(private val repo: IdentityRepository) : ViewModel() {

    /**
     * The default empty email goes to the repository as is, because nothing is validated here.
     */
    fun subscribeToNewsletter(email: String = ""): LiveData<Resource<NewsletterResponse>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val response = repo.subscribeToNewsletter(email)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun recipeDownloadForm(
        producto: String,
        nombre: String,
        correo: String,
        cp: String,
        telefono: String,
        nacimientodia: Int,
        nacimientomes: Int,
        nacimientoano: Int
    ): LiveData<Resource<DownloadForm>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                // Arguments are passed by position in declared order. Several share a type, so
                // reordering either signature would silently swap values.
                val data = repo.recipeDownloadForm(
                    producto, nombre, correo, cp, telefono,
                    nacimientodia, nacimientomes, nacimientoano
                )
                emit(Resource.Success(data))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }
}
