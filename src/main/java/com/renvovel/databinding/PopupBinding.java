/*
 * Wraps the popup layout's RelativeLayout root and its two required children, a Button and a
 * TextView, as typed fields. Both inflate overloads end in bind, which finds the children by ID
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding for {@link com.renvovel.R.layout#popup}.
 */
public final class PopupBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final Button popupbutton;

  @NonNull public final TextView text;

  private PopupBinding(
      @NonNull final RelativeLayout rootView,
      @NonNull final Button popupbutton,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.popupbutton = popupbutton;
    this.text = text;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // that root; attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID; if popupbutton
    // is found but text is absent, the message names R.id.text.
    missingId: {
      id = R.id.popupbutton;
      final Button popupbutton = ViewBindings.findChildViewById(rootView, id);
      if (popupbutton == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupBinding((RelativeLayout) rootView, popupbutton, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
