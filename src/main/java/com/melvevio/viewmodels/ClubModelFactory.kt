/*
 * Builds view models by reflection, passing each one the repository given to this factory.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvevio.repository.clubkiwi.ClubRepository

class ClubModelFactory(private val repo: ClubRepository)
    :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requires a public constructor that takes exactly one ClubRepository.
        return modelClass.getConstructor(ClubRepository::class.java).newInstance(repo)
    }

}
