/*
 * Declares suspend operations for a shopping list: reading it grouped by recipe or by aisle,
 * clearing it, adding, updating and deleting ingredients, deleting a recipe, and building
 * shareable text from groups already loaded, with several returning a message string.
 */
package com.melvevio.repository.shoppinglist

import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.shopin_list.DeleteRecipe

interface ShoppingListRepository {
  suspend fun getShoppingListRecipes() : List<ShoppingListModels.ShoppingElementList>
  suspend fun getShoppingListAisles() : List<ShoppingListModels.ShoppingElementList>
  suspend fun deleteShoppingList() : String
  suspend fun addIngredientShoppingList(ingredient : String) : String
  suspend fun updateIngredientShoppingList(ingredient: String, active : Int) : String
  suspend fun deleteRecipeShoppingList(key :Int) : DeleteRecipe
  suspend fun deleteIngredientShoppingList(keyIngredient: String) : String
  suspend fun getTexToShared(currentAdapter : List<ShoppingListModels.ShoppingElementList>, currentItem : Int) : String
  suspend fun addRecipeShoppingList() : String

}
