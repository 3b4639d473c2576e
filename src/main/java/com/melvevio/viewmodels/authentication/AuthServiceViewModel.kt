/*
 * Gives the UI two login calls whose LiveData emits Loading, then Success with the repository
 * result or Failure with the thrown exception.
 */
package com.melvevio.viewmodels.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth
import com.dradeno.diabetes.domain.service_auth.ServiceAuthRepository
import kotlinx.coroutines.Dispatchers

class AuthServiceViewModel(private val repo: ServiceAuthRepository) : ViewModel() {

    fun loginNative(email: String = "", password: String = ""): LiveData<com.melvevio.core.Resource<NativeAuth>> {
        // The block runs once the LiveData gains an active observer, on the IO dispatcher within
        // viewModelScope, so each call starts its own request.
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
           emit(Resource.Loading())
            try {
                val result = repo.nativeLogin(email, password)
                emit(Resource.Success(result))
            }catch (e: Exception) {
                // Any Exception from the repository lands here, so observers get Failure rather
                // than a crash.
                emit(Resource.Failure(e))
            }
        }
    }


    /**
     * Same emission sequence as loginNative, passing the token unchanged to the repository.
     */
    fun loginGoogle(token: String): LiveData<com.melvevio.core.Resource<com.melvevio.data.Models.auth.AuthGoogle>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                val result = repo.loginGoogle(token)
               emit(Resource.Success(result))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

}
