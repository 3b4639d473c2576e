/*
 * Binds the screen_ingredients layout, whose root is a LinearLayout, either by inflating it or by
 * wrapping a view that is already inflated; no child views are looked up, so the binding only
 * hands back the root.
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

public final class ScreenIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScreenIngredientsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root here, and attaching is the separate
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenIngredientsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenIngredientsBinding((LinearLayout) rootView);
  }
}
