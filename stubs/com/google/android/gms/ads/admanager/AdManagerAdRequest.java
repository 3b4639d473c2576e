// Stand-in for Google Mobile Ads (play-services-ads, AdManagerAdRequest), which no registry
// reachable here serves.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/** An Ad Manager ad request, made with its Builder. No request is ever sent in this build. */
public final class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        /** Extras for the given custom-event adapter class; no adapter runs here. */
        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle customEventExtras) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
