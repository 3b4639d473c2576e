/*
 * Wraps three repository calls (payment data, promo code details and subscription registration) as
 * LiveData streams for the UI. Each method returns a liveData block that starts when observed and
 * runs in the ViewModel's scope on the main dispatcher. It emits Loading first, then Success with
 * the repository result or Failure with the caught exception.
 */
package com.melvevio.viewmodels.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melvevio.core.Resource
import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.payments.PaymentInformationClient
import com.melvevio.data.Models.payments.ServerRegistration
import com.melvevio.repository.payments.RepositoryPayments
import kotlinx.coroutines.Dispatchers

class PaymentsViewModel(val repo: RepositoryPayments) : ViewModel() {

    /**
     * Each call builds a fresh LiveData, so every call fetches again; the ViewModel caches nothing
     * between calls.
     */
    fun getPaymentsData(): LiveData<Resource<PaymentInformationClient>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        emit(Resource.Loading())
        try {
            val data = repo.fetchUserPayments()
            emit(
                Resource.Success(data)
            )
        } catch (e: Exception) {
            emit(
                Resource.Failure(e)
            )
        }
    }

    fun getCodeInformation(code: String): LiveData<Resource<Pair<InfoPromoCode, InfoPromoCode>>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                // The two lookups run one after the other, annual first; if either throws, no
                // partial Pair is emitted and Failure carries that exception.
                val annualInfo = repo.getCodeInformation(
                    code,
                    ANNUAL
                )
                val monthlyInfo = repo.getCodeInformation(
                    code,
                    MONTHLY
                )
                // The Pair's first element is the annual plan info, the second the monthly.
                emit(
                    Resource.Success(Pair(annualInfo, monthlyInfo))
                )
            } catch (e: Exception) {
                emit(
                    Resource.Failure(e)
                )
            }
        }

    /**
     * Receipt and signature are passed to the repository unchanged.
     */
    fun registerSubscriptionOnTheServer(receipt: String, signature: String): LiveData<Resource<ServerRegistration>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(Resource.Loading())
            try {
                val data = repo.registerSubscriptionOnTheServer(
                    receipt,
                    signature
                )
                emit(
                    Resource.Success(data)
                )
            } catch (e: Exception) {
                emit(
                    Resource.Failure(e)
                )
            }
        }
}
