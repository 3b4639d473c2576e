/*
 * Binds simple_navigation_item_2: bind finds badge, icon and label beneath a LinearLayout root, in
 * that order, and throws naming the first one missing. The root itself also fills the long-named
 * LinearLayout field, so that field and getRoot return the same view.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class SimpleNavigationItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LabelView label;

  @NonNull
  public final LinearLayout navigationDrawerItemsListLinearLayoutHelpAndFeedback;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SimpleNavigationItem2Binding(@NonNull LinearLayout rootView, @NonNull LabelView badge,
      @NonNull ImageView icon, @NonNull LabelView label,
      @NonNull LinearLayout navigationDrawerItemsListLinearLayoutHelpAndFeedback) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
    this.navigationDrawerItemsListLinearLayoutHelpAndFeedback = navigationDrawerItemsListLinearLayoutHelpAndFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleNavigationItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleNavigationItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching follows under attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.simple_navigation_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleNavigationItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the message: if badge and icon are both absent, id is R.id.badge when the
    // block is left, so badge is reported.
    missingId: {
      id = R.id.badge;
      LabelView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This field is the root view itself, so it is obtained by casting rather than by a lookup,
      // and no break can happen from here on.
      LinearLayout navigationDrawerItemsListLinearLayoutHelpAndFeedback = (LinearLayout) rootView;

      return new SimpleNavigationItem2Binding((LinearLayout) rootView, badge, icon, label,
          navigationDrawerItemsListLinearLayoutHelpAndFeedback);
    }
    // getResourceName gives the name of the id left by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
