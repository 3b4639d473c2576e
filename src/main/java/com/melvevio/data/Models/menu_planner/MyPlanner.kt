/*
 * Pairs a mutable Planner list with a separately stored total, defaulting to empty and zero.
 */
package com.melvevio.data.Models.menu_planner

data class MyPlanner(
    val `planner` : MutableList<Planner> = mutableListOf(),
    val total : Int = 0
)
