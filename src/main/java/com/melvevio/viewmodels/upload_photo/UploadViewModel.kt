/*
 * Exposes an upload-photo repository to the UI: uploads and the three getters run inside liveData
 * builders that emit Loading first and then either Success with the repository's result or Failure
 * with the caught exception. The three setters call the repository directly and return its result
 * unwrapped. Stored URIs and the root path live in the repository, so the getters return whatever
 * the setters last gave it.
 */
package com.melvevio.viewmodels.upload_photo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.repository.upload_photo.UploadPhotoRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class UploadViewModel(val repo: UploadPhotoRepository) : ViewModel() {

    /**
     * Each call builds a new LiveData, so calling this again starts a new upload rather than
     * reusing the earlier result; the upload only begins once the LiveData has an active observer.
     */
    fun uploadPhoto(
        file: File,
        fromCamera: Boolean,
        keyRecipe: String
    ): LiveData<Resource<JSONObject>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val jsonResponse = repo.uploadPhoto(file, fromCamera, keyRecipe)
            emit(Resource.Success(jsonResponse))
        } catch (exception: Exception) {
            // Catching Exception here means repository errors reach observers as Failure instead
            // of crashing the coroutine.
            emit(Resource.Failure(exception))
        }
    }

    /**
     * checkTime defaults to false and is passed on unchanged.
     */
    fun setOutFileUri(uri: Uri, checkTime: Boolean = false) =
        repo.setOutFileUri(uri, checkTime)

    fun setOriginalUri(uri: Uri, checkTime: Boolean = false) =
        repo.setOriginalUri(uri, checkTime)

    fun setFileRootPath(path: String, checkTime: Boolean = false) =
        repo.setFileRootPath(path, checkTime)

    fun getOutFileUri(): LiveData<Resource<Uri>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val fileUri = repo.getOutFileUri()
            emit(Resource.Success(fileUri))
        } catch (exception: Exception) {
            emit(Resource.Failure(exception))
        }
    }

    fun getOriginalUri(): LiveData<Resource<Uri>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val originUri = repo.getOriginalUri()
            emit(Resource.Success(originUri))
        } catch (exception: Exception) {
            emit(Resource.Failure(exception))
        }
    }

    /**
     * The path argument, including its default, is handed to the repository unchanged.
     */
    fun getFileRootPath(path: String = ""): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Resource.Loading())
        try {
            val fileRootPath = repo.getFileRootPath(path)
            emit(Resource.Success(fileRootPath))
        } catch (exception: Exception) {
            emit(Resource.Failure(exception))
        }
    }

}
