/*
 * Passes the screen's subscription store actions straight to StoreSubscriptionRepository: listing
 * products, starting a purchase and handing back the store activity's result, with no state of its
 * own.
 */
package com.melvevio.viewmodels.store_subscriptions

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import com.melvevio.repository.store_subscription.StoreSubscriptionRepository
import com.dradeno.mexicanrecipes.data.models.subscriptions.SubscriptionProducts

class StoreSubscriptionViewModel(private val repo:StoreSubscriptionRepository) : ViewModel() {

    fun getSubscriptions(){
        repo.getSubscriptions()
    }

    fun buySubscription(product: SubscriptionProducts){
        repo.buySubscription(product)
    }

    /**
     * A null result is passed on to the repository unchecked.
     */
    fun handleStoreResult(result:ActivityResult?){
        repo.handleStoreResult(result)
    }
}
