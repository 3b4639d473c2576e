/*
 * Inflates fragment_shopping_list_recipe and keeps typed references to its FrameLayout root and
 * the RecyclerView with id shoppinglist_recipe. Both inflate overloads inflate unattached,
 * optionally add the root to parent, and then call bind. bind returns an instance or throws when
 * the list view is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentShoppingListRecipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView shoppinglistRecipe;

  private FragmentShoppingListRecipeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView shoppinglistRecipe) {
    this.rootView = rootView;
    this.shoppinglistRecipe = shoppinglistRecipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred until after inflation, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_shopping_list_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListRecipeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      // The only required child; if it is missing, control breaks to the exception below with id
      // still set to it.
      id = R.id.shoppinglist_recipe;
      RecyclerView shoppinglistRecipe = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistRecipe == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentShoppingListRecipeBinding((FrameLayout) rootView, shoppinglistRecipe);
    }
    // id names the failed lookup, and its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
