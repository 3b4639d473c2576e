/*
 * Creates and keeps a private DataShoppingList instance and declares no other members.
 */
package com.melvevio.domain

import com.melvevio.data.DataShoppingList

class ShoppingListUsesCase {
    private val DataShoppingList = DataShoppingList()
}
