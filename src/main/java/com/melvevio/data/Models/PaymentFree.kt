/*
 * Four defaulted fields, with receiptid -1 and empty strings, so it can be built without
 * arguments.
 */
package com.melvevio.data.Models

data class PaymentFree(
	val cid: String = "",
	val receiptid: Int = -1,
	val status: String = "",
	val trx: String = ""
)
