/*
 * Holds one feed item whose short-named fields all have defaults, so any value the source omits
 * becomes an empty string or 1, and maps it into a menu-planner Recipe.
 */
package com.melvevio.data.Models.feed.RecipeClassification

import com.melvevio.data.Models.menu_planner.Recipe

data class Payload(
    val `class`: String = "",
    val cn:String = "",
    val formatid: String = "",
    val i: String = "", // Recipe.image
    val k: String = "", // Recipe.key
    val m: Int = 1,
    val mt: String = "",
    val n: String = "", // Recipe.name
    val nid: String = "",
    val num: String = "",
    val pa: String = "",
    val placementid: String = "",
    val pr: String = "",
    val preid: String = "",
    val s: Int = 1,
    val size: String = "",
    val t: String = "",
    val v: String = "",
    val vh: String = "",
    val vp: String = "",
    val vr: String = "", // Recipe.rating
    val x: String = "",
) {

}

/**
 * Only image, key, name and rating carry over; every other field is dropped.
 */
fun Payload.toPlanner(): Recipe {
    // k is parsed with toInt, so the empty default or any non-numeric key throws
    // NumberFormatException; for example "42" becomes key 42.
    return Recipe(
        image = this.i,
        key = this.k.toInt(),
        name = this.n,
        rating = this.vr
    )
}
