/*
 * Forwards every shopping-list operation to Gr_melvevio_V6: listing recipes or aisles, adding,
 * updating or deleting one ingredient, deleting a recipe and clearing the list. Each call sends
 * the token and language that init read from the context, so both hold their construction-time
 * values unless reassigned through the public vars. These functions do not switch dispatchers
 * themselves, so threading is left to the web service or the caller.
 */
package com.melvevio.data.remote.shopinglist

import android.content.Context

import com.melvevio.composite.Login
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.shopin_list.DeleteRecipe
import com.melvevio.data.Models.shopin_list.ShoppingListRecipe
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

class ShoppingListDataSource(
        private val webService: Gr_melvevio_V6,
        private val context: Context
) {

    var token: String = ""
    var language: String = ""

    init {
        // The token is read only here, so a login or logout after construction leaves this
        // instance sending the old token.
        token = Login.getToken(context)
        language = LocaleHelper().getPersistedData(context, "es")
    }

    suspend fun deleteRecipeShoppingList(key: Int): DeleteRecipe {
        return webService.deleteRecipeShoppingList(token, language, key)
    }

    suspend fun getShoppingListRecipes(): ShoppingListRecipe {
        return webService.getShoppingListRecipes(token, language)
    }

    suspend fun getShoppingListAisles(): ShoppingListRecipe {
        return webService.getShoppingListAisles(token, language)
    }

    /**
     * Clears the whole list, whereas deleteRecipeShoppingList removes one recipe by its Int key.
     */
    suspend fun deleteShoppingList(): ShoppingListModels.ResponseActionIngredient {
        return webService.deleteShoppingList(token, language)
    }

    suspend fun addIngredientToShoppingList(ingredient: String): ShoppingListModels.ResponseActionIngredient {
        return  webService.addIngredientShoppinglist(token, language, ingredient)
    }

    suspend fun deleteIngredient(keyIngredient: String): ShoppingListModels.ResponseActionIngredient {
        return  webService.deleteIngredientShoppingList(token, language, keyIngredient)
    }

    suspend fun updateIngredient(ingredient: String, active: Int): ShoppingListModels.ResponseActionIngredient {
        return webService.updateIngredientShoppinglist(token, language, ingredient, active)
    }
}
