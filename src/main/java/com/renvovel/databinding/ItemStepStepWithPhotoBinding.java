/*
 * Binds the item_step_step_with_photo layout: a LinearLayout root with three ImageViews
 * (arroqRigth, arrowLeft, imageContent) and two TextViews (numberofSteps, stepNumer). Control runs
 * from inflate to bind to the private constructor. bind requires all five children and stops at
 * the first one missing, so a holder never carries a null field.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemStepStepWithPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arroqRigth;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView numberofSteps;

  @NonNull
  public final TextView stepNumer;

  /**
   * Only stores references. The arguments always come from bind, which found each of them under
   * rootView.
   */
  private ItemStepStepWithPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arroqRigth, @NonNull ImageView arrowLeft, @NonNull ImageView imageContent,
      @NonNull TextView numberofSteps, @NonNull TextView stepNumer) {
    this.rootView = rootView;
    this.arroqRigth = arroqRigth;
    this.arrowLeft = arrowLeft;
    this.imageContent = imageContent;
    this.numberofSteps = numberofSteps;
    this.stepNumer = stepNumer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepStepWithPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepStepWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_step_step_with_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepStepWithPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: arroqRigth, arrowLeft, imageContent, numberofSteps, stepNumer.
    // If imageContent and stepNumer are both missing, imageContent is reported and stepNumer is
    // never searched for.
    missingId: {
      ImageView arroqRigth = ViewBindings.findChildViewById(rootView, R.id.arroq_rigth);
      if (arroqRigth == null) {
        id = R.id.arroq_rigth;
        break missingId;
      }
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, R.id.arrow_left);
      if (arrowLeft == null) {
        id = R.id.arrow_left;
        break missingId;
      }
      ImageView imageContent = ViewBindings.findChildViewById(rootView, R.id.image_Content);
      if (imageContent == null) {
        id = R.id.image_Content;
        break missingId;
      }
      TextView numberofSteps = ViewBindings.findChildViewById(rootView, R.id.numberofSteps);
      if (numberofSteps == null) {
        id = R.id.numberofSteps;
        break missingId;
      }
      TextView stepNumer = ViewBindings.findChildViewById(rootView, R.id.stepNumer);
      if (stepNumer == null) {
        id = R.id.stepNumer;
        break missingId;
      }
      return new ItemStepStepWithPhotoBinding((LinearLayout) rootView, arroqRigth, arrowLeft,
          imageContent, numberofSteps, stepNumer);
    }
    // The failing id is turned back into its package:id/entry name so the exception names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
