/*
 * Binds simple_title_measures_dialog and keeps only its LinearLayout root; no child views are
 * looked up, so the binding gives access to the root alone.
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

public final class SimpleTitleMeasuresDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SimpleTitleMeasuresDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTitleMeasuresDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTitleMeasuresDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachToParent true adds the root to it and needs it
    // non-null.
    View root = inflater.inflate(R.layout.simple_title_measures_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTitleMeasuresDialogBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new SimpleTitleMeasuresDialogBinding((LinearLayout) rootView);
  }
}
