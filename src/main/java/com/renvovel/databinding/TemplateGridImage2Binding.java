/*
 * Binds the R.layout.template_grid_image2 layout to typed fields: a FrameLayout holding a
 * ViewAnimator, an image, a progress bar, a plain selector view and a TextView. inflate builds the
 * tree and bind finds each of the five children by ID in that order, constructing the binding only
 * when all exist.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class TemplateGridImage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and filled from bind's checked lookups, so none is ever null.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selector;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only entry point.
   */
  private TemplateGridImage2Binding(@NonNull FrameLayout rootView, @NonNull ViewAnimator animator,
      @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull View selector,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.animator = animator;
    this.image = image;
    this.progress = progress;
    this.selector = selector;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGridImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGridImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_grid_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGridImage2Binding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. With animator, image and progress present but selector
    // absent, the error names selector and text is never looked up.
    int id;
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Needs a FrameLayout root, otherwise it throws ClassCastException.
      return new TemplateGridImage2Binding((FrameLayout) rootView, animator, image, progress,
          selector, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
