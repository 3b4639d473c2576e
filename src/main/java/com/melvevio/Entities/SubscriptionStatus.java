package com.melvevio.Entities;

/**
 * Row model for the subscriptions table (see SubscriptionStatusDao_Impl). primaryKey 0 lets SQLite
 * pick the key on insert. The Boolean and Long fields may be null, meaning "unknown".
 */
public class SubscriptionStatus {

    public int primaryKey = 0;

    public String subscriptionStatusJson;

    /**
     * True when the subscription is owned by another account.
     */
    public boolean subAlreadyOwned;

    /**
     * True when the purchase token comes from Google Play on this device and the server has not
     * confirmed it yet.
     */
    public boolean isLocalPurchase;

    public String sku;
    public String purchaseToken;
    public Boolean isEntitlementActive;
    public Boolean willRenew;
    public Long activeUntilMillisec = 0L;
    public Boolean isFreeTrial;
    public Boolean isGracePeriod;
    public Boolean isAccountHold;

    public SubscriptionStatus() {
    }
}
