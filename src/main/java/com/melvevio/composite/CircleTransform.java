/*
 * Crops each bitmap that Glide loads to a circle that fits the requested output size, and
 * identifies itself to Glide's caches by a fixed ID string.
 */
package com.melvevio.composite;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to a circle (avatars).
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.melvevio.composite.CircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    public CircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every CircleTransform equals every other one, since none holds state, so Glide's memory
        // cache can reuse a result across instances.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is only the ID bytes, matching equals and hashCode, so equal
        // transformations share cached files.
        messageDigest.update(ID_BYTES);
    }
}
