package com.melvevio.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Sets up the connection to Google Play billing for the screens that query products, purchase
 * them and determine what the user already owns. It keeps the in-app billing v3 helper's calls
 * (startSetup, dispose, handleActivityResult) and runs them on the Play Billing Library's
 * BillingClient. Where Google Play is missing the setup finishes with BILLING_UNAVAILABLE and the
 * listener is still called, so the app goes on without billing.
 */
public class IabHelper implements PurchasesUpdatedListener {

    private static final String TAG = "IabHelper";

    // Is setup done?
    boolean mSetupDone = false;

    // Has this object been disposed of? (If so, we should ignore callbacks, etc)
    boolean mDisposed = false;

    Context mContext;

    // Public key for verifying signature, in base64 encoding
    String mSignatureBase64;

    BillingClient mBillingClient;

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
     * This helper launches no purchase flow, so updates only get logged here.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
    }
}
