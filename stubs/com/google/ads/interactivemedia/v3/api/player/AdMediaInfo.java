// Stand-in for the Google IMA SDK (interactivemedia, player.AdMediaInfo), which no registry
// reachable here serves.
package com.google.ads.interactivemedia.v3.api.player;

/** The media of one ad. */
public class AdMediaInfo {

    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
