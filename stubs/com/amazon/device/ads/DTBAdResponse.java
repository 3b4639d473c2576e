// Stand-in for the Amazon Publisher Services SDK (aps-sdk, DTBAdResponse), which no registry
// reachable here serves. No bids are made in this build.
package com.amazon.device.ads;

/** A bid; none is ever made here. */
public class DTBAdResponse {

    DTBAdResponse() {
    }
}
