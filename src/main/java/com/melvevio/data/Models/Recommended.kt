/*
 * Holds PayloadX's fields but with defaults, including clave -1, so it can be built without
 * arguments.
 */
package com.melvevio.data.Models

data class Recommended(
	val apellido: String = "",
	val clave: Int = -1,
	val nombre: String = ""
)
