/*
 * Holds one page of activity entries for kotlinx.serialization; the defaults make every property
 * optional when decoding.
 */
package com.melvevio.data.Models.feedCuenta.activity

import kotlinx.serialization.Serializable

/**
 * Numeric fields missing from the input decode as -1, and a missing payload decodes as an empty
 * list.
 */
@Serializable
data class Activity(
    val key:String = "",
    val more:Boolean = false,
    val page:Int = -1,
    val payload: List<Payload> = ArrayList(),
    val quantity:Int = -1,
    val time:Int = -1,
    val total:Int = -1,
    val type:String = ""
)
