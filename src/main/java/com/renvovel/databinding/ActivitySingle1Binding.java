/*
 * Binds activity_single_1, a RelativeLayout root holding two included layouts, by finding each
 * include's view and wrapping it in its own binding, AdBinding or ToolbarBinding. inflate creates
 * the tree and hands the root to bind, which throws a NullPointerException naming the first
 * include it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivitySingle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBinding adView;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  private ActivitySingle1Binding(@NonNull RelativeLayout rootView, @NonNull AdBinding adView,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below, so the view passed to bind
    // is the layout root, not the parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_single_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingle1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // AdBinding.bind runs before the toolbar lookup, so views missing inside the ad include are
      // reported through its own checks first.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast comes last, so only a root that passed both lookups can fail as a
      // non-RelativeLayout.
      return new ActivitySingle1Binding((RelativeLayout) rootView, binding_adView,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
