/*
 * Gives typed access to the dialog_recovering_subscription layout: a ProgressBar and a TextView
 * under a ConstraintLayout root. Callers inflate the resource or bind an existing tree; both paths
 * run bind. It resolves the two children by id and either constructs the instance or throws a
 * NullPointerException with the missing id's name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class DialogRecoveringSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if both children are absent the error names progress_bar_recovering.
   */
  @NonNull
  public final ProgressBar progressBarRecovering;

  @NonNull
  public final TextView titleRecovering;

  private DialogRecoveringSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarRecovering, @NonNull TextView titleRecovering) {
    this.rootView = rootView;
    this.progressBarRecovering = progressBarRecovering;
    this.titleRecovering = titleRecovering;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveringSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoveringSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root pick up layout params; when
    // attachToParent is true the root is added below.
    View root = inflater.inflate(R.layout.dialog_recovering_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoveringSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the value the error path needs after the break.
      id = R.id.progress_bar_recovering;
      ProgressBar progressBarRecovering = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecovering == null) {
        break missingId;
      }

      id = R.id.title_recovering;
      TextView titleRecovering = ViewBindings.findChildViewById(rootView, id);
      if (titleRecovering == null) {
        break missingId;
      }

      // Both views are non-null here; the root must be a ConstraintLayout or the cast throws.
      return new DialogRecoveringSubscriptionBinding((ConstraintLayout) rootView,
          progressBarRecovering, titleRecovering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
