// Stand-in for Google Mobile Ads (play-services-ads, LoadAdError), which no registry reachable here
// serves.
package com.google.android.gms.ads;

/** Why an ad did not load. Every load here ends with "no fill". */
public final class LoadAdError {

    /** The ad request succeeded but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
