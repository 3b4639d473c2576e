// Stand-in for the Amazon Publisher Services SDK (aps-sdk, DTBAdRequest), which no registry
// reachable here serves. No bids are made in this build.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

/** A bid request. There is no bidder, so every load fails on the main thread. */
public class DTBAdRequest {

    public DTBAdRequest() {
    }

    public void setSizes(DTBAdSize... sizes) {
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new AdError("No ad bid available")));
    }
}
