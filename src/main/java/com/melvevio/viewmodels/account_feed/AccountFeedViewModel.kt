/*
 * Wraps two paged account feed requests, collections and activity, in LiveData streams. Each
 * request emits Loading, then Success with the repository's possibly null result, or Failure with
 * the caught exception. The token and page go straight to the repository.
 */
package com.melvevio.viewmodels.account_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.data.Models.feedCuenta.activity.Activity
import com.melvevio.data.Models.feedCuenta.collection.CollectionClient
import com.melvevio.repository.accountFeed.AccountFeed

import kotlinx.coroutines.Dispatchers

class AccountFeedViewModel(private val repo : AccountFeed) : ViewModel() {

    fun getCollectionsClient(token:String,page:Int): LiveData<Resource<CollectionClient?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main){
            emit(Resource.Loading())
            try {
                // A null response is not treated as an error, so observers get Success(null) and
                // must handle it.
                val response :CollectionClient? = repo.getCollectionClient(token, page)
                emit(Resource.Success(response))
            }catch (e: Exception){
                emit(Resource.Failure(e))
            }

        }
    }

    /**
     * Returns a fresh LiveData on every call, so each page gets its own request and its own
     * observer.
     */
    fun getClientActivity(token: String,page: Int): LiveData<Resource<Activity?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.Main){
            emit(Resource.Loading())
            try {
                val response = repo.getClientActivity(token, page)
                emit(Resource.Success(response))
            }catch (e: Exception){
                emit(Resource.Failure(e))
            }
        }
    }
}
