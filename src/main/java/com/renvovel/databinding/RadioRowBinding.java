/*
 * Binds the present_artitles layout, whose only bound view is its LinearLayout root; no child is
 * looked up, so bind succeeds for any LinearLayout.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvevio.ui.RadioButtonView;
import com.renvovel.R;

/**
 * A view binding for {@link com.renvovel.R.layout#radio_row}.
 */
public final class RadioRowBinding implements ViewBinding {

  @NonNull private final RadioButtonView rootView;

  /**
   * Holds the same instance as rootView, so anything set through action changes the view getRoot
   * returns.
   */
  @NonNull
  public final RadioButtonView action;

  private RadioRowBinding(@NonNull final RadioButtonView rootView,
      @NonNull final RadioButtonView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @NonNull
  @Override
  public RadioButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind stores twice; parent must be
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation alone does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the "action" view.
    final RadioRowBinding merge = new RadioRowBinding((RadioButtonView) rootView,
        (RadioButtonView) rootView);

    // Both casts need the root to be a RadioButtonView; any other view throws ClassCastException.
    return merge;
  }
}
