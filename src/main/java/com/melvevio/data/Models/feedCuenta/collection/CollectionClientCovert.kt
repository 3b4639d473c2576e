/*
 * Converts a CollectionClient to an org.json JSONObject through a kotlinx.serialization JSON
 * string.
 */
package com.melvevio.data.Models.feedCuenta.collection

import kotlinx.serialization.json.Json

import org.json.JSONObject

open class CollectionClientCovert {
    companion object{
        fun toJSON(data: CollectionClient): JSONObject {
            // The default Json omits fields still at their defaults, such as page -1.
            return JSONObject(
                Json.encodeToString(CollectionClient.serializer(), data)
            )
        }
    }
}
