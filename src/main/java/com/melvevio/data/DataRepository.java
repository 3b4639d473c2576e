package com.melvevio.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.melvevio.Entities.SubscriptionStatus;
import com.melvevio.billing.BillingClientLifecycle;
import com.melvevio.billing.WebDataSource;
import com.melvevio.data.disk.LocalDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repository module for handling data operations.
 */
public class DataRepository {

    /**
     * volatile so the double-checked locking never hands another thread a partly built instance.
     */
    private static volatile DataRepository INSTANCE;

    private final LocalDataSource localDataSource;
    private final BillingClientLifecycle billingClientLifecycle;
    private final WebDataSource webDataSource;

    private MediatorLiveData<List<SubscriptionStatus>> subscriptions = new MediatorLiveData<>();
    private MediatorLiveData<ContentResource> basicContent = new MediatorLiveData<>();

    private DataRepository(final LocalDataSource localDataSource, final WebDataSource webDataSource,
                           final BillingClientLifecycle billingClientLifecycle) {
        this.localDataSource = localDataSource;
        this.webDataSource = webDataSource;
        this.billingClientLifecycle = billingClientLifecycle;

        // Forward the content from the network to the app
        basicContent.addSource(webDataSource.getBasicContent(), new Observer<ContentResource>() {
            @Override
            public void onChanged(@Nullable ContentResource contentResource) {
                basicContent.postValue(contentResource);
            }
        });

        // Populate the data from the local DB to the app
        subscriptions.addSource(localDataSource.subscriptions, new Observer<List<SubscriptionStatus>>() {
            @Override
            public void onChanged(@Nullable List<SubscriptionStatus> subscriptionList) {
                Log.d("Repository", "Subscriptions updated: " + (subscriptionList == null ? 0 : subscriptionList.size()));
                subscriptions.postValue(subscriptionList);
            }
        });
        // Populate the data from BillingClientLifecycle to the app
        subscriptions.addSource(billingClientLifecycle.purchases, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchaseList) {
                // Purchases arriving before the first subscription list is observed are not
                // applied. The list is changed in place and written back only when some entry's
                // local-purchase flag flipped.
                List<SubscriptionStatus> subsList = subscriptions.getValue();
                if (subsList != null) {
                    if (updateLocalPurchaseTokens(subsList, purchaseList)) {
                        localDataSource.updateSubscriptions(subsList);
                    }
                }
            }
        });
    }

    public static DataRepository getInstance(final LocalDataSource localDataSource,
                                             final WebDataSource webDataSource,
                                             final BillingClientLifecycle billingClientLifecycle) {
        // Arguments are used only on the first call; later calls ignore them and return the
        // existing instance.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(localDataSource, webDataSource, billingClientLifecycle);
                }
            }
        }
        return INSTANCE;
    }

    public MediatorLiveData<List<SubscriptionStatus>> getSubscriptions() {
        return subscriptions;
    }

    public MediatorLiveData<ContentResource> getBasicContent() {
        return basicContent;
    }

    /**
     * Updates the entities from network, merged with the current subscriptions and local purchases.
     */
    public void updateSubscriptionsFromNetwork(final List<SubscriptionStatus> networkSubscriptions) {
        // Use the list of current subscriptions to merge local values (if any) before inserting.
        final List<SubscriptionStatus> mergedSubscriptions = mergeSubscriptionsAndPurchases(
                subscriptions.getValue(), networkSubscriptions, billingClientLifecycle.purchases.getValue());

        // Acknowledge the purchase tokens of the subscriptions returned by the server.
        if (networkSubscriptions != null) {
            acknowledgeRegisteredPurchaseTokens(networkSubscriptions);
        }

        // Update the local database with the merged subscriptions.
        localDataSource.updateSubscriptions(mergedSubscriptions);

        // Premium is decided only from the server list: any entry with sku
        // subscription_kiwipro_42. When the server list is null, the DB still gets the merged
        // list, and the content is left as is.
        if (networkSubscriptions != null) {
            // Here we primarily use the subscriptions from the server to determine if the
            // user got premium content or not.
            boolean hasSubPremium = false;
            for (final SubscriptionStatus subscription : networkSubscriptions) {
                if ("subscription_kiwipro_42".equals(subscription.sku)) {
                    hasSubPremium = true;
                }
            }
            // Clear the current HTML value. This ensures the fragments don't retain the previous
            // state of the HTML.
            basicContent.postValue(null);
            // Content is posted null first so observers drop stale HTML before a refresh.
            // postValue keeps only the latest pending value, so observers may see just the last of
            // several quick posts.
            if (hasSubPremium) {
                // Refresh HTML from the network
                webDataSource.updateBasicContent();
            } else {
                // We know this user doesn't have content. Clear the current HTML value.
                basicContent.postValue(null);
            }
        }
    }

    private void acknowledgeRegisteredPurchaseTokens(
            final List<SubscriptionStatus> networkSubscriptions) {
        for (final SubscriptionStatus subscription : networkSubscriptions) {
            final String purchaseToken = subscription.purchaseToken;
            // The token may be one set by the merge step, since it updates networkSubscriptions in
            // place first.
            billingClientLifecycle.acknowledgePurchase(purchaseToken);
        }
    }

    /**
     * Merges the subscription information with those from another source, including local purchases
     * and items queried from Google Play.
     *
     * @param oldList The current subscriptions.
     * @param networkList The list of fresh subscriptions from the network.
     * @param purchaseList The list of subscriptions currently purchased from Google Play.
     * @return List of merged objects from all sources.
     */
    private List<SubscriptionStatus> mergeSubscriptionsAndPurchases(
            @Nullable List<SubscriptionStatus> oldList,
            @Nullable List<SubscriptionStatus> networkList,
            @Nullable List<Purchase> purchaseList) {
        // Start with the list of subscriptions from the network.
        // In this case, we only need to add local purchases to the list.
        final List<SubscriptionStatus> mergedList = new ArrayList<>();
        if (purchaseList != null) {
            // This changes the network entries themselves, so their flags and tokens are updated
            // both in the copy below and in the later acknowledgement.
            updateLocalPurchaseTokens(networkList, purchaseList);
        }

        if (networkList != null) {
            Collections.addAll(mergedList, networkList.toArray(new SubscriptionStatus[0]));
        }

        // An old entry is kept only if it is owned, a local purchase, and still in Google Play
        // with the same first SKU and token, and the server list has no entry with its sku.
        // Example: old A (local, token T), Play has A/T, server lacks A, so A is kept; if the
        // server has A, only the server entry remains.
        if (purchaseList != null && oldList != null) {
            // Check if the old list has any local purchases made (updated from the Google Play library)
            for (final SubscriptionStatus oldSubscription : oldList) {
                if (oldSubscription.subAlreadyOwned && oldSubscription.isLocalPurchase) {
                    for (final Purchase purchase : purchaseList) {
                        if (purchase.getSkus().get(0).equals(oldSubscription.sku)
                                && purchase.getPurchaseToken().equals(oldSubscription.purchaseToken)) {
                            boolean isMatch = false;
                            // Now look in the new list, and see if there's a match.
                            if (networkList != null) {
                                for (final SubscriptionStatus networkSubscription : networkList) {
                                    if (TextUtils.equals(networkSubscription.sku, oldSubscription.sku)) {
                                        isMatch = true;
                                    }
                                }
                            }
                            if (!isMatch) {
                                mergedList.add(oldSubscription);
                            }
                        }
                    }
                }
            }
        }
        // Never null; it is empty when the server list is null and no old local purchase
        // qualifies.
        return mergedList;
    }

    /**
     * Update the local subscriptions from the local purchase token. This is useful for when
     * there are subscriptions that the server has yet to authorize, but good to display locally
     * on the screen.
     *
     * @param entitlementList The list of entitlements fetched remotely.
     *
     * @param purchaseList The list of current purchases fetched from the BillingClient.
     *
     * @return true if an update has taken place, and false if no changes to underlying data
     * has been made.
     */
    private boolean updateLocalPurchaseTokens(final List<SubscriptionStatus> entitlementList,
                                              final List<Purchase> purchaseList) {
        boolean hasUpdatedLocalData = false;
        if (entitlementList != null) {
            for (final SubscriptionStatus subscription : entitlementList) {
                String newPurchaseToken = subscription.purchaseToken;
                boolean newIsLocalPurchase = false;
                if (purchaseList != null) {
                    for (final Purchase purchase : purchaseList) {
                        // When several purchases share the sku, the last one's token wins.
                        if (TextUtils.equals(subscription.sku, purchase.getSkus().get(0))) {
                            newPurchaseToken = purchase.getPurchaseToken();
                            newIsLocalPurchase = true;
                        }
                    }
                }
                // The token changes only together with the flag. Example: entry A has flag false
                // and Play has purchase A/T, so the flag becomes true, the token becomes T, and
                // the method returns true. If A later leaves Play, the flag goes false but the
                // token stays T.
                if (subscription.isLocalPurchase != newIsLocalPurchase) {
                    subscription.isLocalPurchase = newIsLocalPurchase;
                    // Only update the purchaseToken if isLocalPurchase changes.
                    subscription.purchaseToken = newPurchaseToken;
                    hasUpdatedLocalData = true;
                }
            }
        }
        return hasUpdatedLocalData;
    }

    /**
     * Called by pull-to-refresh in the UI.
     */
    public void fetchSubscriptions() {
        webDataSource.updateSubscriptionStatus();
    }

    /**
     * Logs a purchase once it has been made; nothing is sent to the server.
     */
    public void registerSubscription(String sku, String purchaseToken) {
        Log.e("registerSubcription", sku);
    }

    /**
     * Transfers the subscription for the given sku and purchase token.
     */
    public void transferSubscription(String sku, String purchaseToken) {
        webDataSource.postTransferSubscriptionSync(sku, purchaseToken);
    }

    public void registerInstanceId(String instanceId) {
        webDataSource.postRegisterInstanceId(instanceId);
    }

    public void unregisterInstanceId(String instanceId) {
        webDataSource.postUnregisterInstanceId(instanceId);
    }

    public void deleteLocalUserData() {
        localDataSource.deleteLocalUserData();
        // Content is cleared along with the user data so no earlier HTML stays shown.
        basicContent.postValue(null);
    }
}
