/*
 * Hands out the activity's view-model store, so view models looked up through it share the
 * activity's scope.
 */
package com.melvevio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RecipeStoreProducer(private val activity: ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
