/*
 * Serializes an El into a JSON object under the keys c, i and ip.
 */
@file:JvmName("ElKt")

package com.melvevio.data.Models.client

import org.json.JSONObject

fun El.toJSONObject() = JSONObject().put("c", c)
    .put("i", i)
    .put("ip", ip)
