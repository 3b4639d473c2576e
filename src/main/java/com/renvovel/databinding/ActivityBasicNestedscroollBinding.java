/*
 * Wraps the views of the activity_basic_nestedscrooll layout in one object. inflate creates the
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id and throws if any is missing. The root must be a LinearLayout, and it is
 * exposed both through getRoot and through the linearLayout field, so the two refer to the same
 * view.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvovel.R;

public final class ActivityBasicNestedscroollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout TipContainer;

  @NonNull
  public final AppBarLayout actionsContainer;

  @NonNull
  public final NestedScrollView generalNestedscroll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBasicNestedscroollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout TipContainer, @NonNull AppBarLayout actionsContainer,
      @NonNull NestedScrollView generalNestedscroll, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.TipContainer = TipContainer;
    this.actionsContainer = actionsContainer;
    this.generalNestedscroll = generalNestedscroll;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicNestedscroollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicNestedscroollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the add
    // is done explicitly below; passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_basic_nestedscrooll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicNestedscroollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // id of the first missing view for the error message; the lookups run in the order written.
    missingId: {
      id = R.id.TipContainer;
      LinearLayout TipContainer = ViewBindings.findChildViewById(rootView, id);
      if (TipContainer == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      AppBarLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.generalNestedscroll;
      NestedScrollView generalNestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (generalNestedscroll == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException, and only after the three lookups above have succeeded.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBasicNestedscroollBinding((LinearLayout) rootView, TipContainer,
          actionsContainer, generalNestedscroll, linearLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
