// Stand-in for the comScore analytics SDK (com.comscore.analytics.comScore), which no registry
// reachable here serves. Nothing is recorded or sent in this build.
package com.comscore.analytics;

import android.content.Context;

import java.util.Map;

/** Static audience-measurement calls; here every call is dropped. */
public class comScore {

    private comScore() {
    }

    public static void setAppContext(Context context) {
    }

    public static void setAutoStartEnabled(boolean enabled) {
    }

    public static void setCustomerC2(String c2) {
    }

    public static void setPublisherSecret(String secret) {
    }

    public static void setAppName(String name) {
    }

    public static void setLabel(String name, String value) {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }

    /** A page-view hit. */
    public static void view() {
    }

    /** A page-view hit with labels (e.g. "name"). */
    public static void view(Map<String, String> labels) {
    }
}
