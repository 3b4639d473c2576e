/*
 * Holds a status record whose Int fields default to -1; payload may also be null.
 */
package com.melvevio.data.Models.comments

data class PostComment(
    val payload: Int? = -1,
    val status: String = "",
    val trx: String = "",
    val type: Int = -1,
    val code: Int = -1,
    val message: String = "")
