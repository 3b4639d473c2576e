/*
 * Holds one nutrient's name, key, unit, sort order and quantities; daily and percent may be null.
 */
package com.melvevio.data.Models.recipe

data class Nutrient(
    val daily: String? = "",
    val metric: String = "",
    val name: String = "",
    val nkey: String = "",
    val order: Int = -1,
    val percent: Double? = 0.0,
    val quantity100: Double = 0.0
)
