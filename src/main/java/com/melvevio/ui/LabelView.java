package com.melvevio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvevio.framework.FontFactory;

/**
 * TextView used for every label of the app. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context) {
        super(context);
        applyAppFont(this);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppFont(this);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppFont(this);
    }

    /** The app font for a text view: the bold face for a bold text style, the regular one otherwise. */
    static void applyAppFont(TextView view) {
        if (view.isInEditMode()) {
            return;
        }
        Typeface current = view.getTypeface();
        boolean bold = current != null && current.isBold();
        view.setTypeface(FontFactory.getInstance().getFont(view.getContext(),
                bold ? FontFactory.Fonts.TrebuchetBold : FontFactory.Fonts.TrebuchetMS));
    }
}
