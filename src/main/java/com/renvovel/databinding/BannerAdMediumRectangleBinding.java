/*
 * Binds the banner_ad_medium_rectangle layout, a RelativeLayout root holding two AdManagerAdView
 * children, adViews and adViewss. Both children are required. bind looks them up in that order and
 * throws a NullPointerException naming the first missing id. inflate builds the tree detached and
 * hands it to bind.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvovel.R;

public final class BannerAdMediumRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdView adViews;

  /**
   * A separate view with its own id; bind checks it only after adViews has been found.
   */
  @NonNull
  public final AdManagerAdView adViewss;

  private BannerAdMediumRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdView adViews, @NonNull AdManagerAdView adViewss) {
    this.rootView = rootView;
    this.adViews = adViews;
    this.adViewss = adViewss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdMediumRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdMediumRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_ad_medium_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdMediumRectangleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adViews;
      AdManagerAdView adViews = ViewBindings.findChildViewById(rootView, id);
      if (adViews == null) {
        break missingId;
      }

      // Reached only when adViews was found, so if both views are missing the message names
      // adViews, not adViewss.
      id = R.id.adViewss;
      AdManagerAdView adViewss = ViewBindings.findChildViewById(rootView, id);
      if (adViewss == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast fails with ClassCastException,
      // which happens only after both lookups succeed.
      return new BannerAdMediumRectangleBinding((RelativeLayout) rootView, adViews, adViewss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
