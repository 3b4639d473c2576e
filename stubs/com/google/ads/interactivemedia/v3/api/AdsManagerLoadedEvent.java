// Stand-in for the Google IMA SDK (interactivemedia, AdsManagerLoadedEvent), which no registry
// reachable here serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Carries the manager of loaded ads. */
public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
