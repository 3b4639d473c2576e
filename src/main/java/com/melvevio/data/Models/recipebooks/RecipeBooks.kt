/*
 * Holds one page of a paged result: the payload list, a more flag, and page, quantity, total and
 * time counters, all with defaults.
 */
package com.melvevio.data.Models.recipebooks

import com.melvevio.data.Models.Payload

data class RecipeBooks (
		val key: String = "",
		val more: Boolean = false,
		val m: String = "",
		val page: Int = 0,
		val payload: List<Payload> = ArrayList(),
		val quantity: Int = 0,
		val time: Int = 0,
		val total: Int = 0,
		val type: String = ""
)
