// Stand-in for Google Mobile Ads (play-services-ads, InitializationStatus), which no registry
// reachable here serves.
package com.google.android.gms.ads.initialization;

/** The result handed to OnInitializationCompleteListener; no mediation adapters exist here. */
public interface InitializationStatus {
}
