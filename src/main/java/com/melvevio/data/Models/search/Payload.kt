/*
 * Holds one search result entry as a flat set of fields with defaults. toPlanner converts an entry
 * into a planner Recipe, and Search uses it after filtering entries by type.
 */
package com.melvevio.data.Models.search

import com.melvevio.data.Models.menu_planner.Recipe

/**
 * Copies i, k, n and vr into the Recipe. k must be a decimal integer string, or toInt throws
 * NumberFormatException, so an entry left with the default k fails here.
 */
fun Payload.toPlanner(): Recipe = Recipe(
	image = i,
	key = k.toInt(),
	name = n,
	rating = vr
)

/**
 * Every parameter has a default, so the class also gets a no-argument constructor. s is the only
 * nullable property.
 */
data class Payload(
    val av: String = "",
    val bg: String = "",
    val ci1: Int = 0,
    val ci2: Int = 0,
    val ci3: Int = 0,
    val ci4: Int = 0,
    val cl: Int = 0,
    val `class`: String = "",
    val cln: String = "",
    val cn: String = "",
    val co: String = "",
    val d: String = "",
    val date: String = "",
    val fn: String = "",
    val formatid: String = "",
    val i: String = "",
    val i1: String = "",
    val i2: String = "",
    val i3: String = "",
    val i4: String = "",
    val ip: String = "",
    val k: String = "",
    val ln: String = "",
    val m: String = "",
    val ms: String = "",
    val mt: String = "",
    val n: String = "",
    val nid: String = "",
    val num: String = "",
    val pa: String = "",
    val placementid: String = "",
    val pr: String = "",
    val preid: String = "",
    val qc: Int = 0,
    val qg: Int = 0,
    val qr: Int = 0,
    val qs: Int = 0,
    val qt: Int = 0,
    val rid: String = "",
    val s: String? = "",
    val size: String = "",
    val t: String = "",
    val v: String = "",
    val vh: String = "",
    val vp: String = "",
    val vr: String = "",
    val x: String = ""
)
