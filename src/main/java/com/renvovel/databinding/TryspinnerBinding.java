/*
 * Wraps the tryspinner layout, whose whole content is a single TextView root. inflate builds that
 * view and passes it to bind, which only checks for null and casts, since there are no child IDs
 * to resolve.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class TryspinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TryspinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tryspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryspinnerBinding bind(@NonNull View rootView) {
    // With no lookups, this null check is the only failure besides a ClassCastException when the
    // root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TryspinnerBinding((TextView) rootView);
  }
}
