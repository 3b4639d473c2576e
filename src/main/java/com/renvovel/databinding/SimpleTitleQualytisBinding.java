/*
 * Wraps the LinearLayout root of the simple_title_qualytis layout, which exposes no child views.
 * Both inflate overloads funnel into bind, so an inflated view and a view built elsewhere go
 * through the same null check and cast.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class SimpleTitleQualytisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SimpleTitleQualytisBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTitleQualytisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTitleQualytisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.simple_title_qualytis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTitleQualytisBinding bind(@NonNull View rootView) {
    // bind can be called directly with any view, so a null root fails here with the name
    // "rootView" rather than inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new SimpleTitleQualytisBinding((LinearLayout) rootView);
  }
}
