// Stand-in for the Amazon Publisher Services SDK (aps-sdk, MRAIDPolicy), which no registry
// reachable here serves. No bids are made in this build.
package com.amazon.device.ads;

/** Which rich-media (MRAID) handling the SDK uses. */
public enum MRAIDPolicy {
    CUSTOM
}
