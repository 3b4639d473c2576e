/*
 * Binds the upload cookbook image loader layout, a ViewAnimator root holding an ImageView and a
 * ProgressBar. inflate loads the layout and passes it to bind, which casts the root to
 * ViewAnimator and then finds image and progress by ID, throwing on the first missing one.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class TemplateUploadCookbookImageLoaderBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * Same object as rootView, cast once in bind and stored under both fields.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  private TemplateUploadCookbookImageLoaderBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull ImageView image, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.animator = animator;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUploadCookbookImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUploadCookbookImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added here rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.template_upload_cookbook_image_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUploadCookbookImageLoaderBinding bind(@NonNull View rootView) {
    // Runs before the lookups, so a root of another type throws ClassCastException before any ID
    // is checked.
    ViewAnimator animator = (ViewAnimator) rootView;

    int id;
    missingId: {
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

      return new TemplateUploadCookbookImageLoaderBinding((ViewAnimator) rootView, animator, image,
          progress);
    }
    // Example: with image found and progress absent, id holds R.id.progress, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
