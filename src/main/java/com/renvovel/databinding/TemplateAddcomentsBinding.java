/*
 * Binds the template_addcoments layout: a ConstraintLayout root with an ImageView, a ButtonView
 * and an EditTextView, all required. The inflate overloads create the hierarchy and hand it to
 * bind. bind resolves the three ids in order and throws at the first absent one, naming it. A
 * returned binding therefore always holds all three views.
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

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.renvovel.R;

public final class TemplateAddcomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chefUserImage;

  /**
   * Typed as ButtonView, so the view with this id must be a ButtonView for the typed lookup in
   * bind to succeed.
   */
  @NonNull
  public final ButtonView sendCommentButton;

  @NonNull
  public final EditTextView userCommentText;

  private TemplateAddcomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chefUserImage, @NonNull ButtonView sendCommentButton,
      @NonNull EditTextView userCommentText) {
    this.rootView = rootView;
    this.chefUserImage = chefUserImage;
    this.sendCommentButton = sendCommentButton;
    this.userCommentText = userCommentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAddcomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAddcomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is done by hand below. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.template_addcoments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAddcomentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Setting id before each lookup lets the shared throw below report exactly which view was
      // not found.
      id = R.id.chefUserImage;
      ImageView chefUserImage = ViewBindings.findChildViewById(rootView, id);
      if (chefUserImage == null) {
        break missingId;
      }

      id = R.id.sendCommentButton;
      ButtonView sendCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.userCommentText;
      // Example: if chefUserImage and sendCommentButton are found but this lookup returns null,
      // the break leaves id equal to R.id.userCommentText, and the message names it.
      EditTextView userCommentText = ViewBindings.findChildViewById(rootView, id);
      if (userCommentText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new TemplateAddcomentsBinding((ConstraintLayout) rootView, chefUserImage,
          sendCommentButton, userCommentText);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
