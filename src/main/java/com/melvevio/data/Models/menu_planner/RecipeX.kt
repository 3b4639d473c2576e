/*
 * Immutable recipe entry that also carries day and typemenu; unlike Recipe and RecipeXX, difficult
 * has no default and must be passed.
 */
package com.melvevio.data.Models.menu_planner

data class RecipeX(
    val day: String = "",
    val description: String = "",
    val difficult: Int,
    val image: String = "",
    val name: String = "",
    val path: String = "",
    val portions: String = "",
    val prating: String = "",
    val rating: String = "",
    val recipe: String = "",
    val time: String = "",
    val typemenu: String = ""
)
