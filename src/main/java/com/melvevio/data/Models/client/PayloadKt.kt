/*
 * Serializes a Payload, including its nested El list, into one JSON object.
 */
package com.melvevio.data.Models.client

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the el array first, then nests it under the el key via let.
 */
fun Payload.toJSONObject(): JSONObject = JSONArray().apply {
    el.forEach {
        put(it.toJSONObject())
    }
}.let {
    JSONObject().put("c", c)
        .put("el", it)
        .put("n", n)
        .put("pa", pa)
        .put("qt", qt)
        .put("x", x)
}
