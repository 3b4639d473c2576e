/*
 * Wraps the repository's message-token lookup in a LiveData. Once observed, it emits Loading, runs
 * the lookup on the IO dispatcher, and then emits Success with the token string or Failure with
 * any thrown Exception.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melvevio.core.Resource
import com.melvevio.repository.firebase.FirebaseRepository
import kotlinx.coroutines.Dispatchers

class FirebaseViewModel(private val repo: FirebaseRepository) : ViewModel() {
     fun getId(): LiveData<Resource<String>> {
         return liveData(Dispatchers.IO) {
              emit(Resource.Loading())
              try {
                  val getMessageToken = repo.getIdMessageToken()
                  emit(Resource.Success(getMessageToken))
              }catch (exception: Exception) {
                  emit(Resource.Failure(exception))
              }
          }
    }


}
