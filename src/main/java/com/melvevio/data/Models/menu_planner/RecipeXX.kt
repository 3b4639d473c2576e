/*
 * Immutable recipe entry like RecipeX, except portions, rating and time are Int values defaulting
 * to 0, and fecha appears instead of day.
 */
package com.melvevio.data.Models.menu_planner

data class RecipeXX(
    val description: String = "",
    val difficult: Int = 0,
    val fecha: String = "",
    val image: String = "",
    val name: String = "",
    val path: String = "",
    val portions: Int = 0,
    val prating: String = "",
    val rating: Int = 0,
    val recipe: String = "",
    val time: Int = 0,
    val typemenu: String = ""
)
