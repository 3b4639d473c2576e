/*
 * Binds the dialog_pager_planner layout, a ConstraintLayout root holding a search EditText, a
 * title TextView and a ViewPager2, to typed fields. inflate creates the tree from the resource and
 * calls bind, which looks up the three children by id in a fixed order. When all three are found
 * it builds the instance; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvovel.R;

public final class DialogPagerPlannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView titleDialog;

  /**
   * A ViewPager2 from the androidx library, found by id like the platform widgets.
   */
  @NonNull
  public final ViewPager2 viewPagerPlanner;

  private DialogPagerPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchBar, @NonNull TextView titleDialog,
      @NonNull ViewPager2 viewPagerPlanner) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.titleDialog = titleDialog;
    this.viewPagerPlanner = viewPagerPlanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagerPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagerPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the returned root is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_pager_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagerPlannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // search_bar is looked up first, then titleDialog, then view_pager_planner; the first null
      // result decides the reported id.
      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.view_pager_planner;
      ViewPager2 viewPagerPlanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlanner == null) {
        break missingId;
      }

      // All three fields are set here; the cast requires the bound view to be a ConstraintLayout.
      return new DialogPagerPlannerBinding((ConstraintLayout) rootView, searchBar, titleDialog,
          viewPagerPlanner);
    }
    // Turns the stored id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
