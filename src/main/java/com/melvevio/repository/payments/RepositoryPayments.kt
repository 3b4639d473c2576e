/*
 * Declares the suspending payment calls: fetching the user's payment data, registering a purchase
 * receipt with its signature, and looking up a promo code for a product.
 */
package com.melvevio.repository.payments

import com.melvevio.data.Models.InfoPromoCode
import com.melvevio.data.Models.payments.PaymentInformationClient
import com.melvevio.data.Models.payments.ServerRegistration

interface RepositoryPayments {
    suspend fun fetchUserPayments() : PaymentInformationClient
    suspend fun registerSubscriptionOnTheServer(receipt : String, signature : String) : ServerRegistration
    suspend fun getCodeInformation(code: String, product: Int): InfoPromoCode
}
