/*
 * Exposes comment reading and posting from CommentsRepository to the UI as LiveData of Resource
 * states. Each request method builds a new liveData block on the ViewModel's scope with the Main
 * dispatcher. The block emits Loading, calls the repository, then emits Success with the result or
 * Failure with the caught exception. The constructor-injected repository is the only dependency
 * these methods share.
 */
package com.melvevio.viewmodels.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.comments.CommentClient
import com.melvevio.data.Models.comments.CommentReadyToBeSend
import com.melvevio.data.Models.comments.ListCommentModel
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.repository.comments.CommentsRepository
import com.melvevio.ui.SingleLiveEvent
import kotlinx.coroutines.Dispatchers

class CommentsViewModel (
    private val repo : CommentsRepository
) : ViewModel() {

    var validSentComment = SingleLiveEvent<CommentReadyToBeSend>()


    /**
     * The block starts only once the returned LiveData has an active observer, so calling this
     * without observing it sends no request. Each call returns a new LiveData and therefore starts
     * a new request.
     */
    fun getCommentClient(key:String): LiveData<Resource<CommentClient>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Resource.Loading())
        try {
            val data = repo.getClientComment(key)
            emit(Resource.Success(data))
        }catch(e:Exception){
            // An Exception thrown by the repository is wrapped here instead of crashing the
            // observer.
            emit(Resource.Failure(e))
        }
    }

    fun getCommentList(key:String,page:Int): LiveData<Resource<ListCommentModel>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Resource.Loading())
        try {
            // The page number is passed to the repository as given.
            val data = repo.getListComment(key,page)
            emit(Resource.Success(data))
        }catch(e:Exception){
            emit(Resource.Failure(e))
        }
    }


    fun insertComment(service:String,qualification:Int,key:String,comment:String): LiveData<Resource<PostComment>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Resource.Loading())
        try {
            val data = repo.postComment(service,qualification,key,comment)
            emit(Resource.Success(data))
        }catch(e:Exception){
            emit(Resource.Failure(e))
        }
    }



    fun editComment(service:String,qualification:Int,key:String,comment:String): LiveData<Resource<PostComment>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main){
        emit(Resource.Loading())
        try {
            val data = repo.postComment(service,qualification,key,comment)
            emit(Resource.Success(data))
        }catch(e:Exception){
            emit(Resource.Failure(e))
        }
    }



}
