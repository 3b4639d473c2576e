package com.melvevio.data.Models.recipe

import com.melvevio.data.Models.Video

import org.json.JSONObject

/*
*Convierte un 'Video' a JSONObject
*/

fun Video.toJsonObject(): JSONObject = JSONObject().apply {
    // Chained puts fill this one object; a null value leaves its key out.
    put("description", description)
        .put("height", height)
        .put("key", key)
        .put("name", name)
        .put("player", player)
        .put("thumb", thumb)
        .put("videoid", videoid)
        .put("width", width)
}
