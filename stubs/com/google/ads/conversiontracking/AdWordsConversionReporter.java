// Stand-in for the AdWords conversion-tracking SDK (com.google.ads.conversiontracking), which no
// registry reachable here serves. Nothing is reported in this build.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

/** Reports conversions; here every call is dropped. */
public class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    /** Records the referrer of a deep link; false as nothing is recorded. */
    public static boolean registerReferrer(Context context, Uri uri) {
        return false;
    }

    public static void reportWithConversionId(Context context, String conversionId, String label,
            String value, boolean isRepeatable) {
    }
}
