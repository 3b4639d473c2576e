/*
 * Wraps the fragment_collections_home layout, whose LinearLayout root holds a pager, a separator
 * and a tab layout. inflate builds the tree without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind looks up pager, separator and tabLayout in that order
 * and stores all three. Any missing ID ends in a NullPointerException carrying that ID's resource
 * name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

public final class FragmentCollectionsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentCollectionsHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull View separator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.separator = separator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than the parent because attachToRoot is false;
    // attachment, if any, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_collections_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsHomeBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control breaks out of this labeled block to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is fetched as a plain View, so a view of any type with this ID passes the
      // check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new FragmentCollectionsHomeBinding((LinearLayout) rootView, pager, separator,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
