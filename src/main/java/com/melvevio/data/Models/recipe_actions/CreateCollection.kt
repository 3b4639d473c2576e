/*
 * Holds an Int payload, status, trx, and a message defaulting empty.
 */
package com.melvevio.data.Models.recipe_actions

data class CreateCollection(val payload: Int,
                            val status: String,
                            val trx: String,
                            val message:String="")
