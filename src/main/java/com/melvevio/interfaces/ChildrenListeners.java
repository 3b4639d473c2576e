package com.melvevio.interfaces;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Events of the child rows of an expandable list.
 */
public interface ChildrenListeners {
    public void onChangeBoolean(CompoundButton compoundButton, int group, int child, boolean checked);

    public void onLongChildrenClick(View view, int group, int child);
}
