package com.melvevio.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * CheckBox with the app font. The app font is taken from FontFactory: the bold
 * face for a bold text style, the regular one otherwise.
 */
public class CheckBoxView extends AppCompatCheckBox {

    public CheckBoxView(Context context) {
        super(context);
        LabelView.applyAppFont(this);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LabelView.applyAppFont(this);
    }

    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LabelView.applyAppFont(this);
    }
}
