/*
 * Builds ViewModels for ViewModelProvider, giving every one the same ServicesV2 repository stored
 * here.
 */
package com.melvevio.viewmodels.pending_services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.pending_services.ServicesV2

class ServicesV2ViewModelFactory(private val repo: ServicesV2) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reflection needs a public constructor with exactly one ServiceV2-typed parameter;
        // otherwise NoSuchMethodException is thrown.
        return modelClass.getConstructor(ServicesV2::class.java).newInstance(repo)
    }
}
