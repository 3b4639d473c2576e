/*
 * Passes each payment call to the injected remote data source and returns its model unchanged. The
 * receipt and signature are forwarded as given, without parsing or checking.
 */
package com.melvevio.repository.payments

import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.payments.PaymentInformationClient
import com.melvevio.data.Models.payments.ServerRegistration
import com.melvevio.data.remote.payments.RemotePaymentsDataSource

/**
 * data is a public property, so callers can bypass this repository and use the data source
 * directly.
 */
class RepositoryPaymentsImpl(val data : RemotePaymentsDataSource):RepositoryPayments{
    override suspend fun fetchUserPayments(): PaymentInformationClient {
        return data.fetchUserPayments()
    }

    override suspend fun registerSubscriptionOnTheServer(receipt: String, signature: String): ServerRegistration =
            data.registerSubscriptionOnTheServer(receipt, signature)
    override suspend fun getCodeInformation(code: String, product: Int): InfoPromoCode =        data.getCodeInformation(code, product)
}
