/*
 * Wraps a paged book lookup and a book registration taking a key and token as LiveData. Each emits
 * Loading, then Success with the repository result or Failure with the caught exception.
 */
package com.melvevio.viewmodels.recipebooks

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.recipebooks.RecipeBooks
import com.melvevio.repository.recipebooks.RepositoryRecipeBooks

import kotlinx.coroutines.Dispatchers

class RecipeBooksViewModel(private val repo: RepositoryRecipeBooks) : ViewModel() {

    /**
     * Runs on Dispatchers.IO, unlike registerBook; emitted values still reach observers on the
     * main thread.
     */
    fun getRecipeBooks(page: Int): LiveData<Resource<RecipeBooks>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(Resource.Loading())
        try {
            val response = repo.getRecipeBook(page)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

    /**
     * Each call returns a new LiveData, so calling it again sends the registration again once that
     * LiveData is observed.
     */
    fun registerBook(key: String, token: String): LiveData<Resource<PaymentFree>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(Resource.Loading())
        try {
            val response = repo.registerBook(key, token)
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }

}
