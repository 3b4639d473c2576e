/*
 * Holds a Bc list whose default is a new, empty ArrayList for each instance.
 */
package com.melvevio.data.Models.menu_planner

data class SeuggestedRecipes(
    val bc: List<Bc> = ArrayList(),
)
