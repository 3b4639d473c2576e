/*
 * Gives typed access to the item_ingredient_shopping layout, a ConstraintLayout root holding a
 * CheckBoxView, a LabelView and an ImageView. The inflate overloads build the tree and pass its
 * root to bind. bind finds all three children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ItemIngredientShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckBoxView and LabelView come from the com.melvevio.ui package rather than the platform, so
   * the layout must use those classes for these ids.
   */
  @NonNull
  public final CheckBoxView ingredientCheckbox;

  @NonNull
  public final LabelView ingredientName;

  @NonNull
  public final ImageView removeIngredient;

  private ItemIngredientShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView ingredientCheckbox, @NonNull LabelView ingredientName,
      @NonNull ImageView removeIngredient) {
    this.rootView = rootView;
    this.ingredientCheckbox = ingredientCheckbox;
    this.ingredientName = ingredientName;
    this.removeIngredient = removeIngredient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngredientShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngredientShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, since attachToRoot is false; a true attachToParent with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_ingredient_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngredientShoppingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ingredient_checkbox;
      // The generic lookup casts to CheckBoxView, so a view of another class with this id throws
      // ClassCastException rather than being reported missing.
      CheckBoxView ingredientCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ingredientCheckbox == null) {
        break missingId;
      }

      id = R.id.ingredientName;
      LabelView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      id = R.id.remove_ingredient;
      ImageView removeIngredient = ViewBindings.findChildViewById(rootView, id);
      if (removeIngredient == null) {
        break missingId;
      }

      return new ItemIngredientShoppingBinding((ConstraintLayout) rootView, ingredientCheckbox,
          ingredientName, removeIngredient);
    }
    // Example: with ingredient_checkbox and ingredientName present but remove_ingredient absent,
    // id is R.id.remove_ingredient and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
