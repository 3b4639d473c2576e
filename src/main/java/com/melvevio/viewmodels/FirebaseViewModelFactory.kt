/*
 * Builds ViewModels for ViewModelProvider, giving each one the single FirebaseRepository this
 * factory holds.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.firebase.FirebaseRepository

class FirebaseViewModelFactory(private val repo: FirebaseRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class without a public constructor taking exactly FirebaseRepository makes
        // getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(FirebaseRepository::class.java).newInstance(repo)
    }
}
