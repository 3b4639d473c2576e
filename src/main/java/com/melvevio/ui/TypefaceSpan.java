/*
 * A span that applies a FontFactory typeface while text is measured and while it is drawn, so line
 * breaks match what is shown. Only drawing also sets a text color.
 */
package com.melvevio.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.melvevio.framework.FontFactory;

public class TypefaceSpan extends MetricAffectingSpan {
    private Typeface mTypeface;
    private int color;
    private Context context;

    public TypefaceSpan(Context context, String typeface,int color) {
        mTypeface = FontFactory.getInstance().getFont(context,typeface);
        this.context = context;
        // The color is a color resource ID, resolved when drawing. Zero or a negative value falls
        // back to android.R.color.white, so passing 0 gives white text.
        this.color = color<=0?android.R.color.white:color;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
        // Subpixel positioning is added to the paint's existing flags, not put in their place.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        tp.setColor(context.getResources().getColor(color));
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
