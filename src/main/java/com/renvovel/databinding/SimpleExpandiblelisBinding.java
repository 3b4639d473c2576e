/*
 * Binds the simple_expandiblelis layout, whose root is an ExpandableListView; bind only checks for
 * null and casts, and stores the same view as both the root and expandableListParent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class SimpleExpandiblelisBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  @NonNull
  public final ExpandableListView expandableListParent;

  private SimpleExpandiblelisBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView expandableListParent) {
    this.rootView = rootView;
    this.expandableListParent = expandableListParent;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleExpandiblelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleExpandiblelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching depends on attachToParent,
    // which throws at addView if parent is null.
    View root = inflater.inflate(R.layout.simple_expandiblelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleExpandiblelisBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here rather than a missing-view error.
    ExpandableListView expandableListParent = (ExpandableListView) rootView;

    // Passing the same view twice keeps getRoot and expandableListParent pointing at one object.
    return new SimpleExpandiblelisBinding((ExpandableListView) rootView, expandableListParent);
  }
}
