package com.melvevio.interfaces;

import android.view.View;

/**
 * Clicks on the rows of a list; adapter tells which of the screen's lists was clicked.
 */
public interface OnItemClicks {
    public void onItemClick(View view, Integer position);

    public void onLongItemClick(View view, Integer position);

    public void onViewItem(View view, Integer position);

    public void onViewItem(View view, Integer position, int adapter);
}
