/*
 * Groups recipes under a key and name; key defaults to 1.
 */
package com.melvevio.data.Models.menu_planner

data class Bc(
    val key: Int = 1,
    val name: String = "",
    val recipes: List<Recipe> = mutableListOf(),
)
