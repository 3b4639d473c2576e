package com.melvevio.data.Models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One card of the nutritionist pager: name, bio, a fallback drawable, the card colour (a colour
 * resource id, not an ARGB value), the site link and the image URL.
 */
data class Nutritionist(
    val name: String,
    val description: String,
    @DrawableRes val image: Int,
    @ColorRes val backgroundColor: Int,
    val link: String,
    val imageurl: String
)
