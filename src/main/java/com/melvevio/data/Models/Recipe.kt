/*
 * Every field has a default, so a no-argument Recipe has empty strings and key 0.
 */
package com.melvevio.data.Models

data class Recipe (
	val description: String = "",
	val image: String = "",
	val key: Int = 0,
	val link: String = "",
	val name: String = "",
	val path: String = ""
)
