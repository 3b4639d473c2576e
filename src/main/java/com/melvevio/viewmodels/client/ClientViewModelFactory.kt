/*
 * Creates ViewModels through reflection, passing each the one ClientRepository held by this
 * factory.
 */
package com.melvevio.viewmodels.client

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.client.ClientRepository

class ClientViewModelFactory(private val repo: ClientRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing public constructor with exactly a ClientRepository parameter ends in
        // NoSuchMethodException.
        return modelClass.getConstructor(ClientRepository::class.java).newInstance(repo)
    }
}
