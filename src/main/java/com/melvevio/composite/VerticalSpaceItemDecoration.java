/*
 * Adds a top gap of mVerticalSpaceHeight above the first items of a RecyclerView. Outside the
 * profile section this covers adapter positions 0 and 1, plus 2 and 3 in landscape; in the profile
 * section it covers only position 0. Orientation is read from the Configuration passed to the
 * constructor, not from the view.
 */
package com.melvevio.composite;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpaceHeight;
    boolean isProfileSection;
    private Configuration conf;

    public VerticalSpaceItemDecoration(Configuration configuration,int mVerticalSpaceHeight,boolean isProfileSection) {
        this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        this.isProfileSection=isProfileSection;
        this.conf=configuration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(!isProfileSection) {
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                outRect.top = mVerticalSpaceHeight;
            }else {
                // In landscape, positions beyond 3 are left untouched. RecyclerView zeroes outRect
                // before each decoration call, so they get no gap, the same as the explicit zero
                // used in portrait.
                if(conf.orientation==Configuration.ORIENTATION_LANDSCAPE) {
                    if ((parent.getChildAdapterPosition(view) == 2 || parent.getChildAdapterPosition(view) == 3)) {
                        outRect.top = mVerticalSpaceHeight;
                    }
                }else{
                    outRect.top = 0;
                }
            }
        }else{
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top=mVerticalSpaceHeight;
            }
        }
    }
}
