/*
 * Creates ViewModels on request, passing each the single PlannerRepository this factory keeps.
 */
package com.melvevio.viewmodels.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.menu_planner.PlannerRepository

class PlannerFactoryViewModel(private val repo: PlannerRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Without a public constructor taking exactly PlannerRepository, getConstructor throws
        // NoSuchMethodException for the requested class.
        return modelClass.getConstructor(PlannerRepository::class.java).newInstance(repo)
    }
}
