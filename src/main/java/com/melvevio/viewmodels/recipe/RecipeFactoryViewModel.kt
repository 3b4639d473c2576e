/*
 * Builds ViewModels for ViewModelProvider, handing every one the same RecipeRepository held by
 * this factory.
 */
package com.melvevio.viewmodels.recipe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.recipe.RecipeRepository

class RecipeFactoryViewModel(private val repo: RecipeRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class needs a public constructor whose only parameter is RecipeRepository,
        // or NoSuchMethodException results.
        return modelClass.getConstructor(RecipeRepository::class.java).newInstance(repo)
    }
}
