package com.melvevio.billing;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvevio.ui.SingleLiveEvent;

import java.util.List;
import java.util.Map;

/**
 * Drives the purchase of the subscription: buyBasic() either asks the screen to open the Play
 * Store subscriptions page (the SKU is already bought on this device) or posts the
 * BillingFlowParams that the screen hands to BillingClientLifecycle.launchBillingFlow. Without
 * the SKU's details from Google Play nothing is posted.
 */
public class BillingViewModel extends AndroidViewModel {

    private static final String TAG = "BillingViewModel";

    /**
     * Local billing purchase data.
     */
    private MutableLiveData<List<Purchase>> purchases;

    /**
     * SkuDetails for all known SKUs.
     */
    private MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails;

    /**
     * Send an event when the Activity needs to buy something.
     */
    public SingleLiveEvent<BillingFlowParams> buyEvent = new SingleLiveEvent<>();

    /**
     * Send an event when the UI should open the Google Play
     * Store for the user to manage their subscriptions.
     */
    public SingleLiveEvent<String> openPlayStoreSubscriptionsEvent = new SingleLiveEvent<>();

    public BillingViewModel(@NonNull Application application) {
        super(application);
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(application);
        purchases = billingClientLifecycle.purchases;
        skusWithSkuDetails = billingClientLifecycle.skusWithSkuDetails;
    }

    public MutableLiveData<Map<String, SkuDetails>> getSkusWithSkuDetails() {
        return skusWithSkuDetails;
    }

    /**
     * Open the Play Store subscription center when the subscription is already owned on this
     * device, otherwise buy it.
     */
    public void buyBasic() {
        boolean hasBasic = deviceHasGooglePlaySubscription(purchases.getValue(), BillingClientLifecycle.BASIC_SKU);
        Log.d(TAG, "hasBasic: " + hasBasic);
        if (hasBasic) {
            openPlayStoreSubscriptionsEvent.postValue(BillingClientLifecycle.BASIC_SKU);
        } else {
            buy(BillingClientLifecycle.BASIC_SKU);
        }
    }

    /**
     * Use the Google Play Billing APIs to make a purchase.
     */
    private void buy(String sku) {
        Map<String, SkuDetails> skuDetailsMap = skusWithSkuDetails.getValue();
        SkuDetails skuDetails = skuDetailsMap == null ? null : skuDetailsMap.get(sku);
        if (skuDetails == null) {
            Log.e(TAG, "Could not find SkuDetails to make purchase.");
            return;
        }
        BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        buyEvent.postValue(billingParams);
    }

    /**
     * Returns true if the SKU is among the Google Play purchases of this device.
     */
    private boolean deviceHasGooglePlaySubscription(List<Purchase> purchases, String sku) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(sku)) {
                    return true;
                }
            }
        }
        return false;
    }
}
