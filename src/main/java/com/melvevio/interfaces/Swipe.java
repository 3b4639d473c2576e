package com.melvevio.interfaces;

/**
 * The direction of a fling detected by TouchListenerSwipe.
 */
public interface Swipe {
    public void onSwipeRight();

    public void onSwipeLeft();

    public void onSwipeTop();

    public void onSwipeBottom();
}
