/*
 * Pairs a name with an optional Android Bitmap, defaulting to empty and null.
 */
package com.melvevio.data.Models.shopin_list

import android.graphics.Bitmap

data class ShoppingBitmap(
    val name: String = "",
    val bitmap: Bitmap? = null
)
