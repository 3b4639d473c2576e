/*
 * Simple slide fragment that inflates a layout whose resource id is passed in its arguments. When
 * the "click" argument is set and the host activity is a click listener, the activity receives
 * clicks on the whole slide. After inflation, Glide fills an optional background image and an
 * optional image chosen from another view's tag.
 */
package com.melvevio.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renvovel.R;

public class BaseSlide extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    /**
     * Stays 0 when the arguments carry no layout id.
     */
    private int layoutResId;

    /**
     * Arguments are used so that the layout id and click flag survive fragment recreation.
     */
    public static BaseSlide newInstance(int layoutResId, boolean layoutClick) {
        BaseSlide sampleSlide = new BaseSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean("click", layoutClick);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getBoolean("click", false)) {
            Activity currentActivity = getActivity();
            // Hosts that do not implement the listener are skipped without error.
            if (currentActivity instanceof View.OnClickListener) {
                view.setOnClickListener((View.OnClickListener) currentActivity);
            }
        }

        try {
            ImageView backgroundImage = view.findViewById(R.id.fixedBackground);
            ImageView image = view.findViewById(R.id.imageView7);
            ImageView textImage = view.findViewById(R.id.headerTagHelper);

            // Each image view is optional, so layouts without these ids still work.
            if (backgroundImage != null) {
                Glide.with(this.getContext()).load(R.drawable.background_imagepro).into(backgroundImage);
            }

            // Needs both views: the text of headerTagHelper's tag is passed to DispatchDrawable,
            // and the resource id it returns is loaded into imageView7.
            if (image != null && textImage != null) {
                DispatchDrawable dispatchKiwi = new DispatchDrawable(this.getContext());
                int resId = dispatchKiwi.getImageFromTag(textImage.getTag().toString());

                Glide.with(this.getContext()).load(resId).into(image);

            }
        } catch (Exception e) {
            // A failure, such as a missing tag, is only logged, and the slide still shows its
            // inflated layout.
            Log.e("howResolve",e.toString());
        }
    }
}
