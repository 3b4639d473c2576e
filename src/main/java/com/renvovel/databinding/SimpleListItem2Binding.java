/*
 * Binds simple_list_item_2, whose only view is a LabelView root; bind rejects null, casts, and
 * exposes the same view as text1.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class SimpleListItem2Binding implements ViewBinding {
  @NonNull
  private final LabelView rootView;

  @NonNull
  public final LabelView text1;

  private SimpleListItem2Binding(@NonNull LabelView rootView, @NonNull LabelView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent then adds the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItem2Binding bind(@NonNull View rootView) {
    // Without this check a null would survive the cast and end up stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LabelView text1 = (LabelView) rootView;

    return new SimpleListItem2Binding((LabelView) rootView, text1);
  }
}
