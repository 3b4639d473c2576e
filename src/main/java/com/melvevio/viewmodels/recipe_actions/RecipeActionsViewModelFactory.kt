/*
 * Creates ViewModels through reflection, giving each the single RecipeActionsRepository instance
 * stored in this factory.
 */
package com.melvevio.viewmodels.recipe_actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.recipe_actions.RecipeActionsRepository

class RecipeActionsViewModelFactory(private val repo: RecipeActionsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor matches parameter types exactly, so a class without a public
        // (RecipeActionsRepository) constructor throws NoSuchMethodException.
        return modelClass.getConstructor(RecipeActionsRepository::class.java).newInstance(repo)
    }
}
