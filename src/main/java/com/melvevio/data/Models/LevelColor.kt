/*
 * Pairs a color resource with level fields; the defaults are R.color.main_color, "rookie", hidden
 * and an empty actual level.
 */
package com.melvevio.data.Models

import com.renvovel.R

data class LevelColor(
    val color: Int = R.color.main_color,
    val nextLevel: String = "rookie",
    val visible: Boolean = false,
    val actualLevel:String =""
)
