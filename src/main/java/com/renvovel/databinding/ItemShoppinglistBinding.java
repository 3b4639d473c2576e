/*
 * Holds typed references to the six named children of the item_shoppinglist layout, which sit
 * under a ConstraintLayout root: two LinearLayouts, two ImageViews, a RecyclerView for ingredients
 * and a title TextView. inflate creates the tree, attaches it only if asked, then passes it to
 * bind, which can also be called directly on an existing root. bind resolves every child by id in
 * a fixed order and builds the holder only when all six are found, so every public field is
 * non-null once an instance exists.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemShoppinglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteRecipe;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView ingredients;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final TextView titleOnShoppingList;

  private ItemShoppinglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView deleteRecipe,
      @NonNull LinearLayout header, @NonNull RecyclerView ingredients,
      @NonNull ImageView recipeImage, @NonNull TextView titleOnShoppingList) {
    this.rootView = rootView;
    this.container = container;
    this.deleteRecipe = deleteRecipe;
    this.header = header;
    this.ingredients = ingredients;
    this.recipeImage = recipeImage;
    this.titleOnShoppingList = titleOnShoppingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through the
    // explicit addView. For example, inflate(inflater, list, false) sizes the row for list but
    // leaves adding it to the caller.
    View root = inflater.inflate(R.layout.item_shoppinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppinglistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and leaves the block at once. The checks run in the order
    // shown, so if both header and recipe_image are missing, only header is reported.
    missingId: {
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      ImageView deleteRecipe = ViewBindings.findChildViewById(rootView, R.id.delete_recipe);
      if (deleteRecipe == null) {
        id = R.id.delete_recipe;
        break missingId;
      }
      LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      RecyclerView ingredients = ViewBindings.findChildViewById(rootView, R.id.ingredients);
      if (ingredients == null) {
        id = R.id.ingredients;
        break missingId;
      }
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, R.id.recipe_image);
      if (recipeImage == null) {
        id = R.id.recipe_image;
        break missingId;
      }
      TextView titleOnShoppingList = ViewBindings.findChildViewById(rootView, R.id.title_on_shopping_list);
      if (titleOnShoppingList == null) {
        id = R.id.title_on_shopping_list;
        break missingId;
      }
      // The cast expects the layout root to be a ConstraintLayout. A root of another type passed
      // to bind ends here with a ClassCastException, even when all six children were found.
      return new ItemShoppinglistBinding((ConstraintLayout) rootView, container, deleteRecipe,
          header, ingredients, recipeImage, titleOnShoppingList);
    }
    // Gives a message such as "Missing required view with ID: " followed by the package:id/entry
    // name of the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
