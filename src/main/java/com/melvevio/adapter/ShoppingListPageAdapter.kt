/*
 * Feeds a ViewPager2 with two fixed pages: a recipe-based shopping list and an aisle-based one.
 * Any other position throws.
 */
package com.melvevio.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * This count must match the branches handled in createFragment.
 */
private const val PAGE_COUNT = 2

class ShoppingListPageAdapter(
    private val fragmentManager: FragmentManager,
    var position: Int,
    val lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            // A new fragment instance is made on each call.
            0 -> com.melvevio.view.ShoppingListRecipe()

            1 -> com.melvevio.view.ShoppingListAisle()

            else -> {
                throw IllegalStateException("position $position is invalid for this viewpager")
            }
        }
    }
}
