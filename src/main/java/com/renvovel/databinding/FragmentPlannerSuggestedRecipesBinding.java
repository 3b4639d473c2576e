/*
 * Binds the two children of the fragment_planner_suggested_recipes layout, a RecyclerView and a
 * Spinner, under a ConstraintLayout root. Callers either inflate through inflate, which passes the
 * root on to bind, or call bind on a root they already have. bind checks feed_suggested_planner
 * before type_feed and fails with a NullPointerException naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentPlannerSuggestedRecipesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedSuggestedPlanner;

  @NonNull
  public final Spinner typeFeed;

  private FragmentPlannerSuggestedRecipesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedSuggestedPlanner, @NonNull Spinner typeFeed) {
    this.rootView = rootView;
    this.feedSuggestedPlanner = feedSuggestedPlanner;
    this.typeFeed = typeFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlannerSuggestedRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlannerSuggestedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // the optional parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_planner_suggested_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannerSuggestedRecipesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both children are missing, only feed_suggested_planner is reported, because the first
    // failed check breaks out at once.
    missingId: {
      id = R.id.feed_suggested_planner;
      RecyclerView feedSuggestedPlanner = ViewBindings.findChildViewById(rootView, id);
      if (feedSuggestedPlanner == null) {
        break missingId;
      }

      id = R.id.type_feed;
      Spinner typeFeed = ViewBindings.findChildViewById(rootView, id);
      if (typeFeed == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException after both
      // lookups pass.
      return new FragmentPlannerSuggestedRecipesBinding((ConstraintLayout) rootView,
          feedSuggestedPlanner, typeFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
