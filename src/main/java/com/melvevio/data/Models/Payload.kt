/*
 * Holds one record of integer, string and Double fields; every property has a default, so an
 * instance can be built with no arguments.
 */
package com.melvevio.data.Models

/**
 * Only complete_image and ln are var and can change after construction; vr alone may be null.
 */
data class Payload(
    val ci1: Int = 0,
    val ci2: Int = 0,
    val ci3: Int = 0,
    val ci4: Int = 0,

    val d: String = "",
    val dl: String = "",

    val i: String = "",
    val i1: String = "",

    val i2: String = "",
    val i3: String = "",

    val i4: String = "",
    val k: String = "",
    val mt: String = "",
    val n: String = "",
    val pa: String = "",
    val t: String = "",
    val x: String = "",
    val cn: String = "",

    val m: Int = 0,

    val pr: String = "",
    val s: String = "0",
    val v: String = "",
    val vh: String = "",
    val vp: String = "",
    val vr: Double? = 0.0,


    var complete_image: String = "",
    var ln: String = "",

    )
