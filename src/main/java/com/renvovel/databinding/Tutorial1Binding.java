/*
 * Binds the tutorial_1 layout to typed view references. Either inflate path builds the view tree
 * and hands its root to bind, which finds the one required child and either builds the holder or
 * throws, naming the missing id.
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

import com.renvovel.R;

public final class Tutorial1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fixedBackground;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has already found.
   */
  private Tutorial1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fixedBackground, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fixedBackground = fixedBackground;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. A non-null parent then only lends its
    // layout params, and the addView below does the attach, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tutorial_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutorial1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      ImageView fixedBackground = ViewBindings.findChildViewById(rootView, R.id.fixedBackground);
      if (fixedBackground == null) {
        id = R.id.fixedBackground;
        break missingId;
      }

      // main is the root itself, cast rather than looked up, because findChildViewById searches
      // only beneath the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new Tutorial1Binding((ConstraintLayout) rootView, fixedBackground, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
