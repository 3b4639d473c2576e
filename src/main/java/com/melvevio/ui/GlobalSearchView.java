/*
 * Builds a search field that opens expanded, with its own icons, colors, font and padding. Each
 * constructor wraps the context in the same overlay and passes no AttributeSet, so every instance
 * gets the same look whichever constructor is used. initialize then replaces the child views'
 * drawables and colors after SearchView has inflated its layout.
 */
package com.melvevio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.melvevio.framework.FontFactory;
import com.renvovel.R;

/**
 * SearchView with a fixed style and custom icons, text colors and font applied after construction.
 * The style reaches the view through a theme overlay, as its default searchViewStyle.
 */
public class GlobalSearchView extends SearchView {
    public GlobalSearchView(Context context) {
        // The overlay context must be created before super, because SearchView reads its style
        // while it inflates.
        super(new ContextThemeWrapper(context, R.style.Melvevio_SearchView_Overlay), null, androidx.appcompat.R.attr.searchViewStyle);
        initialize();
    }

    public GlobalSearchView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.Melvevio_SearchView_Overlay), null, androidx.appcompat.R.attr.searchViewStyle);
        initialize();
    }

    public GlobalSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, R.style.Melvevio_SearchView_Overlay), null, androidx.appcompat.R.attr.searchViewStyle);
        initialize();
    }

    private void initialize() {
        setQueryHint(getContext().getString(R.string.action_search));
        // Iconified by default but set to not iconified straight away, so the view opens expanded
        // with the text field visible.
        setIconifiedByDefault(true);
        setIconified(false);

        // Reads the drawable at index 0 of the dark_mode styleable from the current theme. recycle
        // comes after getDrawable, because the TypedArray must not be used once recycled.
        TypedArray attrs = getContext().obtainStyledAttributes(R.styleable.dark_mode);
        Drawable drawable = attrs.getDrawable(0);
        attrs.recycle();
        ImageView searchIcon = findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchIcon.setImageDrawable(drawable);

        // The theme attribute gives the color if the theme defines it; otherwise the
        // tint_search_icon color resource is used.
        int color = MaterialColors.getColor(getContext(), R.attr.color_stroke_search,
                getContext().getResources().getColor(R.color.tint_search_icon));

        findViewById(androidx.appcompat.R.id.search_plate)
                .setBackgroundColor(color);

        ImageView closeIcon = this.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_grey600_24dp);

        // The voice button and the text field are null-checked before use, unlike the earlier
        // views.
        ImageView voiceIcon = findViewById(androidx.appcompat.R.id.search_voice_btn);
        if (voiceIcon != null) {
            int iconPadding = (int) getContext().getResources().getDimension(R.dimen.activity_normal_padding);
            voiceIcon.setPadding(iconPadding, 0, iconPadding, 0);
            voiceIcon.setImageResource(R.drawable.ic_keyboard_voice_grey600_24dp);
        }
        EditText edittext = findViewById(androidx.appcompat.R.id.search_src_text);
        if (edittext != null) {
            edittext.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
            // Font loaded by name through FontFactory.
            edittext.setTypeface(FontFactory.getInstance().getFont(getContext(), "trebuchet"));
            edittext.setTextColor(getContext().getResources().getColor(R.color.text_gray));
            edittext.setHintTextColor(getContext().getResources().getColor(R.color.gray));
            // The search icon is placed at the start of the text field, and no drawable is set for
            // the other three sides.
            edittext.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_search_grey600_24dp),
                    null, null, null);
            edittext.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.activity_normal_padding));
            edittext.clearFocus();
        }
        // Clearing focus at the end keeps the soft keyboard from opening as soon as the view
        // appears.
        clearFocus();
    }
}
