/*
 * Declares recipe actions: favoriting, listing and creating collections, adding to a collection,
 * and adding a recipe to the shopping list.
 */
package com.melvevio.repository.recipe_actions

import com.melvevio.data.Models.recipe_actions.CollectionAndArray
import com.melvevio.data.Models.recipe_actions.CreateCollection
import com.melvevio.data.Models.recipe_actions.FavoriteModel

interface RecipeActionsRepository {
    /**
     * Implementations inherit this default, so a call that omits type sends "r".
     */
    suspend fun addToFavorites(key: String, type: String = "r") : FavoriteModel
    suspend fun getListCollections() : CollectionAndArray
    suspend fun createCollection(name: String, key: String, type: String) : CreateCollection
    suspend fun addToCollection(key: String, collection: String) : CreateCollection
    suspend fun addRecipeShoppingList(key: String): CreateCollection
}
