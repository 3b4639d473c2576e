/*
 * Holds a paged list of Payload items, plus page and count fields.
 */
package com.melvevio.data.Models.home.top

/**
 * Int fields default to -1.
 */
data class HomeTop(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = -1,
    val payload: List<Payload> = ArrayList(),
    val quantity: Int = -1,
    val time: Int = -1,
    val total: Int = -1,
    val type: String = ""
)
