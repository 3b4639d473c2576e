/*
 * Groups Payload entries with status and trx strings; all default empty.
 */
package com.melvevio.data.Models.recipe_actions

data class Collections(val payload: List<Payload> = mutableListOf(),
                       val status: String="",
                       val trx: String="")
