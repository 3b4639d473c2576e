/*
 * Holds premium status; built with no arguments, ispremium is false and mid is -1.
 */
package com.melvevio.data.Models.payments

data class Ispremium(
    val cancelar: Cancelar = Cancelar(),
    val date: String = "",
    val dateend: String = "",
    val ispremium: Boolean = false,
    val method: String = "",
    val mid: Int = -1
)
