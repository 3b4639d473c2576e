// Stand-in for the Amazon Publisher Services SDK (aps-sdk, DTBAdSize), which no registry reachable
// here serves. No bids are made in this build.
package com.amazon.device.ads;

/** A slot size and its slot id. */
public class DTBAdSize {

    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    /** A full-screen slot. */
    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(0, 0, slotUUID);
        }
    }

    @Override
    public String toString() {
        return width + "x" + height + " " + slotUUID;
    }
}
