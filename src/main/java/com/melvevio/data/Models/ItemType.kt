package com.melvevio.data.Models

/**
 * The item type of the recipe-book lists is the existing T: ItemType(item).isCollectionRecipeBook()
 * returns the same T, so the lists hold T and go straight to CollectionAdapter.
 */
typealias ItemType = T
