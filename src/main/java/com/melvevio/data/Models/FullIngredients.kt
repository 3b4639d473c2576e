/*
 * Bundles four Ingredient lists with device and language strings; every field defaults to an empty
 * list or string.
 */
package com.melvevio.data.Models

import com.melvevio.data.Models.recipe.Ingredient

data class FullIngredients(
    val american: List<Ingredient> = ArrayList(),
    val cooking: List<Ingredient> = ArrayList(),
    val device: String = "",
    val international: List<Ingredient> = ArrayList(),
    val language: String = "",
    val original: List<Ingredient> = ArrayList()
)
