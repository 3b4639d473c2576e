/*
 * Builds ViewModels for ViewModelProvider, handing each the single ServiceAuthRepository instance
 * kept by this factory.
 */
package com.melvevio.viewmodels.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dradeno.diabetes.domain.service_auth.ServiceAuthRepository

class AuthServiceViewModelFactory(private val repo: ServiceAuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must declare a public constructor taking exactly
        // ServiceAuthRepository, or getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(ServiceAuthRepository::class.java).newInstance(repo)
    }
}
