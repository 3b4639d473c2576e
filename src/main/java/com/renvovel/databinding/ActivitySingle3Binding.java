/*
 * Wraps activity_single_3, whose FrameLayout root has no bound child views, so the binding holds
 * only the root.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class ActivitySingle3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySingle3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the layout root; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_single_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingle3Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is for a null root; a non-FrameLayout root
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySingle3Binding((FrameLayout) rootView);
  }
}
