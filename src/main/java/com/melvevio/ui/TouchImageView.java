/*
 * Zooms with two matrices. The fitted image matrix is captured when a pinch starts, and a zoom
 * matrix gathers the pinch scales and pan moves; their product becomes the image matrix in MATRIX
 * mode. A double tap or a new drawable restores the saved scale type. Every touch is consumed, and
 * while zoomed the parent is asked not to intercept, so pans are not taken by an enclosing
 * scroller.
 */
package com.melvevio.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be zoomed with a pinch (up to MAX_SCALE times its fitted size), panned while
 * zoomed and reset with a double tap. A single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final PointF last = new PointF();
    /**
     * Total zoom relative to the fitted image, kept within 1 to MAX_SCALE; 1 means not zoomed.
     */
    private float currentScale = 1f;
    /**
     * Non-null only between startZoom and resetZoom, while MATRIX mode is in use.
     */
    private ScaleType fitScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startZoom();
                float factor = detector.getScaleFactor();
                // The requested scale is clamped and the factor is recomputed from it, so the
                // matrix stays within bounds. At currentScale 2.5, a pinch factor of 1.5 would
                // give 3.75; it is clamped to 3, and the applied factor becomes 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                // Scaling about the focus keeps the point between the fingers fixed on screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps confirmed as not part of a double tap become normal clicks, which is why
                // init makes the view clickable.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    public boolean isZoomed() {
        return currentScale > 1f;
    }

    /** Goes back to the fitted image. */
    public void resetZoom() {
        currentScale = 1f;
        zoomMatrix.reset();
        if (fitScaleType != null) {
            setScaleType(fitScaleType);
            fitScaleType = null;
        }
    }

    private void startZoom() {
        if (fitScaleType == null) {
            fitScaleType = getScaleType();
            // The fitted matrix must be read before the switch to MATRIX, while it still reflects
            // the original scale type.
            baseMatrix.set(getImageMatrix());
            zoomMatrix.reset();
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void applyZoom() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor, before the matrices exist.
        if (zoomMatrix != null) {
            // A new image drops the zoom and restores the saved scale type, since the captured
            // fitted matrix belonged to the old image.
            resetZoom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch, because the focus-based scaling already moves
                // the image.
                if (isZoomed() && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyZoom();
                }
                last.set(event.getX(), event.getY());
                break;
        }
        if (getParent() != null) {
            // This is re-evaluated on every event, so once the zoom is back to 1 the parent may
            // intercept again.
            getParent().requestDisallowInterceptTouchEvent(isZoomed());
        }
        return true;
    }
}
