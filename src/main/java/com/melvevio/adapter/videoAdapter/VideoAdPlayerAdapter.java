/*
 * Plays IMA's ads in the same VideoView that shows the content and turns that player's events into
 * IMA callbacks. loadedAdMediaInfo is the shared marker of an active ad: the completion and error
 * listeners act only while it is set, so content events pass through untouched. The expected order
 * is loadAd, then playAd, whose prepare starts the media and a progress timer. pauseAd keeps the
 * position, so the next playAd seeks there and reports onResume. Completion, error and stopAd
 * clear the marker and stop the timer.
 */
package com.melvevio.adapter.videoAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.melvevio.base.VideoPlayerKiwi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lets IMA play its ads in the screen's own VideoPlayerKiwi: IMA hands over the ad media, this
 * plays it in the player and reports progress, end and errors back to IMA's callbacks. The end of
 * the content video is reported to IMA as content complete, so a postroll can follow.
 */
public class VideoAdPlayerAdapter implements VideoAdPlayer {

    private static final String LOGTAG = "VideoAdPlayerAdapter";
    /**
     * With the 250 ms first delay, IMA gets about four progress reports per second.
     */
    private static final long POLLING_TIME_MS = 250;
    private static final long INITIAL_DELAY_MS = 250;

    private final VideoPlayerKiwi videoPlayer;
    private final AudioManager audioManager;
    private final List<VideoAdPlayerCallback> videoAdPlayerCallbacks = new ArrayList<>();
    /**
     * Non-null only while an ad is being tracked; one timer at a time.
     */
    private Timer timer;
    private int adDuration;
    /**
     * Milliseconds reached when the ad was paused; 0 means the next prepare starts the ad fresh
     * and reports onPlay.
     */
    private int savedAdPosition;
    private AdMediaInfo loadedAdMediaInfo;
    /**
     * The MediaPlayer handed over in onPrepared, kept so pauseAd can pause it directly.
     */
    private MediaPlayer adMediaPlayer;

    public VideoAdPlayerAdapter(VideoPlayerKiwi videoPlayer, AudioManager audioManager) {
        this.videoPlayer = videoPlayer;
        this.audioManager = audioManager;
        this.videoPlayer.addVideoCompletedListener(new VideoPlayerKiwi.OnVideoCompletedListener() {
            @Override
            public void onVideoCompleted() {
                // Only the end of an ad is reported here; the screen tells IMA itself when its
                // content ends (AdsLoader.contentComplete).
                AdMediaInfo ended = loadedAdMediaInfo;
                // The ad is copied to a local before the field is cleared, so each callback still
                // gets the ad that ended.
                if (ended != null) {
                    savedAdPosition = 0;
                    stopAdTracking();
                    loadedAdMediaInfo = null;
                    for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        callback.onEnded(ended);
                    }
                }
            }
        });
        this.videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                AdMediaInfo failed = loadedAdMediaInfo;
                // Returning false leaves a content error to VideoView's own handling.
                if (failed == null) {
                    return false;
                }
                Log.e(LOGTAG, "ad playback error " + what + "/" + extra);
                stopAdTracking();
                loadedAdMediaInfo = null;
                for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                    callback.onError(failed);
                }
                // True marks the error handled, so VideoView takes no further action for it.
                return true;
            }
        });
    }

    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        videoAdPlayerCallbacks.add(videoAdPlayerCallback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        videoAdPlayerCallbacks.remove(videoAdPlayerCallback);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        loadedAdMediaInfo = adMediaInfo;
        savedAdPosition = 0;
        // IMA is told the ad is loaded at once, before any media is fetched.
        for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(final AdMediaInfo adMediaInfo) {
        loadedAdMediaInfo = adMediaInfo;
        // Replaces the content video in the same view; the content position is not kept here.
        videoPlayer.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // A prepare for an ad that is no longer current is dropped, e.g. playAd(A), then
                // stopAd sets null, then A's prepare arrives and returns here.
                if (loadedAdMediaInfo != adMediaInfo) {
                    return;
                }
                adMediaPlayer = mediaPlayer;
                adDuration = mediaPlayer.getDuration();
                // Resume case: paused at 4200 ms gives seekTo(4200) and onResume; 0 gives a fresh
                // start and onPlay.
                if (savedAdPosition > 0) {
                    mediaPlayer.seekTo(savedAdPosition);
                }
                // Started through the MediaPlayer, not VideoPlayerKiwi.start(), so the screen's
                // PlayPauseListener gets no onPlay for the ad.
                mediaPlayer.start();
                startAdTracking();
                for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                    if (savedAdPosition > 0) {
                        callback.onResume(adMediaInfo);
                    } else {
                        callback.onPlay(adMediaInfo);
                    }
                }
            }
        });
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        savedAdPosition = videoPlayer.getCurrentPosition();
        // The ad's own player is paused: VideoPlayerKiwi.pause() would also tell the screen's
        // listener, which would store the ad's position as the recipe video's.
        if (adMediaPlayer != null && adMediaPlayer.isPlaying()) {
            adMediaPlayer.pause();
        }
        stopAdTracking();
        for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        stopAdTracking();
        // Clearing the marker makes later completion and error events go to content handling; no
        // IMA callback is sent.
        loadedAdMediaInfo = null;
        adMediaPlayer = null;
    }

    @Override
    public void release() {
        stopAdTracking();
    }

    @Override
    public int getVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0) {
            return 0;
        }
        // Percent of the music stream, with integer division: 7 of 15 gives 700 / 15 = 46.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Not ready until an ad is loaded and prepared with a positive duration; then, for
        // example, 5000 of 15000 ms.
        if (loadedAdMediaInfo == null || adDuration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoPlayer.getCurrentPosition(), adDuration);
    }

    /** Tells IMA that the content video ended, so it can play a postroll. */
    public void notifyImaOnContentCompleted() {
        for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
            callback.onContentComplete();
        }
    }

    private void startAdTracking() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        TimerTask updateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, reading the fields and the player's
                // position from there.
                VideoProgressUpdate progressUpdate = getAdProgress();
                // Snapshot, so an ad cleared between the check and the loop is never sent as null.
                AdMediaInfo info = loadedAdMediaInfo;
                if (info == null) {
                    return;
                }
                for (VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                    callback.onAdProgress(info, progressUpdate);
                }
            }
        };
        timer.schedule(updateTimerTask, INITIAL_DELAY_MS, POLLING_TIME_MS);
    }

    private void stopAdTracking() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
            // start creates a new one.
            timer = null;
        }
    }
}
