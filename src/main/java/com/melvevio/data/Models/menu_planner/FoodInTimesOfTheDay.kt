/*
 * Mutable flags for breakfast, lunch, dinner and snack, all starting false.
 */
package com.melvevio.data.Models.menu_planner

data class FoodInTimesOfTheDay(
    var breakfast: Boolean = false,
    var lunch: Boolean = false,
    var dinner: Boolean = false,
    var snack: Boolean = false
)
