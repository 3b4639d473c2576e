/*
 * Returns the activity's own ViewModelStore each time it is invoked, for view-model lookups.
 */
package com.melvevio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RecipeStoreProducer2(private val activity: ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
