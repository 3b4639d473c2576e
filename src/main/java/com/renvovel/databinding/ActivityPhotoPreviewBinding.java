/*
 * Gives typed access to the activity_photo_preview layout, rooted at a RelativeLayout: an action
 * row with cancel and upload buttons, an image, a progress container and an included toolbar.
 * inflate creates the view, optionally adds it to a parent, and passes the root to bind. bind
 * finds every child by id and wraps the included toolbar in its own binding. It then either
 * returns a complete instance or throws, naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.renvovel.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ButtonView cancelButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * This field holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final ButtonView uploadButton;

  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actions, @NonNull ButtonView cancelButton, @NonNull ImageView image,
      @NonNull LinearLayout progressContainer, @NonNull ToolbarBinding toolbarContainer,
      @NonNull ButtonView uploadButton) {
    this.rootView = rootView;
    this.actions = actions;
    this.cancelButton = cancelButton;
    this.image = image;
    this.progressContainer = progressContainer;
    this.toolbarContainer = toolbarContainer;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id,
    // which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The nested binding is built only after the container is confirmed non-null, and its bind
      // call may throw on its own.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.uploadButton;
      ButtonView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException rather than a missing-id error.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, actions, cancelButton,
          image, progressContainer, binding_toolbarContainer, uploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
