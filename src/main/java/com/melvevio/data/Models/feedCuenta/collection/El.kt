/*
 * Plain serializable value holder with three fields, all defaulted.
 */
package com.melvevio.data.Models.feedCuenta.collection

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any key is missing.
 */
@Serializable
data class El(
    val c: Int = -1,
    val i: String = "",
    val ip: String = ""
)
