// Stand-in for the AdWords conversion-tracking SDK (com.google.ads.conversiontracking), which no
// registry reachable here serves. Nothing is reported in this build.
package com.google.ads.conversiontracking;

import android.content.Context;

/** Automatic usage reporting; here nothing is enabled. */
public class AdWordsAutomatedUsageReporter {

    private AdWordsAutomatedUsageReporter() {
    }

    public static void enableAutomatedUsageReporting(Context context, String conversionId) {
    }
}
