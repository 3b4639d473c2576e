// Stand-in for Google Mobile Ads (play-services-ads, AdManagerInterstitialAdLoadCallback), which no
// registry reachable here serves.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Result of AdManagerInterstitialAd.load. */
public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
