/*
 * Wraps a list of Payload entries with status and trx strings, all defaulting to empty.
 */
package com.melvevio.data.Models.shopin_list

data class ShoppingListRecipe(
    val payload: List<Payload>? = ArrayList(),
    val status: String = "",
    val trx: String = ""
)
