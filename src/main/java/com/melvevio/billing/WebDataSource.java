package com.melvevio.billing;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melvevio.data.ContentResource;

/**
 * The server side of the subscription data for DataRepository. The app's servers have no
 * subscription-status, content, transfer or instance-id service (its purchases are registered
 * through payment/google by StoreSubscription and Configuration), so these calls send nothing:
 * they are logged, and the content stays as it is until something posts it.
 */
public class WebDataSource {

    private static final String TAG = "WebDataSource";

    private static volatile WebDataSource INSTANCE = null;

    private final MutableLiveData<ContentResource> basicContent = new MutableLiveData<>();

    private WebDataSource() {
    }

    public static WebDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (WebDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The basic content; DataRepository forwards it to the app.
     */
    public LiveData<ContentResource> getBasicContent() {
        return basicContent;
    }

    /**
     * Fetch basic content.
     */
    public void updateBasicContent() {
        Log.d(TAG, "updateBasicContent: no content service");
    }

    /**
     * Fetch subscription data.
     */
    public void updateSubscriptionStatus() {
        Log.d(TAG, "updateSubscriptionStatus: no subscription-status service");
    }

    /**
     * Transfer subscription to this account.
     */
    public void postTransferSubscriptionSync(String sku, String purchaseToken) {
        Log.d(TAG, "postTransferSubscriptionSync: " + sku);
    }

    /**
     * Register Instance ID for Firebase Cloud Messaging.
     */
    public void postRegisterInstanceId(String instanceId) {
        Log.d(TAG, "postRegisterInstanceId");
    }

    /**
     * Unregister Instance ID for Firebase Cloud Messaging.
     */
    public void postUnregisterInstanceId(String instanceId) {
        Log.d(TAG, "postUnregisterInstanceId");
    }
}
