/*
 * Maps the activity_recipe layout to typed fields: a ViewAnimator root that also serves as the
 * animator field, an app bar with a toolbar, an ad view, a list inside a container, and a
 * separator view. The inflate overloads produce the root view and pass it to bind. bind resolves
 * the children by id and throws a NullPointerException carrying the resource name of the first
 * absent one.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.renvovel.R;

public final class ActivityRecipeBinding implements ViewBinding {
  private final ViewAnimator rootView;

  @NonNull
  public final AppBarLayout actionsContainer;

  /**
   * The field is typed as the Google Mobile Ads AdManagerAdView, so a view with this id of any
   * other class fails with a ClassCastException at assignment.
   */
  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * This field is declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorShadow;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecipeBinding(@NonNull ViewAnimator rootView,
      @NonNull AppBarLayout actionsContainer, @NonNull AdManagerAdView adView,
      @NonNull ViewAnimator animator, @NonNull ListView list, @NonNull LinearLayout listContainer,
      @NonNull View separatorShadow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.adView = adView;
    this.animator = animator;
    this.list = list;
    this.listContainer = listContainer;
    this.separatorShadow = separatorShadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the exact missing view. For example, a
    // layout without R.id.list stops at that check with id equal to R.id.list.
    missingId: {
      id = R.id.actionsContainer;
      AppBarLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdManagerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The animator aliases the root instead of being found as a child. The cast throws
      // ClassCastException if the root is not a ViewAnimator, after the two earlier lookups have
      // already succeeded.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.separatorShadow;
      View separatorShadow = ViewBindings.findChildViewById(rootView, id);
      if (separatorShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRecipeBinding((ViewAnimator) rootView, actionsContainer, adView, animator,
          list, listContainer, separatorShadow, toolbar);
    }
    // The full resource name makes the thrown message identify which of the layout's views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
