/*
 * Turns shopping-list responses from the remote data source into display models and short Spanish
 * status messages. Each read method clears its own backing list, rebuilds it from the payload and
 * returns that same instance, so a kept result is emptied and refilled by the next call. Add,
 * update and delete-ingredient calls lowercase the response status into a shared message field
 * before comparing it with "ok". Share text is built only from groups the caller passes in.
 */
package com.melvevio.repository.shoppinglist

import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.shopin_list.DeleteRecipe
import com.melvevio.data.remote.shopinglist.ShoppingListDataSource

import kotlinx.coroutines.Dispatchers

class ShoppingListRepositoryImpl(private val dataSource : ShoppingListDataSource) : ShoppingListRepository{
    private val listRecipes = mutableListOf<ShoppingListModels.ShoppingElementList>()
    private val listAisles = mutableListOf<ShoppingListModels.ShoppingElementList>()
    private var message = ""

    override suspend fun getShoppingListRecipes() : List<ShoppingListModels.ShoppingElementList> {
        // Cleared first so a repeated call does not append duplicates of earlier groups.
        listRecipes.clear()
        val result = dataSource.getShoppingListRecipes()
        // A null payload or null ingredient list yields an empty result or group rather than
        // failing.
        result.payload?.forEach { payload ->
            val listIngredients = mutableListOf<ShoppingListModels.Ingredient>()
            // Each ingredient's display name is its compound name when present, otherwise its
            // plain name.
            payload.ingredients?.forEach { ingredient ->
                val entry = ShoppingListModels.Ingredient(ingredient.active,
                    key = ingredient.key,
                    ingredient = ingredient.ingredient,
                    name = ingredient.compoundname?:ingredient.name)
                listIngredients.add(entry)
            }
            // A payload without name or key becomes a group named "no name" with key -6.
            val entryShoppingElementList = ShoppingListModels.ShoppingElementList(
                name = payload.name?:"no name",
                listIngredients = listIngredients,
                image = payload.image,
                key = payload.key ?: -6,
                keyrecipe = payload.keyrecipe)
            listRecipes.add(entryShoppingElementList)
        }
        return listRecipes
    }


    override suspend fun getShoppingListAisles() : List<ShoppingListModels.ShoppingElementList>{
        listAisles.clear()
        val result = dataSource.getShoppingListAisles()
        result.payload?.forEach { payload ->
            val listIngredients = mutableListOf<ShoppingListModels.Ingredient>()
            // Unlike the recipe mapping, the ingredient's key here is copied from its ingredient
            // field.
            payload.ingredients?.forEach { ingredient ->
                val entry = ShoppingListModels.Ingredient(active = ingredient.active,
                    key = ingredient.ingredient,
                    ingredient = ingredient.ingredient,
                    name = ingredient.compoundname ?: ingredient.name)
                listIngredients.add(entry)
            }
            // Aisle groups use the aisle number as key (0 when missing) and the aisle name (empty
            // when missing); keyrecipe is not passed.
            val entryShoppingElementList = ShoppingListModels.ShoppingElementList(
                name = payload.nameaisle?: "",
                listIngredients = listIngredients,
                key = payload.aisle?: 0,
                image = payload.image)
            listAisles.add(entryShoppingElementList)
        }
        return listAisles
    }

    override suspend fun deleteShoppingList(): String {
        val result = dataSource.deleteShoppingList()
        // The status is not lowercased here, so only an exact "ok" or "OK" counts as deleted.
        return if (result.status.equals("ok") || result.status.equals("OK")){
            "lista Borrada"
        } else "lista no borrada"
    }

    override suspend fun addIngredientShoppingList(ingredient : String):String {
        val data = dataSource.addIngredientToShoppingList(ingredient)
        // Lowercasing makes "OK", "Ok" and "ok" all count as success; any other status returns
        // "error".
        message = data.status.lowercase()
        return if (message.equals("ok")) "Ingrediente Agregado" else "error"
    }

    override suspend fun updateIngredientShoppingList(ingredient : String,active: Int): String {
        val data = dataSource.updateIngredient(ingredient, active)
        message = data.status.lowercase()
        return if (message.equals("ok")) "Ingrediente Actualizado" else "error"
    }

    override suspend fun deleteRecipeShoppingList(key: Int): DeleteRecipe {
        return with(Dispatchers.IO){
            dataSource.deleteRecipeShoppingList(key = key)
        }
    }

    override suspend fun deleteIngredientShoppingList(keyIngredient: String): String {
        // Reset before the call, so if the data source throws, no earlier status stays in the
        // field.
        message = ""
        val data = dataSource.deleteIngredient(keyIngredient = keyIngredient)
        message = data.status.lowercase()
        return if (message.equals("ok")) "Ingrediente Eliminado" else "error"
    }

    override suspend fun getTexToShared(
        currentAdapter : List<ShoppingListModels.ShoppingElementList>,
        currentItem: Int
    ): String {
        val buffer = StringBuffer()
        // Each group becomes a heading framed by blank lines, then one line per ingredient, e.g.
        // group "Pasta" with an ingredient "Sal" whose active is 1 gives "\n\nPasta\n\n■ Sal\n".
        currentAdapter.forEach{ shoppingList ->
            buffer.append("\n\n"+ shoppingList.name+"\n\n")
            // Only an active value of exactly 0 gets the empty box; null or any other value gets
            // the filled box.
            shoppingList.listIngredients.forEach{ ingredient ->
                val character = if (ingredient.active !=null && ingredient.active == 0){
                    "□ "
                } else "■"
                buffer.append("$character ${ingredient.name}" + "\n")
            }
        }
        return buffer.toString()
    }

    override suspend fun addRecipeShoppingList(): String {
        return ""
    }
}
