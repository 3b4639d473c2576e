/*
 * Turns fling gestures on a view into four-direction swipe callbacks. onTouch forwards each event
 * to a GestureDetector built around the inner GestureListener. That listener compares the fling's
 * start and end points and calls the matching Swipe method when both distance and speed exceed the
 * shared thresholds. The Swipe given to the constructor is passed into the listener once at
 * creation.
 */
package com.melvevio.Utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.melvevio.interfaces.Swipe

open class TouchListenerSwipe (ctx: Context?, val swipe: Swipe) : View.OnTouchListener {
    val gestureDetector: GestureDetector
    init {
        gestureDetector = GestureDetector(ctx, GestureListener(swipe))
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event, or one the detector does not handle, returns false.
        return event?.let { gestureDetector.onTouchEvent(it) } == true
    }


    inner class GestureListener(val swipe: Swipe) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming the down event keeps the detector receiving the rest of the gesture so it can
         * report a fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }


        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try{
                e1?.let {
                    val diffY = e2.y - it.y
                    val diffX = e2.x - it.x
                    when {
                        // The horizontal axis wins when its distance is larger; dx -150, dy 40 and
                        // velocityX -800 call onSwipeLeft. A horizontal fling below the thresholds
                        // fires nothing and never reaches the vertical check.
                        Math.abs(diffX) > Math.abs(diffY) -> {
                            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                                if (diffX > 0) {
                                    swipe.onSwipeRight()
                                } else {
                                    swipe.onSwipeLeft()
                                }
                            }
                        }
                        Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD -> {
                            if (diffY > 0) {
                                swipe.onSwipeBottom()
                            } else {
                                swipe.onSwipeTop()
                            }
                        }
                    }
                    // This is true whenever a start event exists, even if no callback fired; a
                    // null start event leaves it false.
                    result = true
                }
            } catch(exception: Exception) {
                // An exception from a callback is printed, and the fling reports false if it
                // happened before result was set.
                exception.printStackTrace()
            }
            return result
        }
    }
}
