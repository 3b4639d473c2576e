/*
 * Wraps the item_selection_ingredients layout so callers reach its ConstraintLayout root and the
 * name_ingredient TextView through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind also accepts a row that is already
 * inflated, such as a recycled one, and checks that the child exists before it builds the holder.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemSelectionIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor. bind will not construct the holder without it, so it is
   * never null.
   */
  @NonNull
  public final TextView nameIngredient;

  private ItemSelectionIngredientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameIngredient) {
    this.rootView = rootView;
    this.nameIngredient = nameIngredient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false defers attaching so
    // that attachToParent alone decides. Asking to attach needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_selection_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionIngredientsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView nameIngredient = ViewBindings.findChildViewById(rootView, R.id.name_ingredient);
      if (nameIngredient == null) {
        id = R.id.name_ingredient;
        break missingId;
      }

      return new ItemSelectionIngredientsBinding((ConstraintLayout) rootView, nameIngredient);
    }
    // Reached only through the break, after the lookup failed. getResourceName turns the int id
    // into a name of the form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
