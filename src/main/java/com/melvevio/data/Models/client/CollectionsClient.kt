/*
 * Holds one page of a collection result; every field has a default, so it can be built empty.
 */
package com.melvevio.data.Models.client

data class CollectionsClient(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = 1,
    val payload: List<Payload> = ArrayList(),
    val quantity: Int = 0,
    val time: Int = 0,
    val total: Int = 0,
    val type: String = "",
)
