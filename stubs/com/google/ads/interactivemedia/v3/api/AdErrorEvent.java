// Stand-in for the Google IMA SDK (interactivemedia, AdErrorEvent), which no registry reachable
// here serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Carries an ad error. */
public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
