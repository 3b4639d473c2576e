/*
 * Binds the R.layout.template_grid_image layout to five typed children of its FrameLayout root: a
 * ViewAnimator, an image, a progress bar, a plain selector view and a LabelView. inflate creates
 * the tree and bind resolves each child by ID in order, building the binding only after all five
 * are found.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateGridImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selector;

  /**
   * Typed as LabelView. If the view carrying R.id.text is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LabelView text;

  private TemplateGridImageBinding(@NonNull FrameLayout rootView, @NonNull ViewAnimator animator,
      @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull View selector,
      @NonNull LabelView text) {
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
  public static TemplateGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGridImageBinding bind(@NonNull View rootView) {
    // Stores each ID before its lookup. If image is missing, the message names image, and
    // progress, selector and text are not checked.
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
      LabelView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new TemplateGridImageBinding((FrameLayout) rootView, animator, image, progress,
          selector, text);
    }
    // Turns the numeric ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
