/*
 * Creates ViewModels through reflection, handing each the one RepositoryPayments instance this
 * factory holds.
 */
package com.melvevio.viewmodels.payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.payments.RepositoryPayments

class PaymentsViewModelFactory(private val repo: RepositoryPayments) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class lacking a public constructor taking exactly RepositoryPayments makes
        // getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(RepositoryPayments::class.java).newInstance(repo)
    }
}
