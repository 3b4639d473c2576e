/*
 * Immutable record of one entry: avatar, name, integer key and five integer counts.
 */
package com.melvevio.data.Models.follow

data class Payload(
    val avatar: String,
    val cantidadcolecciones: Int,
    val cantidadlistasuper: Int,
    val cantidadrecetas: Int,
    val cantidadseguidores: Int,
    val cantidadsiguiendo: Int,
    val clave: Int,
    val nombre: String
)
