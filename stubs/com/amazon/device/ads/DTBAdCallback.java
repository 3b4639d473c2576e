// Stand-in for the Amazon Publisher Services SDK (aps-sdk, DTBAdCallback), which no registry
// reachable here serves. No bids are made in this build.
package com.amazon.device.ads;

/** Result of DTBAdRequest.loadAd. */
public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
