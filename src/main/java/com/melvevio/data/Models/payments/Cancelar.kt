/*
 * Holds five String values in an immutable data class, each defaulting to empty.
 */
package com.melvevio.data.Models.payments

data class Cancelar(
    val icon: String = "",
    val id: String = "",
    val js: String = "",
    val nombre: String = "",
    val scope: String = ""
)
