package com.melvevio.repository.store_subscription

import androidx.activity.result.ActivityResult
import com.dradeno.mexicanrecipes.data.models.subscriptions.SubscriptionProducts

// Definición de la interfaz StoreSubscriptionRepository
interface StoreSubscriptionRepository {
    // Función para obtener las suscripciones disponibles
    fun getSubscriptions()
    // Función para iniciar la compra de una suscripción
    fun buySubscription(productToPurchase: SubscriptionProducts)
    // Función para manejar el resultado de la compra
    fun handleStoreResult(result: ActivityResult?)
}
