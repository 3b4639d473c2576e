/*
 * Holds one purchase record as an immutable data class whose properties can all be left out when
 * it is constructed.
 */
package com.melvevio.data.Models.payments

/**
 * A missing value defaults to an empty string, or to -1 for the integer fields client, method,
 * status and type.
 */
data class Compra(
    val activado: String = "",
    val boton: String =  "",
    val cid: String = "",
    val  client: Int = -1,
    val currency: String = "",
    val  descripcion: String = "",
    val download: String = "",
    val estatuscolor: String = "",
    val estatuspagotexto: String = "",
    val fechafintexto: String = "",
    val fechatexto: String = "",
    val idtransaccion: String= "",
    val imagen: String =  "",
    val k: String = "",
    val link: String = "",
    val method: Int = -1,
    val monto: String = "",
    val  producto: String = "",
    val status: Int = -1,
    val type: Int = -1,
    val  url: String = ""
)
