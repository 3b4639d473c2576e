/*
 * Shows the photos of an ArrayList of UploadCookBook.Image as pager pages, each a freshly inflated
 * view whose image Glide loads from getTmpFile(). The list is held by reference, so changes made
 * to it elsewhere appear after notifyDataSetChanged.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melvevio.view.UploadCookBook;
import com.renvovel.R;
import com.renvovel.databinding.ImageUploadSliderBinding;

import java.util.ArrayList;

/**
 * Pager of the photos being uploaded with a recipe: one page per photo, loaded from the photo's
 * uploaded file URL. Pages are rebuilt on every notifyDataSetChanged, since photos can be removed.
 */
public class ViewPagerUploadAdapter extends PagerAdapter {

    private final ArrayList<UploadCookBook.Image> images;
    private final Context context;

    public ViewPagerUploadAdapter(ArrayList<UploadCookBook.Image> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as its key, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is false and the root is added by hand below, so that the same view can
        // be returned as the page key.
        ImageUploadSliderBinding binding = ImageUploadSliderBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context)
                .load(images.get(position).getTmpFile())
                .error(R.drawable.ic_placeholder_square)
                .into(binding.imageSlider);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: after the photo at index 1 of 3 is removed, every current page is destroyed and
        // re-created, so no stale page remains for the removed photo.
        return POSITION_NONE;
    }
}
