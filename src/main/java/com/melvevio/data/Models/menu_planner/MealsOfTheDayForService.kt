/*
 * Mutable holder pairing one day's column, date, weekday number and FoodInTimesOfTheDay, all
 * defaulted.
 */
package com.melvevio.data.Models.menu_planner

data class MealsOfTheDayForService(
    var column:Int = 0,
    var date: String = "",
    var dayOfTheWeek: Int = 0,
    var food: FoodInTimesOfTheDay = FoodInTimesOfTheDay()
)
