// Stand-in for the Google IMA SDK (interactivemedia, player.VideoProgressUpdate), which no registry
// reachable here serves.
package com.google.ads.interactivemedia.v3.api.player;

/** A position and duration of a video, in milliseconds. */
public class VideoProgressUpdate {

    /** The position is not known yet. */
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY =
            new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    @Override
    public String toString() {
        return "VideoProgressUpdate [currentTime=" + currentTimeMs + ", duration=" + durationMs
                + "]";
    }
}
