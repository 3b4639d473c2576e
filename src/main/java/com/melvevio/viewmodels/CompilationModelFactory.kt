/*
 * Builds view models by reflection, passing each one the compilation repository given to this
 * factory.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvevio.repository.compilations.CompilationRepository

class CompilationModelFactory(private val repo: CompilationRepository)
    :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requires a public constructor that takes exactly one CompilationRepository.
        return modelClass.getConstructor(CompilationRepository::class.java).newInstance(repo)
    }
}
