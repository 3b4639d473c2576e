/*
 * Kotlinx-serializable record whose properties all have defaults, so objects with missing keys
 * still decode.
 */
package com.melvevio.data.Models.feedCuenta.collection

import kotlinx.serialization.Serializable

/**
 * Absent integer keys decode as -1.
 */
@Serializable
data class Payload(
    val c: String = "",
    val el: List<El> = ArrayList(),
    val mt: String = "",
    val n: String = "",
    val pa: String = "",
    val qt: Int = -1,
    val t: String = "",
    val tipo: Int = -1,
    val x: String = ""
)
