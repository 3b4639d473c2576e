/*
 * Builds a JSONObject from a week of meals: each day's meal flags go under "dias" as strings, and
 * dates keyed by column go under "nd".
 */
package com.melvevio.data.Models.menu_planner

import org.json.JSONObject

fun MealsOfTheWeekForService.toJSON(): JSONObject {
    val objectMenu = JSONObject()
    val objectDates = JSONObject()
    val objectDays = JSONObject()
    // Seven empty slots, so days with no entry still serialize as empty objects.
    var daysJSON = mutableListOf(JSONObject(), JSONObject(), JSONObject(), JSONObject(), JSONObject(), JSONObject(), JSONObject())
    week.forEach{meals->
            val food = JSONObject()
            val column = meals.column.toString()
            food.put("1", meals.food.breakfast.toString())
            food.put("2", meals.food.lunch.toString())
            food.put("3", meals.food.dinner.toString())
            food.put("4", meals.food.snack.toString())
            // dayOfTheWeek must be 0..6 or this throws; a repeated day overwrites the earlier
            // entry.
            daysJSON[meals.dayOfTheWeek] = food
            objectDates.put(column, meals.date)
    }
    daysJSON.forEachIndexed{ i, d ->
        objectDays.put("$i", d)
    }
    objectMenu.put("dias", objectDays)
    objectMenu.put("nd", objectDates)
    return objectMenu
}
