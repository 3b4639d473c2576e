/*
 * Binds the activity_menu_planer layout, whose root is itself a ViewAnimator, to typed final
 * fields: the app bar, the tab strip, the toolbar, the pager and a nested binding for the included
 * generated-menu message. Both inflate overloads only create the root view and hand it to bind.
 * bind resolves each required child by id in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first view that is absent. The instance
 * keeps no state beyond these references.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

public final class ActivityMenuPlanerBinding implements ViewBinding {
  /**
   * This is the same object as the animator field, because the layout's root view is the
   * ViewAnimator.
   */
  private final ViewAnimator rootView;

  @NonNull
  public final AppBarLayout actionsContainer;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final MessageOwnedMenuGeneratedBinding messageMenuGenerated;

  @NonNull
  public final TabLayout navigationPlanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerPlanner;

  private ActivityMenuPlanerBinding(@NonNull ViewAnimator rootView,
      @NonNull AppBarLayout actionsContainer, @NonNull ViewAnimator animator,
      @NonNull MessageOwnedMenuGeneratedBinding messageMenuGenerated,
      @NonNull TabLayout navigationPlanner, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPagerPlanner) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.animator = animator;
    this.messageMenuGenerated = messageMenuGenerated;
    this.navigationPlanner = navigationPlanner;
    this.toolbar = toolbar;
    this.viewPagerPlanner = viewPagerPlanner;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPlanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPlanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind receives the
    // inflated root rather than the parent. When attachToParent is true, parent must not be null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu_planer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPlanerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break out of this labeled block leaves id
    // holding the first missing view. For example, if the toolbar is absent, id equals
    // R.id.toolbar when control reaches the error after the block.
    missingId: {
      id = R.id.actionsContainer;
      AppBarLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The animator is not looked up: the root is cast directly, so a root that is not a
      // ViewAnimator throws ClassCastException here.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.message_menu_generated;
      View messageMenuGenerated = ViewBindings.findChildViewById(rootView, id);
      if (messageMenuGenerated == null) {
        break missingId;
      }
      // The included layout gets its own binding, whose bind call may throw for its own children.
      MessageOwnedMenuGeneratedBinding binding_messageMenuGenerated = MessageOwnedMenuGeneratedBinding.bind(messageMenuGenerated);

      id = R.id.navigation_planner;
      TabLayout navigationPlanner = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_planner;
      ViewPager2 viewPagerPlanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlanner == null) {
        break missingId;
      }

      return new ActivityMenuPlanerBinding((ViewAnimator) rootView, actionsContainer, animator,
          binding_messageMenuGenerated, navigationPlanner, toolbar, viewPagerPlanner);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
