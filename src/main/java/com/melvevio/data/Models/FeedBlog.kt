/*
 * Holds one page of PayloadBlog entries with its paging flag, counts and time.
 */
package com.melvevio.data.Models

data class FeedBlog(
    val key: String,
    val more: Boolean,
    val page: Int,
    val payload: List<PayloadBlog>,
    val quantity: Int,
    val time: Int,
    val total: Int,
    val type: String
)
