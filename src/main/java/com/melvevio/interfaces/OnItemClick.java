/*
 * Callback receiving the clicked view and its position index.
 */
package com.melvevio.interfaces;

import android.view.View;

/**
 * Item onClick detector
 */

public interface OnItemClick {
    public void onItemClick(View view, int position);
}
