// Stand-in for Google Mobile Ads (play-services-ads, InterstitialAd), which no registry reachable
// here serves. No ads are served in this build.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. No load ever succeeds, so no instance exists. */
public abstract class InterstitialAd {

    /** Reports "no fill" to {@code loadCallback} on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads")));
    }

    /** Shows the ad over {@code activity}. */
    public abstract void show(Activity activity);
}
