/*
 * Shrinks the text size until the whole text fits inside the view's content box. Text changes and
 * size changes set mNeedsResize. onLayout then measures the text at the largest size and steps
 * down one pixel at a time until it fits or reaches the minimum. That size is applied before the
 * superclass lays out.
 */
package com.melvevio.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * LabelView that shrinks its text size, down to a minimum, until the text fits its box.
 */
public class AutoResizeTextView extends LabelView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float mMaxTextSize;
    private float mMinTextSize;
    private boolean mNeedsResize = true;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The size read here, after the superclass has applied any XML textSize, is the upper
        // bound. Later calls to setTextSize do not change it, so a shrunk text can grow back to
        // it.
        mMaxTextSize = getTextSize();
        // The 8sp floor follows the user's font scale, e.g. 16px when the scaled density is 2.0.
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mNeedsResize = true;
        // The layout request makes onLayout run and fit the new text.
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mNeedsResize) {
            // Compound padding counts the padding plus any compound drawables, so the text is
            // fitted only to the space left for it.
            int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int height = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(width, height);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // With nothing to measure, mNeedsResize stays set and a later layout tries again.
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || mMaxTextSize <= 0) {
            return;
        }
        // Measuring uses a copy, so trial sizes never touch the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // Example: with max 40px, min 16px and a 120px box, a text 150px tall at 40px is
        // remeasured at 39px, 38px and so on until it fits. At 16px the loop stops even if the
        // text still overflows.
        while (size > mMinTextSize && textHeight(text, paint, width) > height) {
            // The clamp keeps the last step from passing the floor: 16.5px with a 16px minimum
            // becomes 16px, not 15.5px.
            size = Math.max(size - 1, mMinTextSize);
            paint.setTextSize(size);
        }
        // The size is already in pixels, so it is applied as pixels with no further scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mNeedsResize = false;
    }

    private int textHeight(CharSequence text, TextPaint paint, int width) {
        // The text is wrapped at the given width with the view's own line spacing, and font
        // padding is included in the height.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        return layout.getHeight();
    }
}
