/*
 * Builds ViewModels for ViewModelProvider, passing each the same IdentityRepository kept in this
 * factory.
 */
package com.melvevio.viewmodels.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.identity.IdentityRepository

class IdentityViewModelFactory(private val repo: IdentityRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class must have a public constructor whose sole parameter is IdentityRepository, or
        // NoSuchMethodException follows.
        return modelClass.getConstructor(IdentityRepository::class.java).newInstance(repo)
    }
}
