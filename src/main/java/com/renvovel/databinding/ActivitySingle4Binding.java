/*
 * Binds activity_single_4, a LinearLayout root with one required LabelView under
 * R.id.emptyMessage. inflate creates the tree and passes its root to bind, which looks up that
 * single view and throws a NullPointerException naming the ID if it is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ActivitySingle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView emptyMessage;

  private ActivitySingle4Binding(@NonNull LinearLayout rootView,
      @NonNull LabelView emptyMessage) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, and parent only supplies layout params.
    // Attaching happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingle4Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyMessage;
      // A view under this ID that is not a LabelView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      LabelView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new ActivitySingle4Binding((LinearLayout) rootView, emptyMessage);
    }
    // Only one lookup can break out, so id here is always R.id.emptyMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
