/*
 * Keeps typed handles on the views of the tip_item layout, whose root is a FrameLayout. The
 * inflate overloads produce the view tree and pass its root to bind. bind looks up seven
 * descendants by ID in a fixed order, reuses the root itself as teeest, and builds the binding
 * only when every lookup succeeds. A missing view ends binding with an exception naming its ID.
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

public final class TipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView meta;

  @NonNull
  public final LabelView numberStars;

  @NonNull
  public final RatingBar ratingtip;

  @NonNull
  public final TextView subtitle;

  /**
   * Refers to the same view as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout teeest;

  @NonNull
  public final LabelView title;

  private TipItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerRating, @NonNull ImageView image, @NonNull TextView meta,
      @NonNull LabelView numberStars, @NonNull RatingBar ratingtip, @NonNull TextView subtitle,
      @NonNull FrameLayout teeest, @NonNull LabelView title) {
    this.rootView = rootView;
    this.containerRating = containerRating;
    this.image = image;
    this.meta = meta;
    this.numberStars = numberStars;
    this.ratingtip = ratingtip;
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
  public static TipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent supplies layout params and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params. The root is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each check stores its ID in id before the lookup so a break carries it to the message.
      // With containerRating, image and meta present but numberStars missing, the message names
      // numberStars.
      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.meta;
      TextView meta = ViewBindings.findChildViewById(rootView, id);
      if (meta == null) {
        break missingId;
      }

      id = R.id.numberStars;
      LabelView numberStars = ViewBindings.findChildViewById(rootView, id);
      if (numberStars == null) {
        break missingId;
      }

      id = R.id.ratingtip;
      RatingBar ratingtip = ViewBindings.findChildViewById(rootView, id);
      if (ratingtip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches children.
      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout teeest = (FrameLayout) rootView;

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TipItemBinding((FrameLayout) rootView, containerRating, image, meta, numberStars,
          ratingtip, subtitle, teeest, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
