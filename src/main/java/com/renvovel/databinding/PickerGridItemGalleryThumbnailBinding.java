/*
 * Binds the picker_grid_item_gallery_thumbnail layout, holding its LinearLayout root and the one
 * ImageView under it; inflate creates the tree and bind checks for the ImageView before wrapping
 * both.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class PickerGridItemGalleryThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailImage;

  private PickerGridItemGalleryThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerGridItemGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is left detached and its layout params are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerGridItemGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_grid_item_gallery_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerGridItemGalleryThumbnailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Reached only when thumbnail_image was found; a root that is not a LinearLayout still fails
      // this cast with ClassCastException.
      return new PickerGridItemGalleryThumbnailBinding((LinearLayout) rootView, thumbnailImage);
    }
    // id here can only be R.id.thumbnail_image, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
