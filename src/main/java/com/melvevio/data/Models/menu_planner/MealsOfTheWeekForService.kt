/*
 * Holds MealsOfTheDayForService entries; both the list reference and its contents can be replaced.
 */
package com.melvevio.data.Models.menu_planner

data class MealsOfTheWeekForService(var week: MutableList<MealsOfTheDayForService> = mutableListOf())
