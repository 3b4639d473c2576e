/*
 * Binds the activity_add_ingredient layout, a LinearLayout root holding a ButtonView and an
 * androidx SearchView, into one object. inflate hands the tree to bind, which requires both
 * children by id and casts the root to LinearLayout before it constructs the binding. A missing
 * child raises an exception that names its id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.renvovel.R;

public final class ActivityAddIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView addIngredientButton;

  @NonNull
  public final SearchView searchView;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ActivityAddIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView addIngredientButton, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addIngredientButton = addIngredientButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the new view and not the parent. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIngredientBinding bind(@NonNull View rootView) {
    int id;
    // addIngredientButton is checked first, so if both views are missing, only its id is reported.
    missingId: {
      id = R.id.addIngredientButton;
      ButtonView addIngredientButton = ViewBindings.findChildViewById(rootView, id);
      if (addIngredientButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout.
      return new ActivityAddIngredientBinding((LinearLayout) rootView, addIngredientButton,
          searchView);
    }
    // Reports the first missing view by full resource name, for example
    // "com.renvovel:id/searchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
