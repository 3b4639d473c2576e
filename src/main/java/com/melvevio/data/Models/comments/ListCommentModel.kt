/*
 * Holds one page of a comment listing, with its Payload entries and paging counters.
 */
package com.melvevio.data.Models.comments

data class ListCommentModel(
    val device: String,
    val key: Int,
    val language: String,
    val more: Int,
    val page: Int,
    val payload: List<Payload>,
    val quantity: Int,
    val status: String,
    val total: Int,
    val trx: String,
    val type: Int
)
