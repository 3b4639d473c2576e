/*
 * Holds fifteen values in an immutable data class: eleven Strings that default to empty and four
 * Ints.
 */
package com.melvevio.data.Models.payments

/**
 * The Int fields client, method, status and type default to -1, so a value left unset differs from
 * zero.
 */
data class Cobro(
    val activado: String = "",
    val boton: String = "",
    val client: Int = -1,
    val currency: String = "",
    val descripcion: String = "",
    val estatuscolor: String = "",
    val estatuspagotexto: String = "",
    val fechafintexto: String = "",
    val fechatexto: String = "",
    val idtransaccion: String = "",
    val method: Int = -1,
    val monto: String = "",
    val producto: String = "",
    val status: Int = -1,
    val type: Int = -1
)
