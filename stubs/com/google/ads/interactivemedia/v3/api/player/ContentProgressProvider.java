// Stand-in for the Google IMA SDK (interactivemedia, player.ContentProgressProvider), which no
// registry reachable here serves.
package com.google.ads.interactivemedia.v3.api.player;

/** Reports how far the content video has played, so ad breaks can be timed. */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
