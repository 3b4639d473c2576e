/*
 * Holds a registration result; built with no arguments, receiptid is -1 and both strings are
 * empty.
 */
package com.melvevio.data.Models.payments

data class ServerRegistration(
    val receiptid: Int = -1,
    val status: String = "",
    val trx: String = ""
)
