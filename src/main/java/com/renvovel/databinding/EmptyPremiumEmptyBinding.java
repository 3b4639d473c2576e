/*
 * Wraps the empty_premium_empty layout, whose root ConstraintLayout is also exposed as the public
 * emptyContainer field, so both refer to one view. inflate builds it from the resource and calls
 * bind. bind checks for null, casts the root and builds the instance without looking up any
 * children.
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

public final class EmptyPremiumEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final ConstraintLayout emptyContainer;

  private EmptyPremiumEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPremiumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPremiumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_premium_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPremiumEmptyBinding bind(@NonNull View rootView) {
    // Runtime guard, since the @NonNull annotation alone does not reject a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done; the root is cast directly, which throws ClassCastException if it is
    // not a ConstraintLayout.
    ConstraintLayout emptyContainer = (ConstraintLayout) rootView;

    return new EmptyPremiumEmptyBinding((ConstraintLayout) rootView, emptyContainer);
  }
}
