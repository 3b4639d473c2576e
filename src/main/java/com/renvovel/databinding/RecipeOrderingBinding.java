/*
 * Binds the recipe_ordering layout: a FrameLayout root holding a LinearLayout container and a
 * TextView title. Both inflate overloads end in bind, which finds the two children in order and
 * throws NullPointerException naming whichever one is absent first.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class RecipeOrderingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container itself gets a field; the views inside it have none in this binding.
   */
  @NonNull
  public final LinearLayout containerOrdering;

  @NonNull
  public final TextView titleOrdering;

  private RecipeOrderingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerOrdering, @NonNull TextView titleOrdering) {
    this.rootView = rootView;
    this.containerOrdering = containerOrdering;
    this.titleOrdering = titleOrdering;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, not by the inflater, so bind always receives the
    // FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.recipe_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeOrderingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // containerOrdering is checked before titleOrdering, so if both are missing the error names
      // containerOrdering.
      id = R.id.containerOrdering;
      LinearLayout containerOrdering = ViewBindings.findChildViewById(rootView, id);
      if (containerOrdering == null) {
        break missingId;
      }

      id = R.id.titleOrdering;
      TextView titleOrdering = ViewBindings.findChildViewById(rootView, id);
      if (titleOrdering == null) {
        break missingId;
      }

      // The FrameLayout cast succeeds only if the layout's root is a FrameLayout; otherwise it
      // throws ClassCastException after both lookups pass.
      return new RecipeOrderingBinding((FrameLayout) rootView, containerOrdering, titleOrdering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
