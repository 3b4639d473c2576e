/*
 * Wraps a Play Billing client tied to one Activity and reports its results through SingleLiveEvent
 * fields that observers watch. Construction starts the connection. A successful setup then
 * requests subscription product details and the purchases already owned, and the two answers
 * arrive in separate callbacks on this same object. Product details are flattened into
 * SubscriptionProducts entries, one per qualifying pricing phase. New purchases arrive in
 * onPurchasesUpdated, are posted for registration and are then acknowledged with retries. Callers
 * build flow parameters with billingFlowParamsBuilder and pass them to buySubscription, whose
 * final outcome comes back through onPurchasesUpdated.
 */
package com.melvevio.data.remote.store_subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.melvevio.Utils.KiwiLog
import com.melvevio.core.Resource
import com.melvevio.data.Models.subscriptions.SubscriptionRegister
import com.melvevio.ui.SingleLiveEvent
import com.renvovel.Constants
import com.dradeno.mexicanrecipes.data.models.subscriptions.FoundSubscription
import com.dradeno.mexicanrecipes.data.models.subscriptions.SubscriptionProducts

import java.text.NumberFormat
import java.text.ParsePosition

import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * The activity is used both to build the billing client and as the host for launchBillingFlow.
 * This object is registered as the listener for every billing callback, so all results land in the
 * overrides below.
 */
@Suppress("PrivatePropertyName")
class StoreSubscription(val activity: Activity) : PurchasesUpdatedListener,
    ProductDetailsResponseListener, BillingClientStateListener, PurchasesResponseListener,
    DefaultLifecycleObserver {

    /**
     * Sorts a raw billing response code into the categories that acknowledgePurchase and
     * onProductDetailsResponse branch on. A code in none of the sets, such as the 500 placeholder,
     * makes every property false.
     */
    @JvmInline
    private value class BillingResponse(val code: Int) {
        /**
         * ERROR and SERVICE_DISCONNECTED are the only codes that acknowledgePurchase waits on and
         * retries.
         */
        val isRecoverableError: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            ).contains(code)

        val isNonrecoverableError: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR
            ).contains(code)

        /**
         * USER_CANCELED is grouped here, so an acknowledgement that gets this code stops retrying
         * just as a nonrecoverable error does.
         */
        val isTerribleFailure: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED
            ).contains(code)

        val isOk: Boolean
            get() = code == BillingClient.BillingResponseCode.OK

        /**
         * ITEM_ALREADY_OWNED counts as success for acknowledgement, so an earlier acknowledgement
         * does not raise an error.
         */
        val canFailGracefully: Boolean
            get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
    }

    private val TAG: String = "StoreSubscription"
    private val billingClient: BillingClient
    /**
     * Holds the flattened offer list built in onProductDetailsResponse and is posted as
     * Resource.Success in every OK branch, including an empty list when no details are found.
     */
    val subscriptionList = SingleLiveEvent<Resource<List<SubscriptionProducts>>>()
    val intentStore = SingleLiveEvent<Intent>()
    val processSubscriptionMessage = SingleLiveEvent<String>()
    /**
     * Holds the raw ProductDetails list that a caller needs when it builds flow parameters with
     * billingFlowParamsBuilder.
     */
    val subscriptionsDetailsPlan = SingleLiveEvent<MutableList<ProductDetails>?>()
    /**
     * Gets an empty FoundSubscription when no purchases are owned, otherwise one value per owned
     * purchase.
     */
    val fetchPurchase = SingleLiveEvent<FoundSubscription>()
    /**
     * Fed from two paths: new purchases post original JSON, signature and token, while queried
     * owned purchases post only the JSON and signature.
     */
    val subscriptionToRegister = SingleLiveEvent<SubscriptionRegister>()
    val recoverSubscription = SingleLiveEvent<SubscriptionRegister>()


    init {
        // Registering this object as the purchases listener routes every launchBillingFlow outcome
        // to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this)
            .enablePendingPurchases().build()


        // The result of startConnection arrives in onBillingSetupFinished, which starts the
        // product and purchase queries.
        if (!billingClient.isReady) {
            KiwiLog.e("BillingClient: Star billing connection... ")
            billingClient.startConnection(this)
        }

    }

    /**
     * Builds one SUBS product entry for each id in Constants.googleProductsId. The answer comes
     * back asynchronously in onProductDetailsResponse.
     */
    fun productInfo() {
        Log.e("onProductInfo", "Info")
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            Constants.googleProductsId.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        ).build()


        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    /**
     * Returns only the code from launching the purchase screen. If the client is not ready this is
     * logged and the launch is still attempted. Whether the purchase went through is reported
     * later in onPurchasesUpdated.
     */
    fun buySubscription(billingParams: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            KiwiLog.e(
                TAG,
                "launchBillingFlow : BillingClient is not ready"
            )
        }
        val billingResult: BillingResult = billingClient.launchBillingFlow(
            activity, billingParams
        )
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        KiwiLog.e(
            TAG,
            "launchBillingFlow: BillingResponse $responseCode $debugMessage"
        )

        return responseCode

    }

    /**
     * Only OK purchases are posted and acknowledged. ITEM_ALREADY_OWNED, DEVELOPER_ERROR and
     * USER_CANCELED are logged, and any other code does nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.apply {
                    try {
                        for (purchase in this) {
                            val signature = purchase.signature
                            val original = purchase.originalJson
                            // Each purchase is posted for registration before any acknowledgement
                            // is tried, so registration does not depend on acknowledgement
                            // succeeding.
                            subscriptionToRegister.postValue(
                                SubscriptionRegister(
                                    original,
                                    signature,
                                    purchase.purchaseToken
                                )
                            )

                            Log.e(
                                "data",
                                "subscripciones, ${purchase.isAcknowledged} \n$purchase"
                            )

                        }
                        // acknowledgePurchase is a suspend function and this callback is not, so
                        // the tokens are acknowledged one at a time on the calling thread. With
                        // backoff this can block for several seconds.
                        runBlocking {
                            for (purchase in this@apply) {
                                acknowledgePurchase(purchaseToken = purchase.purchaseToken)
                            }
                        }
                    } catch (E: Exception) {
                        Log.e("Aknowledge", "Aknowledge exception $E")
                    }
                } ?: Log.d(TAG, "onPurchasesUpdated: null purchase list").run {
                    Log.e("", "processPurchases: with no purchases")
                }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Log.i(
                TAG,
                "onPurchasesUpdated: The user already owns this item"
            )

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> Log.e(
                TAG,
                "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
            )

            BillingClient.BillingResponseCode.USER_CANCELED -> Log.i(
                TAG,
                "onPurchasesUpdated: User canceled the purchase"
            )
        }
    }

    /**
     * On OK, publishes the raw details and a list of offers. Failure codes are only logged and no
     * value is posted.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val response = BillingResponse(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        when {
            response.isOk -> {
                val productsInfo = mutableListOf<SubscriptionProducts>()
                val expectedProductsCount = Constants.googleProductsId.size
                // An empty result still posts an empty Success, so observers can stop waiting.
                if (productDetailsList.isEmpty()) {
                    subscriptionList.postValue(Resource.Success(productsInfo))
                    Log.e(
                        TAG,
                        "onProductDetailsResponse: " +
                                "Expected $expectedProductsCount, Found null ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    subscriptionsDetailsPlan.postValue(productDetailsList)

                    subscriptionList.postValue(Resource.Success(productsInfo))


                    // A product with exactly one offer gets one entry for each pricing phase of
                    // that offer, all with the same offer token. For example, two phases give two
                    // entries. Products with several offers go to the else branch.
                    productDetailsList.forEach { product ->
                        if (product.subscriptionOfferDetails?.size == 1) {
                            product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.forEach {
                                productsInfo.add(
                                    SubscriptionProducts(
                                        product.name,
                                        it.formattedPrice,
                                        product.productId,
                                        "7 days",
                                        mutableListOf(),
                                        product.subscriptionOfferDetails?.get(0)?.offerToken!!
                                    )
                                )
                            }
                        } else {
                            // Offers with a null offerId are skipped and logged. For the other
                            // offers, only phases whose formatted price passes isNumeric are kept.
                            // A product with no offer details adds nothing.
                            product.subscriptionOfferDetails?.forEach { offer ->
                                offer.pricingPhases.pricingPhaseList.forEach {
                                    if (offer.offerId != null) {
                                        if (isNumeric(it.formattedPrice)) {
                                            productsInfo.add(
                                                SubscriptionProducts(
                                                    product.name,
                                                    it.formattedPrice,
                                                    product.productId,
                                                    "7 days",
                                                    mutableListOf(),
                                                    offer.offerToken
                                                )
                                            )
                                        }
                                    } else {
                                        Log.e(
                                            "fail",
                                            "ofert_id${isNumeric(it.formattedPrice)} ${it.formattedPrice}"
                                        )
                                    }
                                }
                            }

                        }
                    }

                    // A count that does not match the requested id count is only logged. The
                    // partial list is still posted.
                    val expectedProductsFound = productDetailsList.size == expectedProductsCount
                    if (expectedProductsFound) {
                        Log.i(
                            TAG,
                            "onProductDetailsResponse: Found " +
                                    "${productDetailsList.size} ProductDetails"
                        )
                    } else {
                        Log.e(
                            TAG,
                            "onProductDetailsResponse: Expected " +
                                    "$expectedProductsCount, Found ${productDetailsList.size} ProductDetails. Check " +
                                    "to see if the products you requested are correctly " +
                                    "published in the Google Play Console."
                        )
                    }
                }

                // Posts the list again after the loop has filled it, so observers get the complete
                // set of offers.
                subscriptionList.postValue(Resource.Success(productsInfo))
            }
            response.isTerribleFailure -> {
                // These response codes are not expected.
                Log.wtf(TAG, "onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            }
            else -> {
                // Recoverable and nonrecoverable codes end up here and are only logged. Product
                // details are not requested again.
                Log.e(TAG, "onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            }
        }
    }

    /**
     * Only logs. Reconnection happens in queryPurchases when it finds the client not ready.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $debugMessage")
        // Both queries are sent without waiting for each other, so their callbacks can arrive in
        // either order. A setup that is not OK starts neither query.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            productInfo()

            runBlocking {
                queryPurchases()
            }
        }
    }

    /**
     * If the client is not ready, a new connection is started and the query is still sent right
     * after it. Results arrive in onQueryPurchasesResponse.
     */
    private fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        Log.e(TAG, "queryPurchases: Async... ")
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build(),
            this
        )
    }

    /**
     * Wraps one product and one of its offers. The offerToken is expected to belong to
     * productDetails, such as the token kept in a SubscriptionProducts entry.
     */
    fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            ).build()
    }

    /**
     * Makes up to three attempts. It returns true on OK or ITEM_ALREADY_OWNED, stops at once on
     * nonrecoverable or terrible codes, and otherwise tries again. It throws when the loop ends
     * without a success, which onPurchasesUpdated catches.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

        for (retryCount in 1..3) {
            var bResult: BillingResult? = null
            // 500 stands for "no answer from the billing client yet"
            var response = BillingResponse(500)
            billingClient.acknowledgePurchase(params) {
                response = BillingResponse(it.responseCode)
                bResult = it
            }
            Log.e("on", "Acknowle")
            // This reads whatever the callback has stored in response so far. A code that matches
            // none of the branches goes straight to the next attempt with no delay.
            when {
                response.isOk -> {
                    Log.e(TAG, "Acknowledge success - token: $purchaseToken")
                    return true
                }
                response.canFailGracefully -> {
                    Log.e(TAG, "Token $purchaseToken is already owned.")
                    return true
                }
                response.isRecoverableError -> {
                    // Backoff is 2^retryCount × 500 ms, so 1000, 2000 and 4000 ms for attempts 1
                    // to 3. The third wait still happens before the loop ends and throws.
                    delay(2.0.pow(retryCount.toDouble()).toLong() * 500L)
                    // The retry message is logged only when another attempt will follow.
                    if (retryCount < 3) {
                        Log.e(
                            TAG,
                            "Retrying(${retryCount}) to acknowledge for token " +
                                    "$purchaseToken - code: ${bResult!!.responseCode}, " +
                                    "message: ${bResult!!.debugMessage}"
                        )
                    }
                }
                response.isNonrecoverableError || response.isTerribleFailure -> {
                    Log.e(
                        TAG,
                        "Failed to acknowledge for token $purchaseToken - " +
                                "code: ${bResult!!.responseCode}, message: ${bResult!!.debugMessage}"
                    )
                    break
                }
            }
        }
        // Reached after a break on a fatal code, or after three attempts that did not succeed.
        throw Exception("Failed to acknowledge the purchase!")
    }

    /**
     * Only logs how many purchases are acknowledged and how many are not. It changes no state.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        purchasesList.forEach { purchase ->
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.e(
            "AcknowledgementStatus", "logAcknowledgementStatus: acknowledged=$ack_yes " +
                    "unacknowledged=$ack_no"
        )
    }

    /**
     * The BillingResult is not examined, and only the list decides what is posted. Owned purchases
     * are reported and posted for registration here but are not acknowledged.
     */
    override fun onQueryPurchasesResponse(billing: BillingResult, purchases: MutableList<Purchase>) {

        Log.e("purchases", purchases.toString())
        if (purchases.isEmpty()) {
            Log.d("QueryPurchasesResponse", "processPurchases: with no purchases")
            fetchPurchase.postValue(FoundSubscription())

        } else {
            Log.d("QueryPurchasesResponse", "found : ${purchases.size} purchase(s)")
            Log.d("QueryPurchasesResponse", "found : ${purchases[0]} purchase(s)")

            // Each FoundSubscription carries the total purchase count and only the first product
            // id of that purchase.
            purchases.forEach { purchase ->
                fetchPurchase.postValue(
                    FoundSubscription(
                        size = purchases.size,
                        acknowledged = purchase.isAcknowledged,
                        purchase.purchaseToken,
                        purchase.toString(),
                        productID = purchase.products[0],
                        signature = purchase.signature,
                        originalJson = purchase.originalJson
                    )
                )
                subscriptionToRegister.postValue(
                    SubscriptionRegister(
                        purchase.originalJson,
                        purchase.signature
                    )
                )
            }
            logAcknowledgementStatus(purchases)
        }
    }

    /**
     * Opens the store's subscription management page for productId with ACTION_VIEW through the
     * given activity. A null activity makes this a no-op.
     */
    fun showSubscription(activity: Activity?, productId: String) {
        activity?.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=$productId" +
                                "&package=com.renvovel"
                    )
                )
        )
    }

    /**
     * Drops the first character, which is taken to be a currency symbol, and accepts the price
     * only if the default-locale NumberFormat consumes all of the rest. With "." as the decimal
     * separator, "$4.99" gives "4.99", pos.index reaches 4 and the result is true. "US$4.99"
     * leaves "S$4.99", parsing stops at 0 and the result is false. An empty string throws from
     * substring.
     */
    private fun isNumeric(price: String) = price.substring(1).run {
        val pos = ParsePosition(0)
        NumberFormat.getInstance().parse(this, pos)
        length == pos.index
    }

}
