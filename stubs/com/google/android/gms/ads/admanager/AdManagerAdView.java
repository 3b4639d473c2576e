// Stand-in for Google Mobile Ads (play-services-ads, AdManagerAdView), which no registry reachable
// here serves. No ads are served in this build.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * A banner slot. Nothing is ever filled into it: a load asks no server and the view stays empty.
 */
public final class AdManagerAdView extends FrameLayout {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sizes the slot accepts. */
    public void setAdSizes(AdSize... adSizes) {
    }

    /** Requests an ad; there is none to load, so the slot stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
