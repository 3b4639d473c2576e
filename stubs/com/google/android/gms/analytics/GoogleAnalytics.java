// Stand-in for Google Analytics for Android (play-services-analytics, GoogleAnalytics), which no
// registry reachable here serves. Nothing is recorded or sent in this build.
package com.google.android.gms.analytics;

import android.content.Context;

/** Makes trackers. */
public final class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** A tracker for the given property id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    /** A tracker configured by the given XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
