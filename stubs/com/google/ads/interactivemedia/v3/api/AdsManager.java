// Stand-in for the Google IMA SDK (interactivemedia, AdsManager), which no registry reachable here
// serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Plays loaded ads. Never made here, since no ads load. */
public interface AdsManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void start();

    void pause();

    void resume();

    void destroy();

    /** The ad playing now, or null. */
    Ad getCurrentAd();
}
