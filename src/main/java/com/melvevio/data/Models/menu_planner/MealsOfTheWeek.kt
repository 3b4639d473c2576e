/*
 * Wraps a mutable list of MealsOfTheDay entries; a no-argument instance starts empty.
 */
package com.melvevio.data.Models.menu_planner

data class MealsOfTheWeek(
    val week: MutableList<MealsOfTheDay> = mutableListOf()
)
