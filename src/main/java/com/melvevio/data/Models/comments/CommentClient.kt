/*
 * Carries a single comment response; its defaults mark a client not connected.
 */
package com.melvevio.data.Models.comments

data class CommentClient(
    val payload: PayloadComment? = null,
    val status: String = "client not connected",
    val trx: String = "",
    val type: Int = -10,
    val code: Int? = null,
    val message: String? = ""
)
