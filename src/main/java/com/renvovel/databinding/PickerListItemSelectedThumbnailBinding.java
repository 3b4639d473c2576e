/*
 * Binds the picker_list_item_selected_thumbnail layout, keeping its FrameLayout root and one
 * ImageView child; inflate builds the tree and bind will not wrap it unless the ImageView is
 * present.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class PickerListItemSelectedThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectedPhoto;

  private PickerListItemSelectedThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectedPhoto) {
    this.rootView = rootView;
    this.selectedPhoto = selectedPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerListItemSelectedThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerListItemSelectedThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_list_item_selected_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerListItemSelectedThumbnailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // One lookup only: a missing selected_photo breaks out, and the throw below names
    // R.id.selected_photo.
    missingId: {
      id = R.id.selected_photo;
      ImageView selectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after the
      // ImageView is found.
      return new PickerListItemSelectedThumbnailBinding((FrameLayout) rootView, selectedPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
