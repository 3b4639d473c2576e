// Stand-in for the Google IMA SDK (interactivemedia, AdsLoader), which no registry reachable here
// serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Requests ads; answers through the listeners. */
public interface AdsLoader {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdsLoadedListener(AdsLoadedListener listener);

    void requestAds(AdsRequest request);

    /** Tells the loader the content finished (for post-roll ads). */
    void contentComplete();

    /** Told when ads were loaded and their manager is ready. */
    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
