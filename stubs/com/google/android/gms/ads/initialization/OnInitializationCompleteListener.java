// Stand-in for Google Mobile Ads (play-services-ads, OnInitializationCompleteListener), which no
// registry reachable here serves.
package com.google.android.gms.ads.initialization;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
