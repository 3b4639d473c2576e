/*
 * Eight defaulted fields: empty strings, and zero for height, key and width.
 */
package com.melvevio.data.Models

data class Video (
	val description: String = "",
	val height: Int = 0,
	val key: Int = 0,
	val name: String = "",
	val player: String = "",
	val thumb: String = "",
	val videoid: String = "",
	val width: Int = 0
)
