/*
 * Holds a page of PayloadBlog entries; by default it is page 1 with none.
 */
package com.melvevio.data.Models

data class HomeBlog(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = 1,
    val payload: List<PayloadBlog> = ArrayList()
)
