/*
 * Holds promo code details; every field defaults to zero or an empty string, so it can be built
 * with no arguments.
 */
package com.melvevio.data.Models

data class InfoPromoCode(
    val days: Int = 0,
    val message: String = "",
    val productID: String = "",
    val promocode: String = "",
    val status: String = "",
    val trx: String = "",
    val validUntil: String = "",
    val amount: String = ""
)
