/*
 * Holds a status, transaction and message response with a Boolean payload.
 */
package com.melvevio.data.Models.shopin_list

data class DeleteRecipe (

    val message: String? = "",
    val payload: Boolean = false,
    val status: String = "",
    val trx: String = ""
)
