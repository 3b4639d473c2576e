/*
 * Holds typed references to the four child views of one compilation row, under a LinearLayout
 * root. inflate builds the tree and calls bind. bind checks description, imageRecipe, rating and
 * title in that order and returns a holder only when all four exist; otherwise it throws, naming
 * the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Binds item_recipe_compilation, one recipe of a compilation: image, title, description and
 * rating.
 */
public final class ItemRecipeCompilationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageRecipe;

  /**
   * A RatingBar, so its value is set as a float number of stars through setRating, not as text.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView title;

  private ItemRecipeCompilationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageRecipe, @NonNull RatingBar rating,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageRecipe = imageRecipe;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after a detached inflate; a true attachToParent needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recipe_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCompilationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that failed; the
    // views after it are not checked.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageRecipe;
      ImageView imageRecipe = ViewBindings.findChildViewById(rootView, id);
      if (imageRecipe == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the FrameLayout roots of the other item
      // bindings in this package.
      return new ItemRecipeCompilationBinding((LinearLayout) rootView, description, imageRecipe,
          rating, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
