// Stand-in for the Amazon Publisher Services SDK (aps-sdk, AdError), which no registry reachable
// here serves. No bids are made in this build.
package com.amazon.device.ads;

/** Why a bid request failed. */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
