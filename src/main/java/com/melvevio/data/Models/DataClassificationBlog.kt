/*
 * Pairs an image string with an Int color, both defaulted.
 */
package com.melvevio.data.Models

data class DataClassificationBlog(
    val img: String = "",
    val color: Int = 0
)
