/*
 * Declares the suspending menu planner calls: reading a planner between two date strings,
 * suggested recipes, adding and removing a meal, and building a custom menu from filter strings.
 * Insert and delete both return a RecordPlanner.
 */
package com.melvevio.repository.menu_planner

import com.melvevio.data.Models.menu_planner.MyPlanner
import com.melvevio.data.Models.menu_planner.OwnedMenu
import com.melvevio.data.Models.menu_planner.RecordPlanner
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes

interface PlannerRepository {

    suspend fun getPlanner(star : String, end: String) : MyPlanner
    suspend fun getSuggestedRecipes(): SeuggestedRecipes
    suspend fun insertMeal(day: String, recipe: String, type : Int): RecordPlanner
    /**
     * Unlike insertMeal, deletion also takes an order value alongside day, recipe and type.
     */
    suspend fun deleteMeal(day: String, recipe: String, type : Int, order : Int): RecordPlanner
    suspend fun getOwnerMenu(
        menu: String, time: String, ingredientsYes: String, ingredientsNo: String,
        allergies: String): OwnedMenu

}
