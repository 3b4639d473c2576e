package com.melvevio.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvovel.R;

/**
 * Turns a name that comes from data or from a view tag into the id of the drawable of that name.
 * A name with no drawable gives the placeholder.
 */
public class DispatchDrawable {

    private final Context context;

    public DispatchDrawable(Context context) {
        this.context = context;
    }

    /** The drawable for an item id (a shopping list or recipe key). */
    public int getImageFromId(String id) {
        return getDrawable(id);
    }

    /** The drawable named by a view tag. */
    public int getImageFromTag(String tag) {
        return getDrawable(tag);
    }

    private int getDrawable(String name) {
        int resId = 0;
        if (!TextUtils.isEmpty(name)) {
            resId = context.getResources().getIdentifier(name.trim(), "drawable",
                    context.getPackageName());
        }
        return resId != 0 ? resId : R.drawable.ic_placeholder;
    }
}
