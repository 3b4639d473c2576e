/*
 * Holds a paged list of Payload items with the same fields as HomeTop.
 */
package com.melvevio.data.Models.home.recipes_home

import com.melvevio.data.Models.home.top.Payload

/**
 * All fields have defaults, allowing no-argument construction.
 */
data class FeedRecipes(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = -1,
    val payload: List<Payload> = ArrayList(),
    val quantity: Int = -1,
    val time: Int = -1,
    val total: Int = -1,
    val type: String = ""
)
