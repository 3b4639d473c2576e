// Stand-in for Google Analytics for Android (play-services-analytics, Tracker), which no registry
// reachable here serves. Nothing is recorded or sent in this build.
package com.google.android.gms.analytics;

import java.util.Map;

/** Sends hits to a property; here every hit is dropped. */
public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
