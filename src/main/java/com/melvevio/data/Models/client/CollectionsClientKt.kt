/*
 * Turns the payload list into a JSON array, one object per entry, in list order.
 */
@file:JvmName("CollectionsClientKt")

package com.melvevio.data.Models.client

import org.json.JSONArray

fun CollectionsClient.payloadToJSONArray(): JSONArray = JSONArray().apply {
    payload.forEach {
        put(it.toJSONObject())
    }
}
