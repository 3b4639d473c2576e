/*
 * Holds one comment record as immutable values, each with a default.
 */
package com.melvevio.data.Models.comments

/**
 * Most Int fields default to -1, calificacion and chef to 0; padre and Err accept any type or
 * null.
 */
data class PayloadComment(
    val calificacion: Int = 0,
    val chef: Int = 0,
    val clave: Int = -1,
    val claveext: Int = -1,
    val comentario: String = "",
    val creacion: String = "",
    val denuncias: Int = -1,
    val down: Int = -1,
    val orden: Int = -1,
    val padre: Any? = null,
    val tipo: Int = -1,
    val titulo: String = "",
    val uid: String = "",
    val up: Int = -1,

    val Func: String? = "",
    val Num: String? = "",
    val Err: Any? = null)
