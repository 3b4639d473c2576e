/*
 * Holds a mutable RecipeX list, with count defaulting to -1.
 */
package com.melvevio.data.Models.menu_planner

data class DynamicRecipe(
    val count: Int = -1,
    val recipes: MutableList<RecipeX> = mutableListOf()
)
