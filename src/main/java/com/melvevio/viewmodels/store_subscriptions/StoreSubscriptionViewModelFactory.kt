/*
 * Creates ViewModels on request, handing every one the single StoreSubscriptionRepository instance
 * kept in this factory.
 */
package com.melvevio.viewmodels.store_subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.store_subscription.StoreSubscriptionRepository

class StoreSubscriptionViewModelFactory(private val repo: StoreSubscriptionRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must declare a public constructor whose sole parameter is
        // StoreSubscriptionRepository, or getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(StoreSubscriptionRepository::class.java).newInstance(repo)
    }
}
