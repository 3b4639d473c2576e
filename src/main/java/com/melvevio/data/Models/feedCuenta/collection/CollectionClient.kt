/*
 * Serializable page of a collection with its payload list, paging and count values; absent fields
 * fall back to empty, false or -1.
 */
package com.melvevio.data.Models.feedCuenta.collection

import kotlinx.serialization.Serializable

@Serializable
data class CollectionClient(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = -1,
    val payload: List<Payload> = ArrayList(),
    val quantity: Int = -1,
    val time: Int = -1,
    val total: Int = -1,
    val type: String = ""
)
