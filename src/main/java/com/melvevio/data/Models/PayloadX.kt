/*
 * Holds apellido, nombre and an Int clave, all required because no defaults exist.
 */
package com.melvevio.data.Models

data class PayloadX(
	val apellido: String,
	val clave: Int,
	val nombre: String
)
