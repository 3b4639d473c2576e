/*
 * Declares two private integer constants, -2 and -1, and an empty class with no members.
 */
package com.melvevio.data

private const val DISCARDED_INGREDIENTS = -2
private const val EXTRA_INGREDIENTS = -1

class DataShoppingList {
}
