/*
 * Wraps the payment-related web service calls, each run on the IO dispatcher. The token and
 * language are read once at construction and sent with each request. The promo-code lookup reads
 * the token again at call time. Subscription registration also sends a promotional code taken from
 * shared preferences.
 */
package com.melvevio.data.remote.payments

import android.content.Context

import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.payments.PaymentInformationClient
import com.melvevio.data.Models.payments.ServerRegistration
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemotePaymentsDataSource(
    private val webService: Gr_melvevio_V6,
    private val context: Context
) {

    var token: String = ""
    var language = ""

    init {
        token = Login.getToken(context)
        language = LocaleHelper().getPersistedData(context, "es")
    }

    suspend fun fetchUserPayments(): PaymentInformationClient {
        return withContext(Dispatchers.IO) {
            webService.fetchUserPayments(language, token)
        }
    }

    suspend fun getCodeInformation(code: String, product: Int): InfoPromoCode {
        return withContext(Dispatchers.IO) {
            // This local shadows the field and is read fresh, so a token that changed after
            // construction is the one sent.
            val token = Login.getToken(context)
            webService.getInfoCode(language, code, token, product)
        }
    }

    suspend fun registerSubscriptionOnTheServer(
        receipt: String,
        signature: String
    ): ServerRegistration {
        return withContext(Dispatchers.IO) {
            val sharedPreferences = BaseActivity.getSharedPreferences(context)
            // A missing key and a null value both become an empty string, so the call always
            // receives a non-null code.
            val promotionalCode = sharedPreferences.getString("promotionalCode", "") ?: ""

            webService.registerSubscriptionOnTheServer(
                language, token, receipt, signature, promotionalCode
            )
        }
    }
}
