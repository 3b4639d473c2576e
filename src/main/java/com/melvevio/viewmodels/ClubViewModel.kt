/*
 * Gives the UI club data, a generated code and level lookups from one repository. Each fetch
 * returns a new LiveData that runs its request on the IO dispatcher. It emits Loading, then either
 * Success with the result or Failure with the caught exception.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melvevio.core.Resource
import com.melvevio.data.Models.ClubModels
import com.melvevio.data.Models.GenerateCode
import com.melvevio.data.Models.LevelColor
import com.melvevio.repository.clubkiwi.ClubRepository
import com.melvevio.ui.SingleLiveEvent
import kotlinx.coroutines.Dispatchers

/**
 * Keys passed to getClubData; the two club fetches differ only in which key they send.
 */
private val information="info"
private val recommended="recommended"

class ClubViewModel(private val repo: ClubRepository) : ViewModel() {

    //Consulta la data del club al repositorio
    fun fetchInfoUserPro(): LiveData<Resource<ClubModels>> = liveData(Dispatchers.IO){
        // Loading is emitted first so observers can show progress before the request finishes.
        emit(Resource.Loading())
        try {
            val dataApi = repo.getClubData(information)
            emit(Resource.Success(dataApi))
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }
    }
    fun fetchRecommended(): LiveData<Resource<ClubModels>> = liveData(Dispatchers.IO){
        emit(Resource.Loading())
        try {
            val dataApi = repo.getClubData(recommended)
            emit(Resource.Success(dataApi))
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }
    }
    fun generateCodePro(): LiveData<Resource<GenerateCode>> = liveData(Dispatchers.IO){
        emit(Resource.Loading())
        try {
            val codeReferral = repo.getCodePro()
            emit(Resource.Success(codeReferral))
        }catch (e:Exception){
            emit(Resource.Failure(e))

        }
    }
    //Controlo las vistas
    var introductionView = SingleLiveEvent<Boolean>()
    var mainUserView = SingleLiveEvent<Boolean>()
    var seeListView = SingleLiveEvent<Boolean>()
    var clubModelInfo = SingleLiveEvent<ClubModels>()

    /**
     * Calls the repository directly on the caller's thread, unlike the LiveData fetches above.
     */
    fun getNextLevel(level:String):Map<String,LevelColor>{
       return repo.getLevel(level)
    }

}
