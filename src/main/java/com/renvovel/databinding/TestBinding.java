/*
 * Binds the test layout, a RelativeLayout root holding a MediaController and a VideoView found by
 * ID. inflate loads the layout and passes it to bind, which looks up mediaController, then
 * video_view, and throws on the first missing one, naming its resource.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final VideoView videoView;

  private TestBinding(@NonNull RelativeLayout rootView, @NonNull MediaController mediaController,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mediaController = mediaController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. attachToParent true adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the message names the first view not found.
    int id;
    missingId: {
      id = R.id.mediaController;
      MediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new TestBinding((RelativeLayout) rootView, mediaController, videoView);
    }
    // Example: a missing video_view leaves id at R.id.video_view, whose resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
