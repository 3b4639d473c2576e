// Stand-in for the Google IMA SDK (interactivemedia, AdsRequest), which no registry reachable here
// serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/** One ad request: the VAST tag and the content's progress. */
public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    void setContentProgressProvider(ContentProgressProvider provider);
}
