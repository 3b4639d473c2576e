/*
 * Binds the layout_global_sharer layout, a ConstraintLayout root holding the sharererIcon
 * ImageView. Both inflate overloads inflate the layout and delegate to bind. bind looks up the
 * icon by id and either returns a holder with a non-null sharererIcon or throws naming the missing
 * id.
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

public final class LayoutGlobalSharerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sharererIcon;

  private LayoutGlobalSharerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sharererIcon) {
    this.rootView = rootView;
    this.sharererIcon = sharererIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalSharerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalSharerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the view layout params from parent. The
    // following addView attaches it only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_global_sharer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalSharerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required child; if it is missing, the break skips construction and leads to the
      // exception below.
      ImageView sharererIcon = ViewBindings.findChildViewById(rootView, R.id.sharererIcon);
      if (sharererIcon == null) {
        id = R.id.sharererIcon;
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown
      // after the lookup succeeds.
      return new LayoutGlobalSharerBinding((ConstraintLayout) rootView, sharererIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
