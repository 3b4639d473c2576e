/*
 * Pairs a stored count with a mutable RecipeXX list; count is never derived from it.
 */
package com.melvevio.data.Models.menu_planner

data class OwnedMenu(
    val count : Int = 0,
    val recipes : MutableList<RecipeXX> = mutableListOf()
)
