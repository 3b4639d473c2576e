/*
 * Groups a list of payload strings with a quantity, trx and type.
 */
package com.melvevio.data.Models.suggested

data class Suggested(

    val payload : List<String>,
    val quantity : Int,
    val trx : String,
    val type : String

    )
