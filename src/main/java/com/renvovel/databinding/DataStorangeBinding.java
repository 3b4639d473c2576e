package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout <code>data_storange.xml</code>. Provides direct access to all the views with
 * identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root view.
 */
public final class DataStorangeBinding implements ViewBinding {
  /**
   * Same object as layoutStorangeDevice. Both come from the one root view.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar avalibleData;

  @NonNull public final TextView device;

  // Root view if tagged with an ID.
  @NonNull public final ConstraintLayout layoutStorangeDevice;

  @NonNull public final LinearLayout linearLayout6;

  private DataStorangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar avalibleData, @NonNull TextView device,
      @NonNull ConstraintLayout layoutStorangeDevice, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.avalibleData = avalibleData;
    this.device = device;
    this.layoutStorangeDevice = layoutStorangeDevice;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static DataStorangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static DataStorangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, addView attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.data_storange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link DataStorangeBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static DataStorangeBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.avalibleData;
      ProgressBar avalibleData = ViewBindings.findChildViewById(rootView, id);
      if (avalibleData == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      // The root's own ID is taken by cast, since lookups search only below the root. Placed after
      // two lookups, a missing avalibleData or device is reported before a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout layoutStorangeDevice = (ConstraintLayout) rootView;

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      return new DataStorangeBinding((ConstraintLayout) rootView, avalibleData, device,
          layoutStorangeDevice, linearLayout6);
    }
    // Only the first missing view is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
