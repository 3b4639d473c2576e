// Stand-in for the Amazon Publisher Services SDK (aps-sdk, AdRegistration), which no registry
// reachable here serves. No bids are made in this build.
package com.amazon.device.ads;

import android.content.Context;

/** SDK registration; nothing is registered. */
public class AdRegistration {

    private static final AdRegistration INSTANCE = new AdRegistration();

    private AdRegistration() {
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        return INSTANCE;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
