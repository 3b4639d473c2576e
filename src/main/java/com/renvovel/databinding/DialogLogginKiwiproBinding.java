/*
 * Maps the dialog_loggin_kiwipro layout onto typed fields: a close image, two buttons, three text
 * views and two plain View spacers under a ConstraintLayout root. inflate turns the resource into
 * a tree and delegates to bind. bind checks the eight children one by one in a labelled block, and
 * either constructs the instance or leaves the block and throws an exception naming the missing
 * id. The constructor is private, so any instance has all eight children resolved.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class DialogLogginKiwiproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closedScreen;

  @NonNull
  public final TextView detailUserPoints;

  @NonNull
  public final Button loggingButton;

  @NonNull
  public final Button registerButton;

  /**
   * Typed as plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View spacerLeft;

  @NonNull
  public final View spacerRight;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  private DialogLogginKiwiproBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closedScreen, @NonNull TextView detailUserPoints,
      @NonNull Button loggingButton, @NonNull Button registerButton, @NonNull View spacerLeft,
      @NonNull View spacerRight, @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.closedScreen = closedScreen;
    this.detailUserPoints = detailUserPoints;
    this.loggingButton = loggingButton;
    this.registerButton = registerButton;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogginKiwiproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogginKiwiproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true it is also added to
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_loggin_kiwipro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogginKiwiproBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both closedScreen and register_button are missing,
      // the message names closedScreen.
      id = R.id.closedScreen;
      ImageView closedScreen = ViewBindings.findChildViewById(rootView, id);
      if (closedScreen == null) {
        break missingId;
      }

      id = R.id.detail_user_points;
      TextView detailUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (detailUserPoints == null) {
        break missingId;
      }

      id = R.id.logging_button;
      Button loggingButton = ViewBindings.findChildViewById(rootView, id);
      if (loggingButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.spacer_left;
      View spacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacerLeft == null) {
        break missingId;
      }

      id = R.id.spacer_right;
      View spacerRight = ViewBindings.findChildViewById(rootView, id);
      if (spacerRight == null) {
        break missingId;
      }

      // textView12 and textView13 keep the names of their ids as they are.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Only reached after all eight views are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogLogginKiwiproBinding((ConstraintLayout) rootView, closedScreen,
          detailUserPoints, loggingButton, registerButton, spacerLeft, spacerRight, textView12,
          textView13);
    }
    // id still holds the id set before the break that exited the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
