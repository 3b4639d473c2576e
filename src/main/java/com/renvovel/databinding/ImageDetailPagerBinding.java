/*
 * Binds the image_detail_pager layout: a FrameLayout root holding a toolbar, a relative container,
 * a ViewPager and a CirclePageIndicator from the viewpagerindicator library. inflate creates the
 * tree and hands its root to bind. bind resolves the four children in the order indicator,
 * container, pager, toolbar. It stops at the first one absent and throws an exception with that
 * ID's resource name. Otherwise it returns an instance whose fields stay fixed for its lifetime.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout mainParentView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  private ImageDetailPagerBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout mainParentView,
      @NonNull ViewPager pager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainParentView = mainParentView;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself because the inflater is told not to attach. A true
    // attachToParent needs a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which ID is reported when several are missing. For example,
    // if both pager and toolbar are absent, the message names pager, because that lookup fails
    // first.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_parent_view;
      RelativeLayout mainParentView = ViewBindings.findChildViewById(rootView, id);
      if (mainParentView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found. A root of another
      // type throws ClassCastException.
      return new ImageDetailPagerBinding((FrameLayout) rootView, indicator, mainParentView, pager,
          toolbar);
    }
    // getResourceName gives the readable package:type/entry form of the ID that was held when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
