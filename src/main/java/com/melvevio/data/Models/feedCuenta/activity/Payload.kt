/*
 * Holds one activity-feed entry's payload as a flat, serializable record whose fields can be read
 * without null checks.
 */
package com.melvevio.data.Models.feedCuenta.activity

import kotlinx.serialization.Serializable

/**
 * When decoded with kotlinx.serialization, any key missing from the input takes its default here,
 * -1 for numbers and empty text for strings, so callers must treat those values as absent. Under
 * the default Json settings, fields still equal to their defaults are left out when encoding.
 */
@Serializable
data class Payload (
    val articulo: Int = -1,
    val av: String = "",
    val bg: String = "",
    val chef: Int = -1,
    val chefseguidor: Int = -1,
    val ci1: Int = -1,
    val ci2: Int = -1,
    val ci3: Int = -1,
    val ci4: Int = -1,
    val clasifarticulo: Int = -1,
    val clasificacion: Int = -1,
    val co: String = "",
    val d: String = "",
    val familiareceta: String = "",
    val familiatip: String = "",
    val fecha: String = "",
    val fn: String = "",
    val i: String = "",
    val i1: String = "",
    val i2: String = "",
    val i3: String = "",
    val i4: String = "",
    val ipa: String = "",
    val k: String = "",
    val liga: String = "",
    val ln: String = "",
    val mensaje: String = "",
    val menu: Int = -1,
    val mi: String = "",
    val mt: String = "",
    val n: String = "",
    val pa: String = "",
    val productodeventa: Int = -1,
    val qc: Int = -1,
    val qg: Int = -1,
    val ql: Int = -1,
    val qr: Int = -1,
    val qs: Int = -1,
    val qt: Int = -1,
    val receta: Int = -1,
    val rid: String = "",
    val s: Int = -1,
    val sitio: Int = -1,
    val t: String = "",
    val tip: Int = -1,
    val tipoevento: Int = -1,
    val titulo: String = "",
    val type: String = "",
    val x: String = "",
)
