package com.melvevio.billing;

/**
 * Billing helpers.
 */
public class BillingUtils {

    /**
     * The app's Play licence key (base64 RSA public key) is not part of this source, and none is
     * made here: the key is absent, so the empty string is returned. Whatever is checked with it
     * (purchase signatures in IabHelper) fails and stays unpaid; ContentResource's map lookup
     * under this key finds nothing.
     */
    public static String getSecureEncodedKey() {
        return "";
    }
}
