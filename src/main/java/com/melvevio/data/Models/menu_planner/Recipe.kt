/*
 * Immutable recipe summary; every property has a default, so it can be built with no arguments.
 */
package com.melvevio.data.Models.menu_planner

data class Recipe(
    val difficult: Int = 0,
    val image: String = "",
    val key: Int = 0,
    val name: String = "",
    val prating: String = "",
    val rating: String = "",
    val time: String = ""
)
