package com.melvevio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvevio.framework.FontFactory;

/**
 * TextView used for every label of the app. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context) {
        super(context);
        init();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        setTypeface(FontFactory.getInstance().getFont(getContext(),
                bold ? FontFactory.Fonts.TrebuchetBold : FontFactory.Fonts.TrebuchetMS));
    }
}
