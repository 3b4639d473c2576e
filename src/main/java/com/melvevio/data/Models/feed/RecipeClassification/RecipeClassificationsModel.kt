/*
 * Holds one paged feed response and turns its payload items into menu-planner Recipes.
 */
package com.melvevio.data.Models.feed.RecipeClassification

import com.melvevio.data.Models.menu_planner.Recipe

data class RecipeClassificationsModel(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = 0,
    val payload: List<Payload> = ArrayList(),
    val quantity: Int = 1,
    val time: Int = 1,
    val total: Int = 1,
    val type: String = "",
) {

}

fun RecipeClassificationsModel.payloadToMutableListPlanner(): MutableList<Recipe> {
    // Order is kept and an empty payload yields an empty list; one item with an unparsable key
    // aborts the whole conversion.
    return this.payload.map { it.toPlanner() }.toMutableList()
}
