// Stand-in for Google Mobile Ads (play-services-ads, AdRequest), which no registry reachable here
// serves.
package com.google.android.gms.ads;

/** The targeting of one ad request; nothing is sent anywhere. */
public class AdRequest {

    protected AdRequest() {
    }
}
