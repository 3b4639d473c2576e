package com.melvevio.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.List;

/**
 * Sets up the connection to Google Play billing for the screens that query products, purchase
 * them and determine what the user already owns. It keeps the in-app billing v3 helper's calls
 * (startSetup, queryInventoryAsync, launchPurchaseFlow, handleActivityResult, dispose) and runs
 * them on the Play Billing Library's BillingClient. Purchases count only when their signature
 * checks out against the app's public key. Where Google Play is missing the setup finishes with
 * BILLING_UNAVAILABLE and the listener is still called, so the app goes on without billing.
 */
public class IabHelper implements PurchasesUpdatedListener {

    private static final String TAG = "IabHelper";

    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    // IAB Helper error codes
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;

    // Item types
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    // Is setup done?
    boolean mSetupDone = false;

    // Has this object been disposed of? (If so, we should ignore callbacks, etc)
    boolean mDisposed = false;

    Context mContext;

    // Public key for verifying signature, in base64 encoding
    String mSignatureBase64;

    BillingClient mBillingClient;

    // The listener registered on launchPurchaseFlow, which we have to call back when
    // the purchase finishes
    OnIabPurchaseFinishedListener mPurchaseListener;

    final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates an instance. After creation, it will not yet be ready to use. You must perform
     * setup by calling {@link #startSetup} and wait for setup to complete. This constructor does
     * not block and is safe to call from a UI thread.
     *
     * @param ctx             Your application or Activity context. Needed to bind to the in-app billing service.
     * @param base64PublicKey Your application's public key, encoded in base64.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Callback for setup process. This listener's {@link #onIabSetupFinished} method is called
     * when the setup process is complete.
     */
    public interface OnIabSetupFinishedListener {
        /**
         * Called to notify that setup is complete.
         *
         * @param result The result of the setup process.
         */
        void onIabSetupFinished(IabResult result);
    }

    /**
     * Starts the setup process. This will start up the setup process asynchronously. You will be
     * notified through the listener when the setup process is complete. This method is safe to
     * call from a UI thread.
     *
     * @param listener The listener to notify when the setup process is complete.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (mDisposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");

        Log.d(TAG, "Starting in-app billing setup.");
        mBillingClient = BillingClient.newBuilder(mContext).setListener(this)
                .enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (mDisposed) return;
                int response = billingResult.getResponseCode();
                if (response == BillingClient.BillingResponseCode.OK) {
                    mSetupDone = true;
                    if (listener != null) {
                        listener.onIabSetupFinished(new IabResult(response, "Setup successful."));
                    }
                } else {
                    if (listener != null) {
                        listener.onIabSetupFinished(new IabResult(response,
                                "Error checking for billing support. " + billingResult.getDebugMessage()));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected.");
                mSetupDone = false;
            }
        });
    }

    /**
     * Dispose of object, releasing resources. It's very important to call this method when you
     * are done with this object. It will release any resources used by it such as service
     * connections. Naturally, once the object is disposed of, it can't be used again.
     */
    public void dispose() {
        Log.d(TAG, "Disposing.");
        mSetupDone = false;
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        mDisposed = true;
        mContext = null;
        mBillingClient = null;
    }

    /**
     * Handles an activity result that's part of the purchase flow in in-app billing. The Play
     * Billing Library delivers purchase results through {@link #onPurchasesUpdated}, and this
     * helper starts no activity for a result, so no request code is its own: it returns false
     * and the activity handles the result itself.
     *
     * @return Returns true if the result was related to a purchase flow and was handled;
     * false if the result was not related to a purchase, in which case you should
     * handle it normally.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Callback that notifies when a purchase is finished.
     */
    public interface OnIabPurchaseFinishedListener {
        /**
         * Called to notify that an in-app purchase finished. If the purchase was successful,
         * then the sku parameter specifies which item was purchased. If the purchase failed,
         * the sku and extraData parameters may or may not be null, depending on how far the purchase
         * process went.
         *
         * @param result The result of the purchase.
         * @param info   The purchase information (null if purchase failed)
         */
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Initiate the UI flow for an in-app purchase. Call this method to initiate an in-app purchase,
     * which will involve bringing up the Google Play screen. The result is delivered to the
     * listener once the Play Billing Library reports the purchase.
     *
     * @param act         The calling activity.
     * @param sku         The sku of the item to purchase.
     * @param requestCode A request code (kept for the caller; Google Play's screen answers through
     *                    the Play Billing Library, not onActivityResult).
     * @param listener    The listener to notify when the purchase process finishes
     */
    public void launchPurchaseFlow(final Activity act, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener) {
        checkSetupDone("launchPurchaseFlow");
        Log.d(TAG, "Constructing buy intent for " + sku + ", item type: " + ITEM_TYPE_INAPP);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(final BillingResult billingResult, final List<ProductDetails> productDetailsList) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDisposed) return;
                        int response = billingResult.getResponseCode();
                        if (response != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Unable to buy item, Error response: " + response);
                            if (listener != null) listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                            return;
                        }
                        if (productDetailsList == null || productDetailsList.isEmpty()) {
                            if (listener != null) listener.onIabPurchaseFinished(new IabResult(
                                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Unable to buy item: " + sku + " is not available"), null);
                            return;
                        }
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsList.get(0))
                                                .build()))
                                .build();
                        mPurchaseListener = listener;
                        BillingResult launchResult = mBillingClient.launchBillingFlow(act, flowParams);
                        if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            mPurchaseListener = null;
                            if (listener != null) listener.onIabPurchaseFinished(new IabResult(
                                    launchResult.getResponseCode(), "Unable to buy item"), null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Called by the Play Billing Library when a purchase flow ends. Each purchase is checked
     * against the app's public key before it is reported as bought.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
        final OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        if (listener == null || mDisposed) return;
        int response = billingResult.getResponseCode();
        if (response != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchashing item."), null);
            return;
        }
        for (com.android.billingclient.api.Purchase p : purchases) {
            Purchase purchase;
            try {
                purchase = new Purchase(ITEM_TYPE_INAPP, p.getOriginalJson(), p.getSignature());
            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse purchase data.");
                listener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.ERROR, "Failed to parse purchase data."), null);
                continue;
            }
            if (!verifyPurchase(mSignatureBase64, p.getOriginalJson(), p.getSignature())) {
                Log.e(TAG, "Purchase signature verification FAILED for sku " + purchase.getSku());
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED,
                        "Signature verification failed for sku " + purchase.getSku()), purchase);
                continue;
            }
            Log.d(TAG, "Purchase signature successfully verified.");
            listener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.OK, "Success"), purchase);
        }
    }

    /**
     * Listener that notifies when an inventory query operation completes.
     */
    public interface QueryInventoryFinishedListener {
        /**
         * Called to notify that an inventory query operation completed.
         *
         * @param result The result of the operation.
         * @param inv    The inventory.
         */
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Asynchronous wrapper for inventory query: asks Google Play for the owned in-app items and
     * subscriptions and reports those whose signature checks out. This method is safe to call
     * from a UI thread.
     *
     * @param listener The listener to notify when the refresh operation completes.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        final Inventory inv = new Inventory();
        queryPurchases(ITEM_TYPE_INAPP, inv, new Runnable() {
            @Override
            public void run() {
                queryPurchases(ITEM_TYPE_SUBS, inv, new Runnable() {
                    @Override
                    public void run() {
                        if (!mDisposed && listener != null) {
                            listener.onQueryInventoryFinished(new IabResult(BillingClient.BillingResponseCode.OK, "Inventory refresh successful."), inv);
                        }
                    }
                }, listener);
            }
        }, listener);
    }

    private void queryPurchases(final String itemType, final Inventory inv, final Runnable next,
                                final QueryInventoryFinishedListener listener) {
        Log.d(TAG, "Querying owned items, item type: " + itemType);
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(itemType).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(final BillingResult billingResult, final List<com.android.billingclient.api.Purchase> purchases) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mDisposed) return;
                                int response = billingResult.getResponseCode();
                                if (response != BillingClient.BillingResponseCode.OK) {
                                    if (listener != null) listener.onQueryInventoryFinished(new IabResult(response,
                                            "Error refreshing inventory (querying owned items)."), null);
                                    return;
                                }
                                if (purchases != null) {
                                    for (com.android.billingclient.api.Purchase p : purchases) {
                                        if (verifyPurchase(mSignatureBase64, p.getOriginalJson(), p.getSignature())) {
                                            try {
                                                inv.addPurchase(new Purchase(itemType, p.getOriginalJson(), p.getSignature()));
                                            } catch (JSONException e) {
                                                Log.e(TAG, "Failed to parse purchase data.");
                                            }
                                        } else {
                                            Log.w(TAG, "Purchase signature verification **FAILED**. Not adding item.");
                                        }
                                    }
                                }
                                next.run();
                            }
                        });
                    }
                });
    }

    void checkSetupDone(String operation) {
        if (!mSetupDone) {
            Log.e(TAG, "Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Verifies that the data was signed with the given signature, and returns the verified
     * purchase. The data is in JSON format and signed with a private key. An empty or missing
     * key, data or signature fails the check.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData      the signed JSON string (signed, not encrypted)
     * @param signature       the signature for the data, signed with the private key
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                Log.e(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}
