// Stand-in for Google Mobile Ads (play-services-ads, InterstitialAdLoadCallback), which no registry
// reachable here serves.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Result of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
