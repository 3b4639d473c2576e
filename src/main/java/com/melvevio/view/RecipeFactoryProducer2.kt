/*
 * A function that returns the activity's default ViewModelProvider factory on every invocation.
 */
package com.melvevio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RecipeFactoryProducer2(private val activity: ComponentActivity):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
