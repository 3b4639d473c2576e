// Stand-in for Firebase Analytics (firebase-analytics, FirebaseAnalytics), which no registry
// reachable here serves. Nothing is recorded or sent in this build.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Logs events and user properties; here every call is dropped. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    /** Names of the suggested events. */
    public static class Event {
        public static final String ADD_TO_WISHLIST = "add_to_wishlist";
        public static final String LOGIN = "login";
        public static final String SEARCH = "search";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SIGN_UP = "sign_up";

        protected Event() {
        }
    }

    /** Names of the suggested event parameters. */
    public static class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ORIGIN = "origin";

        protected Param() {
        }
    }
}
