// Stand-in for the Google IMA SDK (interactivemedia, AdPodInfo), which no registry reachable here
// serves.
package com.google.ads.interactivemedia.v3.api;

/** Where an ad stands in its ad break. */
public interface AdPodInfo {
    int getAdPosition();

    int getTotalAds();

    int getPodIndex();

    double getTimeOffset();

    double getMaxDuration();

    boolean isBumper();
}
