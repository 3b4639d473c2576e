package com.melvevio.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton with the app font. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class RadioButtonView extends AppCompatRadioButton {

    public RadioButtonView(Context context) {
        super(context);
        LabelView.applyAppFont(this);
    }

    public RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LabelView.applyAppFont(this);
    }

    public RadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LabelView.applyAppFont(this);
    }
}
