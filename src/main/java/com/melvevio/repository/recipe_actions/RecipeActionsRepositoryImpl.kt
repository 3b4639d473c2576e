/*
 * Forwards each recipe action unchanged to the single injected data source and adds no logic of
 * its own. Results and errors from the data source reach the caller as they are.
 */
package com.melvevio.repository.recipe_actions

import com.melvevio.data.Models.recipe_actions.CollectionAndArray
import com.melvevio.data.Models.recipe_actions.CreateCollection
import com.melvevio.data.Models.recipe_actions.FavoriteModel
import com.melvevio.data.remote.recipe_actions.RecipeActionsDataSource

class RecipeActionsRepositoryImpl(private val dataSource: RecipeActionsDataSource): RecipeActionsRepository {
    /**
     * An override cannot restate a default value, so the "r" default for type comes from the
     * interface.
     */
    override suspend fun addToFavorites(key: String, type: String): FavoriteModel {
        return dataSource.addToFavorites(key, type)
    }

    override suspend fun getListCollections() : CollectionAndArray {
        return dataSource.getListCollections()
    }

    /**
     * The name, key and type arguments keep their order when passed to the data source.
     */
    override suspend fun createCollection(name: String, key: String, type: String) : CreateCollection {
       return dataSource.createCollection(name, key, type)
    }

    override suspend fun addToCollection(key: String, collection: String) : CreateCollection {
        return dataSource.addToCollection(key, collection)
    }

    /**
     * The shopping-list add returns the same CreateCollection type as the collection calls.
     */
    override suspend fun addRecipeShoppingList(key: String): CreateCollection {
        return dataSource.addRecipeShoppingList(key)
    }

}
