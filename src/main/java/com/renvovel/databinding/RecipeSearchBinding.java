/*
 * Binds the recipe_search layout, a FrameLayout root with image, rating and text children plus a
 * menu section. bind finds the children by id in order. It hands the menu view to
 * ColapsedMenuBinding.bind and stores the root twice, as rootView and as teeest. A missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class RecipeSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hasVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePro;

  /**
   * Holds the binding returned by ColapsedMenuBinding.bind for the menuRecipe view, not that view
   * itself.
   */
  @NonNull
  public final ColapsedMenuBinding menuRecipe;

  @NonNull
  public final LabelView numberStars;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView subtitle;

  /**
   * The same object as rootView and getRoot(); see bind for why it is never looked up.
   */
  @NonNull
  public final FrameLayout teeest;

  @NonNull
  public final TextView textBand;

  @NonNull
  public final TextView title;

  private RecipeSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView hasVideo,
      @NonNull ImageView image, @NonNull ImageView imagePro, @NonNull ColapsedMenuBinding menuRecipe,
      @NonNull LabelView numberStars, @NonNull RatingBar rating, @NonNull TextView subtitle,
      @NonNull FrameLayout teeest, @NonNull TextView textBand, @NonNull TextView title) {
    this.rootView = rootView;
    this.hasVideo = hasVideo;
    this.image = image;
    this.imagePro = imagePro;
    this.menuRecipe = menuRecipe;
    this.numberStars = numberStars;
    this.rating = rating;
    this.subtitle = subtitle;
    this.teeest = teeest;
    this.textBand = textBand;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, only the first in this
      // sequence is named.
      id = R.id.hasVideo;
      ImageView hasVideo = ViewBindings.findChildViewById(rootView, id);
      if (hasVideo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_pro;
      ImageView imagePro = ViewBindings.findChildViewById(rootView, id);
      if (imagePro == null) {
        break missingId;
      }

      id = R.id.menuRecipe;
      // Typed as plain View because it is not stored; it is only passed on to the nested binding.
      View menuRecipe = ViewBindings.findChildViewById(rootView, id);
      if (menuRecipe == null) {
        break missingId;
      }
      // This runs only after the menuRecipe view was found, and any exception thrown by the nested
      // bind propagates out of this bind call.
      ColapsedMenuBinding binding_menuRecipe = ColapsedMenuBinding.bind(menuRecipe);

      id = R.id.numberStars;
      LabelView numberStars = ViewBindings.findChildViewById(rootView, id);
      if (numberStars == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Taken by casting rootView, with no lookup and no null check. findChildViewById searches
      // only below the root, and this field is the root itself, so it can never be the missing
      // view.
      FrameLayout teeest = (FrameLayout) rootView;

      id = R.id.text_band;
      TextView textBand = ViewBindings.findChildViewById(rootView, id);
      if (textBand == null) {
        break missingId;
      }

      // The same id name, title, appears in other layouts. Lookups search only this root's
      // subtree, so views in other trees cannot match.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout once more here; both casts refer to the same object.
      return new RecipeSearchBinding((FrameLayout) rootView, hasVideo, image, imagePro,
          binding_menuRecipe, numberStars, rating, subtitle, teeest, textBand, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
