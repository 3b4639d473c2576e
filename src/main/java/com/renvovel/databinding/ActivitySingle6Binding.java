/*
 * Binds activity_single_6, a RelativeLayout root holding an included ad layout, a ViewAnimator, a
 * RecyclerView, a ListView, a SwipeRefreshLayout and a TextView. inflate builds the tree and
 * passes the root to bind. bind finds each view by ID in declaration order, wraps the ad include
 * in AdBinding, and throws a NullPointerException naming the first ID not found.
 * ActivitySearchBinding calls this bind on its include2 view, so any change to the views required
 * here also changes what that layout must contain.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivitySingle6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included ad layout rather than the view, built by AdBinding.bind
   * inside bind.
   */
  @NonNull
  public final AdBinding adView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListView suggestionsIn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleSuggestion;

  private ActivitySingle6Binding(@NonNull RelativeLayout rootView, @NonNull AdBinding adView,
      @NonNull ViewAnimator animator, @NonNull RecyclerView recyclerView,
      @NonNull ListView suggestionsIn, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView titleSuggestion) {
    this.rootView = rootView;
    this.adView = adView;
    this.animator = animator;
    this.recyclerView = recyclerView;
    this.suggestionsIn = suggestionsIn;
    this.swipeContainer = swipeContainer;
    this.titleSuggestion = titleSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingle6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind needs, while parent supplies layout params.
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingle6Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // AdBinding.bind runs before the remaining lookups, so failures inside the ad layout are
      // reported ahead of a missing animator or list here.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      // The ID keeps its underscore, recycler_view, while the field name is camel case.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.suggestionsIn;
      ListView suggestionsIn = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsIn == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.titleSuggestion;
      TextView titleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titleSuggestion == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast to RelativeLayout is
      // the last step that can still fail.
      return new ActivitySingle6Binding((RelativeLayout) rootView, binding_adView, animator,
          recyclerView, suggestionsIn, swipeContainer, titleSuggestion);
    }
    // When several views are absent, the earliest check wins. For example, if both suggestionsIn
    // and titleSuggestion are missing, id is R.id.suggestionsIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
