/*
 * Adds up horizontal and vertical travel from the touch down. Once the horizontal total exceeds
 * the vertical one, interception is declined so the drag reaches the child; otherwise ScrollView
 * decides.
 */
package com.melvevio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over only vertical drags, so horizontal swipes reach the pager it sits
 * in.
 */
public class VerticalScrollView extends ScrollView {

    private float xDistance, yDistance, lastX, lastY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each gesture, so one gesture's direction has no effect
                // on the next.
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // The totals decide, not the last step. After moves of (10, 2) and then (1, 6),
                // the totals are 11 and 8, so the drag still counts as horizontal. Equal totals go
                // to ScrollView.
                if (xDistance > yDistance) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
