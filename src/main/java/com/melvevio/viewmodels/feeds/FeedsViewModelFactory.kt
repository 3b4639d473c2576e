/*
 * Creates ViewModels on request, each receiving the single FeedsRepository this factory holds.
 */
package com.melvevio.viewmodels.feeds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.feeds.FeedsRepository

class FeedsViewModelFactory(private val repo: FeedsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Without a public constructor taking exactly FeedsRepository, reflection throws
        // NoSuchMethodException.
        return modelClass.getConstructor(FeedsRepository::class.java).newInstance(repo)
    }
}
