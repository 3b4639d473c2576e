/*
 * Binds the picker_fragment_camera layout: a FrameLayout root with a SurfaceView and an
 * ImageButton exposed as public final fields. inflate builds the tree and passes it to bind, which
 * requires both children and throws, naming the first one it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class PickerFragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageButton takePicture;

  private PickerFragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull ImageButton takePicture) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is left to the next branch,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.picker_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerFragmentCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Order matters for the message: with both children absent, only R.id.surfaceView is reported,
    // because its check breaks first.
    missingId: {
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type fails here with
      // ClassCastException.
      return new PickerFragmentCameraBinding((FrameLayout) rootView, surfaceView, takePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
