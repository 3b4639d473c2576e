/*
 * One item of the payload lists in HomeTop and FeedRecipes.
 */
package com.melvevio.data.Models.home.top

/**
 * Every field has a default, so it can be built with no arguments; Int fields default to -1.
 */
data class Payload(
    val cn: String = "",
    val cooktime: String = "",
    val difficulty: String = "",
    val fv: Int = -1,
    val i: String = "",
    val k: Int = -1,
    val level: Int = -1,
    val m: Int = -1,
    val mt: String = "",
    val n: String = "",
    val pa: String = "",
    val pr: String = "",
    val preptime: String = "",
    val s: Int = -1,
    val t: String = "",
    val totaltime: String = "",
    val v: String = "",
    val vh: String = "",
    val vp: String = "",
    val vr: String = "",
    val x: String = ""
)
