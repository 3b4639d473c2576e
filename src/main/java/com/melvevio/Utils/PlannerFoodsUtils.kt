/*
 * Serializes a week's menu for the service. completeWeek pads a week of fewer than seven entries
 * into days 0 to 6 in order, using empty FoodInTimesOfTheDay placeholders. sentToService then
 * concatenates each day's four meals.
 */
package com.melvevio.Utils

import com.melvevio.data.Models.menu_planner.FoodInTimesOfTheDay
import com.melvevio.data.Models.menu_planner.MealsOfTheDay
import com.melvevio.data.Models.menu_planner.MealsOfTheWeek

object PlannerFoodsUtils {
    /**
     * A week already holding seven or more entries is returned untouched and unsorted. Otherwise
     * each day must be 0 to 6, or verify[it.day] throws. Example: entries for days 1 and 4 give [0
     * empty, 1, 2 empty, 3 empty, 4, 5 empty, 6 empty], and two entries for the same day are both
     * kept.
     */
    private fun completeWeek(food: MealsOfTheWeek): MealsOfTheWeek{
        var weekComplete = ArrayList<MealsOfTheDay>()
        var verify = arrayListOf(-1,-1,-1,-1,-1,-1,-1)
        if(food.week.isEmpty()){
            (0..6).forEach {
                KiwiLog.e("testMenus", "${"index".toString()+" "+it}" )
                weekComplete.add(MealsOfTheDay(it, FoodInTimesOfTheDay()))
            }
        }
        else if(food.week.size >= 7) {
            return food
        }else{
            food.week.forEach {
                KiwiLog.e("testMenus", "${"weekday".toString()+" "+it}" )
                verify[it.day] = it.day
            }
            (0..6).forEach {
                if(verify[it] == -1){
                    weekComplete.add(MealsOfTheDay(it, FoodInTimesOfTheDay()))
                }else{
                    food.week.forEach {day->
                        if(day.day == it) weekComplete.add(day)
                    }
                }
            }
        }
        return MealsOfTheWeek(weekComplete)
    }

    fun sentToService(week: MealsOfTheWeek): String{
        var foodSend = ""
        val weekComplete = completeWeek(week)
        weekComplete.week.forEach {
            // Appends each meal's string form with no separators between meals or days, in the
            // order breakfast, lunch, dinner, snack.
            foodSend += "" + it.food.breakfast + it.food.lunch + it.food.dinner + it.food.snack
        }
        return foodSend
    }

}
