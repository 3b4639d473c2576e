/*
 * Holds a page of Payload entries; built without arguments, page is -1 and payload is empty.
 */
package com.melvevio.data.Models

data class Feedpro(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = -1,
    val payload: List<Payload> = emptyList(),
    val quantity: Int = 0,
    val time: Int = 0,
    val total: Int = 0,
    val type: String = ""
)
