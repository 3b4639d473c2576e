/*
 * Rounds the corners of each bitmap that Glide loads, with a radius fixed at construction from 8dp
 * and the device's pixel density. The radius is part of equals, hashCode and the disk cache key,
 * so results made with different radii are cached apart.
 */
package com.melvevio.composite;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners with a radius of 8dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.melvevio.composite.RoundedCornersTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);
    private static final int RADIUS_DP = 8;

    private final int radius;

    public RoundedCornersTransformation(Context context) {
        super();
        // Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 8 × 2.75 = 22 px;
        // at 1.5 it is 12 px.
        radius = Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap keeps its own size, and only its corners are rounded.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as four big-endian bytes, so the key changes whenever the
        // radius does.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
