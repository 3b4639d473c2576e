/*
 * Defines the recipe model, whose constructor parameters all have defaults, and an extension that
 * copies a Video's eight fields into a new JSONObject under matching keys.
 */
package com.melvevio.data.Models.recipe

import com.melvevio.data.Models.Video
import org.json.JSONObject

/*
*Convierte un 'Video' a JSONObject
*/

fun Video.toJsonObject(): JSONObject = JSONObject().apply {
    // Each put returns the same JSONObject, so the calls chain, and apply returns that object; if
    // any of these fields is null, org.json removes that key instead of storing it.
    put("description", description)
        .put("height", height)
        .put("key", key)
        .put("name", name)
        .put("player", player)
        .put("thumb", thumb)
        .put("videoid", videoid)
        .put("width", width)
}

/**
 * Because every parameter has a default, Recipes() builds an empty recipe. Most Int fields default
 * to -1, while client and cooked default to 1 and classification to 0. List fields start as new
 * empty lists. Only the last four fields are var, so they can change after construction.
 */
data class Recipes(
	val bc: MutableList<Bc> = mutableListOf(),
	val calories: Any? = null,
	val classification: Int = 0,
	val classificationname: String = "",
	val classificationpath: String = "",
	val client: Int = 1,
	val clientdata: Clientdata? = null,
	val cooked: Int = 1,
	val cooktime: Int = 1,
	val cooktimestr: String = "",
	val cuisinename: String = "",
	val description: String = "",
	val device: String = "",
	val difficulty: Int? = -1,
	val favorites: Int = -1,
	val htmltitle: String = "",
	val image: String = "",
	val images: MutableList<Image> = mutableListOf(),
	val ingredients: MutableList<Ingredient> = mutableListOf(),
	val key: Int = -1,
	val keywords: String = "",
	val language: String = "",
	val level: Int? = -1,
	val link: String = "",
	val materials: List<Any> = mutableListOf(),
	val metadescription: String = "",
	val name: String = "",
	val nutrients: MutableList<Nutrient> = mutableListOf(),
	val path: String = "",
	val portions: Int = -1,
	val prating: String = "",
	val presentation: String = "",
	val product: Any? = null,
	val published: String = "",
	val rating: String = "",
	val recommended: Any? = "",
	val review: String? = "0",
	val revised: Int = -1,
	val status: Int = -1,
	val steps: MutableList<Step> = mutableListOf(),
	val time: Int = -1,
	val timestr: String = "",
	val tips: String? = "",
	val titleh1: String = "",
	val totaltime: Int = -1,
	val totaltimestr: String = "",
	val video: Video? = null,
	val videos: MutableList<Video> = mutableListOf(),
	val view: Int = -1,
	val imagenInfoNutricional: String? = "",
	var fromOnline: Boolean = true,
	var pathVideoOffline:String = "",
	var indexLocalDataBase:Int = -1,
	var clientPro:Boolean = false,
)
