/*
 * Binds the toast layout, whose single view is a LabelView serving both as root and as text.
 * inflate loads the layout, and bind checks the root for null and casts it.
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

public final class TemplateToastBinding implements ViewBinding {
  @NonNull
  private final LabelView rootView;

  @NonNull
  public final LabelView text;

  private TemplateToastBinding(@NonNull LabelView rootView, @NonNull LabelView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.template_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. text and rootView refer to the same
    // LabelView.
    LabelView text = (LabelView) rootView;

    return new TemplateToastBinding((LabelView) rootView, text);
  }
}
