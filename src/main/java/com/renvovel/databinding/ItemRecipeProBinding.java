/*
 * Holds typed references to the image and two text views of one PRO recipe cell, with a
 * LinearLayout root. inflate creates the tree, and bind resolves image, rank and title by id. bind
 * builds the holder only when all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Binds item_recipe_pro, one PRO recipe cell: image, title and rating.
 */
public final class ItemRecipeProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A TextView, so any rating shown here is set as text, unlike the RatingBar in the compilation
   * row.
   */
  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView title;

  private ItemRecipeProBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView rank, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.rank = rank;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_recipe_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id as last assigned, which is how the method knows which view to report. For
    // example, a missing rank exits with id equal to R.id.rank.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecipeProBinding((LinearLayout) rootView, image, rank, title);
    }
    // The message joins a fixed prefix with the resource name, so it names the missing view in
    // full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
