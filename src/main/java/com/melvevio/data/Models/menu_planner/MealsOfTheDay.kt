/*
 * Pairs a day number, default 0, with its meal-time flags.
 */
package com.melvevio.data.Models.menu_planner

data class MealsOfTheDay(
    var day: Int = 0,
    var food: FoodInTimesOfTheDay = FoodInTimesOfTheDay()
)
