/*
 * Wraps the image_upload_slider layout, whose ConstraintLayout root holds one ImageView. inflate
 * builds the tree and calls bind. bind finds the image by ID, then either returns a binding
 * holding it and the root, or throws an exception naming the missing ID.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ImageUploadSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSlider;

  private ImageUploadSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSlider) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.image_upload_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the imageSlider lookup returns null, the break skips the return, and the code after the
    // block builds the error from id.
    missingId: {
      id = R.id.imageSlider;
      ImageView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException.
      return new ImageUploadSliderBinding((ConstraintLayout) rootView, imageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
