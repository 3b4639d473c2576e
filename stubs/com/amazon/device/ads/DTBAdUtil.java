// Stand-in for the Amazon Publisher Services SDK (aps-sdk, DTBAdUtil), which no registry reachable
// here serves. No bids are made in this build.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Turns a bid into an Ad Manager request. Callable as DTBAdUtil.x(..) from Java and Kotlin and as
 * DTBAdUtil.INSTANCE.x(..) from Java.
 */
public final class DTBAdUtil {

    public static final DTBAdUtil INSTANCE = new DTBAdUtil();

    private DTBAdUtil() {
    }

    /** A request builder for the bid; a bid carries no targeting here. */
    public static AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(
            DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
