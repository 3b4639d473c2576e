/*
 * Holds typed references to the views of the text_line_item layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree from that layout and
 * hands its root to bind, which finds each required child by ID, wraps the included menu in its
 * own binding and calls the private constructor. bind can also be used directly on a tree inflated
 * elsewhere. Every view field is final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TextLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hasVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePro;

  @NonNull
  public final LinearLayout infoRaiting;

  /**
   * A nested binding rather than a view: its own fields reach into the subtree under the
   * menu_recipe view.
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
   * Same object as rootView, exposed under this public name.
   */
  @NonNull
  public final FrameLayout teeest;

  @NonNull
  public final TextView title;

  private TextLineItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView hasVideo,
      @NonNull ImageView image, @NonNull ImageView imagePro, @NonNull LinearLayout infoRaiting,
      @NonNull ColapsedMenuBinding menuRecipe, @NonNull LabelView numberStars,
      @NonNull RatingBar rating, @NonNull TextView subtitle, @NonNull FrameLayout teeest,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hasVideo = hasVideo;
    this.image = image;
    this.imagePro = imagePro;
    this.infoRaiting = infoRaiting;
    this.menuRecipe = menuRecipe;
    this.numberStars = numberStars;
    this.rating = rating;
    this.subtitle = subtitle;
    this.teeest = teeest;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params. Attaching is always left to the
    // next step, so bind receives the layout's root and not the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // Lookups run in this fixed order and the first miss ends the search. For example, if
      // hasVideo and image exist but image_pro does not, the exception names image_pro.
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

      id = R.id.info_raiting;
      LinearLayout infoRaiting = ViewBindings.findChildViewById(rootView, id);
      if (infoRaiting == null) {
        break missingId;
      }

      id = R.id.menu_recipe;
      // Found as a plain View because only its binding is kept.
      View menuRecipe = ViewBindings.findChildViewById(rootView, id);
      if (menuRecipe == null) {
        break missingId;
      }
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

      // Not looked up, because findChildViewById searches below rootView. The root itself is taken
      // directly and ends up in both teeest and rootView.
      FrameLayout teeest = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TextLineItemBinding((FrameLayout) rootView, hasVideo, image, imagePro, infoRaiting,
          binding_menuRecipe, numberStars, rating, subtitle, teeest, title);
    }
    // getResourceName gives the package:type/entry form, so the message ends like
    // "com.renvovel:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
