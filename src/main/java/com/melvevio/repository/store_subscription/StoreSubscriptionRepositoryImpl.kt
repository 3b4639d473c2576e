package com.melvevio.repository.store_subscription

import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProductDetails
import com.melvevio.data.remote.store_subscription.StoreSubscription
import com.dradeno.mexicanrecipes.data.models.subscriptions.SubscriptionProducts

// Definición de la implementación de la interfaz StoreSubscriptionRepository
class StoreSubscriptionRepositoryImpl(
    private val source: StoreSubscription
) : StoreSubscriptionRepository {

    // Implementación de la función para obtener suscripciones
    override fun getSubscriptions() {
        // Returns nothing; this only asks the source to query products, so callers cannot get a
        // result from this call.
        source.productInfo()
    }

    // Implementación de la función para iniciar la compra de una suscripción
    override fun buySubscription(product: SubscriptionProducts) {
        // Reads the current snapshot once; while it is null, the purchase does nothing and no
        // error is raised.
        val productDetailsDto = source.subscriptionsDetailsPlan.value
        productDetailsDto?.let { stateList ->
            for (productDetails: ProductDetails in stateList) {
                // Verifica si el ID del producto coincide
                if (product.id == productDetails.productId) {
                    // The offer token comes from the requested product and is paired with the
                    // store details that matched its id.
                    val flowParams = source.billingFlowParamsBuilder(
                        productDetails = productDetails, offerToken = product.productToken
                    )
                    source.buySubscription(flowParams)
                }
            }
        }
    }

    // Implementación de la función para manejar el resultado de la tienda
    override fun handleStoreResult(result: ActivityResult?) {
    }
}
