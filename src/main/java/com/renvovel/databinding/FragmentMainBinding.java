/*
 * Binds the fragment_main layout, whose ViewAnimator root holds an included ad sub-layout, a
 * scroll container, a suggestion list, a swipe-refresh container and a title. inflate passes the
 * root to bind. bind looks up each child in turn, wraps the ad include in an AdBinding, and builds
 * the binding only when every view is found. The first missing view aborts with a
 * NullPointerException naming its id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * A nested binding for the included ad layout; its own views are reached through this object.
   */
  @NonNull
  public final AdBinding adView;

  /**
   * Not a child view: bind fills it with the root cast to ViewAnimator, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ListView suggestionsIn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleSuggestion;

  private FragmentMainBinding(@NonNull ViewAnimator rootView, @NonNull AdBinding adView,
      @NonNull ViewAnimator animator, @NonNull LinearLayout homeContainer,
      @NonNull NestedScrollView mainScrollView, @NonNull ListView suggestionsIn,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView titleSuggestion) {
    this.rootView = rootView;
    this.adView = adView;
    this.animator = animator;
    this.homeContainer = homeContainer;
    this.mainScrollView = mainScrollView;
    this.suggestionsIn = suggestionsIn;
    this.swipeContainer = swipeContainer;
    this.titleSuggestion = titleSuggestion;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {

    int id;
    // Each failed lookup breaks to the throw below with id still holding the id that failed, so
    // only the first missing view, in the order written, is named.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // If AdBinding.bind throws, that exception leaves this method as is rather than reaching the
      // throw below.
      AdBinding binding_adView = AdBinding.bind(adView);

      // This cast comes after the adView lookup, so with a missing adView the missing-view error
      // is reported even when the root is not a ViewAnimator; a wrong root type fails here only
      // when adView exists.
      ViewAnimator rootView_ = (ViewAnimator) rootView;

      id = R.id.homeContainer;
      LinearLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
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

      // The root is passed as both the private root and the animator field.
      return new FragmentMainBinding((ViewAnimator) rootView, binding_adView, rootView_,
          homeContainer, mainScrollView, suggestionsIn, swipeContainer, titleSuggestion);
    }
    // Example: if adView exists but suggestionsIn is absent, the homeContainer and mainScrollView
    // lookups succeed, the break leaves id at R.id.suggestionsIn, and the message ends with its
    // "package:id/suggestionsIn" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
