package com.melvevio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.melvevio.framework.FontFactory;

/**
 * RadioButton with the app font. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class RadioButtonView extends AppCompatRadioButton {

    public RadioButtonView(Context context) {
        super(context);
        init();
    }

    public RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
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
