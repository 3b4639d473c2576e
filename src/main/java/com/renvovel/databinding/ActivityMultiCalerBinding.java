/*
 * Wraps the activity_multi_caler layout, whose root is a ConstraintLayout, and exposes only that
 * root; there are no child lookups.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class ActivityMultiCalerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMultiCalerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiCalerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiCalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_multi_caler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiCalerBinding bind(@NonNull View rootView) {
    // This check is explicit because nothing else here dereferences rootView, and casting null
    // would succeed and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMultiCalerBinding((ConstraintLayout) rootView);
  }
}
