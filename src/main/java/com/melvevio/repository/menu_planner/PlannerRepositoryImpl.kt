/*
 * Sends every planner call to the injected planner data source with the same arguments in the same
 * order and returns its model directly. No validation of the date or filter strings happens here,
 * so empty strings or bad formats reach the data source unchanged. Exceptions from the data source
 * go straight to the caller.
 */
package com.melvevio.repository.menu_planner

import com.melvevio.data.Models.menu_planner.MyPlanner
import com.melvevio.data.Models.menu_planner.OwnedMenu
import com.melvevio.data.Models.menu_planner.RecordPlanner
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes
import com.melvevio.data.remote.planner.RemoteMenuPlanner

/**
 * The data source is private and the only state, so the repository holds no planner data between
 * calls.
 */
class PlannerRepositoryImpl(private val data : RemoteMenuPlanner):PlannerRepository {
    override suspend fun getPlanner(star : String, end: String): MyPlanner {
       return data.getPlanner(star, end)
    }

    override suspend fun getSuggestedRecipes(): SeuggestedRecipes {
        return data.getSuggestedRecipes()
    }

    override suspend fun insertMeal(day: String, recipe: String, type: Int): RecordPlanner {
        return data.insertMeal(day, recipe, type)
    }

    /**
     * The order argument is passed through as is, so the caller must supply whatever position
     * value the data source expects.
     */
    override suspend fun deleteMeal(day: String, recipe: String, type: Int, order: Int): RecordPlanner {
        return data.deleteMeal(day, recipe, type, order)
    }

    override suspend fun getOwnerMenu(
        menu: String,
        time: String,
        ingredientsYes: String,
        ingredientsNo: String,
        allergies: String
    ): OwnedMenu {
   // Five filter strings are forwarded by position, so the menu, time, ingredientsYes,
   // ingredientsNo and allergies order must match the data source signature.
   return data.getOwnerMenu(menu, time, ingredientsYes, ingredientsNo, allergies)
    }
}
