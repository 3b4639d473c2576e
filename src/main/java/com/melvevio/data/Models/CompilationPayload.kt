/*
 * Holds sixteen read-only values, each with a default, so an instance can be built with no
 * arguments; the Int values default to one.
 */
package com.melvevio.data.Models

data class CompilationPayload(
    val c: Int = 1,
    val cn: String = "",
    val d: String = "",
    val i: String = "",
    val k: Int = 1,
    val m: Int = 1,
    val mt: String = "",
    val n: String = "",
    val pa: String = "",
    val rt: String = "",
    val sh: Int = 1,
    val t: String = "",
    val v: String = "",
    val vh: String = "",
    val vp: String = "",
    val x: String = "",
)
