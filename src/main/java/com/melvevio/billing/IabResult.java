/*
 * Pairs a Play Billing response code with a message for IabHelper's listeners; isSuccess is true
 * only for the OK code, so IabHelper's own -1003 and every other non-OK code count as failures.
 */
package com.melvevio.billing;

import com.android.billingclient.api.BillingClient;

/**
 * Result of an IabHelper operation: the Play Billing response code and its message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == BillingClient.BillingResponseCode.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // A null message is printed as "null" by string concatenation.
        return "IabResult: " + getMessage() + " (response: " + mResponse + ")";
    }
}
