/*
 * Builds ViewModels for ViewModelProvider, passing each the same RepositoryRecipeBooks instance
 * this factory holds.
 */
package com.melvevio.viewmodels.recipebooks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.recipebooks.RepositoryRecipeBooks

class RecipeBooksViewModelFactory(private val repo: RepositoryRecipeBooks) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class lacking a public constructor taking exactly RepositoryRecipeBooks makes
        // reflection throw NoSuchMethodException.
        return modelClass.getConstructor(RepositoryRecipeBooks::class.java).newInstance(repo)
    }
}
