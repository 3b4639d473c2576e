/*
 * Holds one chef's profile fields, each defaulting to an empty string or zero.
 */
package com.melvevio.data.Models.pending_services

data class Chefdata(
    val apellido: String = "",
    val avatar: String = "",
    val cantidadrecetas: Int = 0,
    val nivel: Int = 0,
    val nombre: String = "",
    val rid: String = "",
    val ruta: String = ""
)
