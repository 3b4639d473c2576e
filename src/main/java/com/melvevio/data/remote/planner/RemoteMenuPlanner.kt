package com.melvevio.data.remote.planner

import android.content.Context

import com.melvevio.composite.Login
import com.melvevio.data.Models.menu_planner.MyPlanner
import com.melvevio.data.Models.menu_planner.OwnedMenu
import com.melvevio.data.Models.menu_planner.RecordPlanner
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote calls of the menu planner, made through [Gr_melvevio_V6] on the IO dispatcher.
 */

class RemoteMenuPlanner(private val webService: Gr_melvevio_V6, private val context: Context) {

    var token = ""
    var language: String = ""
    var client: String = ""

    /**
     * Token, language and client are read once here, so a later login or language change needs a
     * new instance.
     */
    init {
        token = Login.getToken(context)
        language = LocaleHelper().getPersistedData(context, "es")
        client = Login.getUID(context)
    }
    /**
     * Get the weekly plan
     * @param star start date
     * @param end end date
     * @return return [MyPlanner]
     */
    suspend fun getPlanner(star: String, end: String): MyPlanner {
        return withContext(Dispatchers.IO) {
            // Reads send language and client but never the token.
            webService.getMyPlanner(language, client, star, end)
        }
    }

    /**
     * Get suggest recipes
     * @return [SeuggestedRecipes]
     */
    suspend fun getSuggestedRecipes(): SeuggestedRecipes {
        return withContext(Dispatchers.IO) {
            // Suggestions depend only on language, not on the user.
            webService.getSuggestedRecipes(language)
        }
    }

    /**
     * Post new meal
     * @param day day of the plan
     * @param recipe recipe id
     * @param type meal type
     * @return [RecordPlanner]
     */
    suspend fun insertMeal(day: String, recipe: String, type: Int): RecordPlanner {
        return withContext(Dispatchers.IO) {
            // Writes add the token on top of language and client.
            webService.insertRecord(language, client, token, day, recipe, type)
        }
    }
    /**
     * Delete meal
     * @param day day of the plan
     * @param recipe recipe id
     * @param type meal type
     * @param order order index
     * @return [RecordPlanner]
     */
    suspend fun deleteMeal(day: String, recipe: String, type: Int, order: Int): RecordPlanner {
        return withContext(Dispatchers.IO) {
            // Same fields as insertMeal, plus order.
            webService.deleteRecord(language, client, token, day, recipe, type, order)
        }
    }

    /**
     * Get dynamic menu
     * @return [OwnedMenu]
     */
    suspend fun getOwnerMenu(
        data: String,
        time: String,
        ingredientsYes: String,
        ingredientsNo: String,
        allergies: String
    ): OwnedMenu {
        return withContext(Dispatchers.IO) {
            // Only language comes from the session here; neither client nor token is sent.
            webService.getDynamicRecipe(
                language, data, time,
                ingredientsYes, ingredientsNo, allergies
            )
        }
    }
}
