/*
 * Gives typed access to the five required children of the tutorial_5 layout. An inflate call
 * builds the view tree and hands its root to bind. bind searches for each child in a fixed order
 * and returns a complete holder, or it stops at the first missing one and throws with that view's
 * resource name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class Tutorial5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fixedBackground;

  @NonNull
  public final ImageView headerTagHelper;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private Tutorial5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fixedBackground, @NonNull ImageView headerTagHelper,
      @NonNull ImageView imageView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.fixedBackground = fixedBackground;
    this.headerTagHelper = headerTagHelper;
    this.imageView7 = imageView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutorial5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent just gives layout params, and attaching
    // is done by addView, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.tutorial_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutorial5Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      ImageView fixedBackground = ViewBindings.findChildViewById(rootView, R.id.fixedBackground);
      if (fixedBackground == null) {
        id = R.id.fixedBackground;
        break missingId;
      }

      ImageView headerTagHelper = ViewBindings.findChildViewById(rootView, R.id.headerTagHelper);
      if (headerTagHelper == null) {
        id = R.id.headerTagHelper;
        break missingId;
      }

      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        id = R.id.imageView7;
        break missingId;
      }

      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // Example: with the first four children found and textView9 missing, id is R.id.textView9
      // and the break skips the return below.
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        id = R.id.textView9;
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, separate
      // from the missing-id branch.
      return new Tutorial5Binding((ConstraintLayout) rootView, fixedBackground, headerTagHelper,
          imageView7, textView8, textView9);
    }
    // getResourceName converts the id into its package:type/entry form, making the thrown message
    // name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
