/*
 * Wraps ClientRepository calls in LiveData that reports progress and outcome as a Resource. Every
 * method builds a fresh liveData block which, once observed, emits Loading, then either Success
 * with the repository result or Failure with the caught exception. Each block runs in
 * viewModelScope's context with its dispatcher replaced, which ties the work to this ViewModel's
 * lifetime. Calling a method twice starts a second, independent repository call.
 */
package com.melvevio.viewmodels.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvevio.core.Resource
import com.melvevio.core.Resource.Failure
import com.melvevio.core.Resource.Loading
import com.melvevio.core.Resource.Success
import com.melvevio.data.Models.client.Client
import com.melvevio.data.Models.client.CollectionsClient
import com.melvevio.data.Models.client.DelateClient
import com.melvevio.data.Models.follow.FollowClient
import com.melvevio.repository.client.ClientRepository

import kotlinx.coroutines.Dispatchers

/**
 * The repository is the only state held here, and no results are cached, so an observer must keep
 * the returned LiveData to receive its later emissions.
 */
class ClientViewModel(private val repo : ClientRepository) : ViewModel() {

    /**
     * Runs on Dispatchers.IO, as fetchDataClient does, while the other three methods make their
     * repository calls on Dispatchers.Main.
     */
    fun deleteAccount(): LiveData<Resource<DelateClient>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO){
        emit(Loading())
        try {
            emit(Success(repo.deleteAccount()))
        }catch ( e:Exception) {
            emit(Failure(e))
        }
    }

    fun fetchDataClient (key :String): LiveData<Resource<Client>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO){
        emit(Loading())
        try {
            emit(Success(repo.dataClient(key)))
        }catch ( e:Exception) {
            emit(Failure(e))
        }
    }

    fun doIFollowThisChef(key :String): LiveData<Resource<Boolean>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Loading())
        try {
            emit(Success(repo.doIFollowThisChef(key)))
        }catch ( e:Exception) {
            emit(Failure(e))
        }
    }

    fun followClient (key:String, follow:Boolean):LiveData<Resource<FollowClient>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Loading())
        try {
            emit(Success(repo.followClient(key,follow)))
        }catch ( e:Exception) {
            emit(Failure(e))
        }
    }

    /**
     * No paging state is kept here, so the caller tracks which page to request next.
     */
    fun fetchCollectionsClient (key:String, page:Int):LiveData<Resource<CollectionsClient>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Loading())
        try {
            emit(Success(repo.getCollectionsClient(key,page)))
        }catch ( e:Exception) {
            emit(Failure(e))
        }
    }
}
