/*
 * Builds ViewModels for ViewModelProvider, giving each the same SuggestedRepository this factory
 * stores.
 */
package com.melvevio.viewmodels.suggested

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.suggested.SuggestedRepository

class SuggestedViewModelFactory(private val repo: SuggestedRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Without a public constructor taking exactly SuggestedRepository, reflection throws
        // NoSuchMethodException for the requested class.
        return modelClass.getConstructor(SuggestedRepository::class.java).newInstance(repo)
    }
}
