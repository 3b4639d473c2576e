/*
 * Wraps ShoppingListModels.ShoppingElement items; result defaults to an empty list rather than
 * null.
 */
package com.melvevio.data.Models

data class ShoppingList (
    val result : List<ShoppingListModels.ShoppingElement> = emptyList()
)
