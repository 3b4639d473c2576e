package com.melvevio.data.Models.feed.RecipeClassification

import com.melvevio.data.Models.menu_planner.Recipe

data class Payload(
    val `class`: String = "",
    val cn:String = "",
    val formatid: String = "",
    val i: String = "", // Recipe.title
    val k: String = "", // Recipe.portions
    val m: Int = 1,
    val mt: String = "",
    val n: String = "", // Recipe.instructions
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
    val vr: String = "", // Recipe.imageUrl
    val x: String = "",
) {

}

/**
 * Only title, portions, instructions and imageUrl carry over; every other field is dropped.
 */
fun Payload.toPlanner(): Recipe {
    // k must be an integer string such as "4"; the empty default or other text throws
    // NumberFormatException.
    return Recipe(
        title = this.i,
        portions = this.k.toInt(),
        instructions = this.n,
        imageUrl = this.vr
    )
}
