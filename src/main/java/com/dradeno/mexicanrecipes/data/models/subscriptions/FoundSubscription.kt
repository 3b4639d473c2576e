/*
 * Immutable value holder for purchase data; every field has a default, so it can be built without
 * arguments.
 */
package com.dradeno.mexicanrecipes.data.models.subscriptions

data class FoundSubscription(val size :Int=0,
    val acknowledged: Boolean =false,
    val purchaseToken: String = "",
    val receipt :String="",
    val productID :String="",
    val signature: String="",
    val originalJson: String = "")
