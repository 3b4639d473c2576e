package com.melvevio.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button with the app font. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class ButtonView extends AppCompatButton {

    public ButtonView(Context context) {
        super(context);
        LabelView.applyAppFont(this);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LabelView.applyAppFont(this);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LabelView.applyAppFont(this);
    }
}
