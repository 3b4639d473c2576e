/*
 * Holds a receipt, a signature and a nullable purchase token, each defaulting to an empty string.
 */
package com.melvevio.data.Models.subscriptions

data class SubscriptionRegister(
    val receipt : String = "",
    val signature : String = "",
    val purchaseToken : String? = ""
)
