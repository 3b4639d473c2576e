package com.melvevio.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The VideoView of the video screens. Besides the VideoView API it reports play and pause to one
 * PlayPauseListener and the end of the video to any number of OnVideoCompletedListener (the video
 * screens use that to let IMA play a postroll). A completion listener set with
 * setOnCompletionListener is still called, after those.
 */
public class VideoPlayerKiwi extends VideoView {

    /** Called when the video in this player plays to its end. */
    public interface OnVideoCompletedListener {
        void onVideoCompleted();
    }

    /** Called when playback starts or pauses. */
    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    private final List<OnVideoCompletedListener> mOnVideoCompletedListeners = new ArrayList<>(1);
    private PlayPauseListener mPlayListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public VideoPlayerKiwi(Context context) {
        super(context);
        init();
    }

    public VideoPlayerKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                for (OnVideoCompletedListener listener : new ArrayList<>(mOnVideoCompletedListeners)) {
                    listener.onVideoCompleted();
                }
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mediaPlayer);
                }
            }
        });
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void addVideoCompletedListener(OnVideoCompletedListener listener) {
        if (listener != null) {
            mOnVideoCompletedListeners.add(listener);
        }
    }

    public void removeVideoCompletedListener(OnVideoCompletedListener listener) {
        mOnVideoCompletedListeners.remove(listener);
    }

    public void setPlayListener(PlayPauseListener listener) {
        mPlayListener = listener;
    }

    /** Starts (or resumes) playback. */
    public void play() {
        start();
    }

    @Override
    public void start() {
        super.start();
        if (mPlayListener != null) {
            mPlayListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mPlayListener != null) {
            mPlayListener.onPause();
        }
    }
}
