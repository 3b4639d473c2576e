/*
 * Produces the hosting activity's default view-model factory; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.melvevio.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ShoppingListAisleActivityFactory(private val fragment: Fragment):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
