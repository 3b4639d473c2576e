/*
 * Supplies the activity's default view-model factory each time it is invoked, as a factory
 * producer.
 */
package com.melvevio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RecipeFactoryProducer(private val activity: ComponentActivity):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
