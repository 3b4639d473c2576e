/*
 * Gives an ImageView press feedback. On touch down it multiplies the image by light gray to darken
 * it, and on release or cancel it removes the filter.
 */
package com.melvevio.composite;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageColorFilterTouchListener implements View.OnTouchListener {

    ImageView imageView;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView == null) {
            imageView = (ImageView) view;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                imageView.invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.clearColorFilter();
                imageView.invalidate();
                break;
        }
        // Returning true consumes the down event, so the matching up or cancel is delivered here
        // to clear the tint.
        return true;
    }
}
