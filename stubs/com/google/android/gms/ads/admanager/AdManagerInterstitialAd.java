// Stand-in for Google Mobile Ads (play-services-ads, AdManagerInterstitialAd), which no registry
// reachable here serves. No ads are served in this build.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An Ad Manager full-screen ad. No load ever succeeds, so no instance exists. */
public abstract class AdManagerInterstitialAd extends InterstitialAd {

    /** Reports "no fill" to {@code loadCallback} on the main thread. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerAdRequest,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads")));
    }
}
