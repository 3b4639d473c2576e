/*
 * Holds typed references to the views of the chef profile layout. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id and returns a binding only when
 * all four are found; otherwise it throws naming the missing id. getRoot returns the
 * CoordinatorLayout root that bind received.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

/**
 * Binds fragment_activity_home_kt, the chef profile screen: a header (background image and a
 * container for the profile header) over tabs and the ViewPager2 of their pages.
 */
public final class FragmentActivityHomeKtBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backgroundChefImage;

  @NonNull
  public final LinearLayout containerHeaderLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private: instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentActivityHomeKtBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundChefImage, @NonNull LinearLayout containerHeaderLayout,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backgroundChefImage = backgroundChefImage;
    this.containerHeaderLayout = containerHeaderLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityHomeKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityHomeKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters; when
    // attachToParent is true the root is added below, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_activity_home_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityHomeKtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first id that was not
    // found, which is what the error message names.
    missingId: {
      id = R.id.background_chef_image;
      // findChildViewById searches rootView's descendants for the id.
      ImageView backgroundChefImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundChefImage == null) {
        break missingId;
      }

      id = R.id.containerHeaderLayout;
      LinearLayout containerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentActivityHomeKtBinding((CoordinatorLayout) rootView, backgroundChefImage,
          containerHeaderLayout, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, in the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
