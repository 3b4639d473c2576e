// Stand-in for the Google IMA SDK (interactivemedia, AdEvent), which no registry reachable here
// serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Something that happened while ads played. */
public interface AdEvent {
    AdEventType getType();

    enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        ALL_ADS_COMPLETED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
