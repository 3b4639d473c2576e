package com.melvevio.core

import com.melvevio.data.Models.home.top.Payload

object GlobalAdapterUtils {

    /**
     * An ad row follows every AD_INTERVAL recipes.
     */
    private const val AD_INTERVAL = 6

    /**
     * The rows of GlobalAdapter: one "recipe" row per payload, with an "ad" row after every
     * AD_INTERVAL recipes when withAds is true.
     */
    fun generateListItems(payload: List<Payload>, withAds: Boolean): MutableList<ItemClass> {
        val items = mutableListOf<ItemClass>()
        payload.forEachIndexed { index, recipe ->
            items.add(ItemClass("recipe", recipe))
            if (withAds && (index + 1) % AD_INTERVAL == 0) {
                items.add(ItemClass("ad", "ad"))
            }
        }
        return items
    }
}
