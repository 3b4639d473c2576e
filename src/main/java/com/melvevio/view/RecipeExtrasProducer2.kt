/*
 * Returns extras from the optional producer, falling back to the activity's default creation
 * extras when none is supplied.
 */
package com.melvevio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RecipeExtrasProducer2(private val extrasProducer:(() -> CreationExtras)?,private val activity: ComponentActivity):() -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
