/*
 * Binds activity_single_7, a LinearLayout root with a FrameLayout under R.id.mainContent and a
 * plain View under R.id.separatorShadow. inflate creates the tree and passes its root to bind,
 * which requires both views and throws a NullPointerException naming the first one missing.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivitySingle7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Typed as View, so any widget carrying this ID is accepted.
   */
  @NonNull
  public final View separatorShadow;

  private ActivitySingle7Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainContent,
      @NonNull View separatorShadow) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.separatorShadow = separatorShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingle7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind instead of the parent, and parent supplies
    // only layout params. Attaching happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingle7Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.separatorShadow;
      View separatorShadow = ViewBindings.findChildViewById(rootView, id);
      if (separatorShadow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivitySingle7Binding((LinearLayout) rootView, mainContent, separatorShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
