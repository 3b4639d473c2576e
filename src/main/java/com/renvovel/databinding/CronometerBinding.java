package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout <code>cronometer.xml</code>. Provides direct access to all the views with
 * identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root view.
 */
public final class CronometerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LabelView cronometerTime;

  @NonNull public final LabelView cronometerTitle;

  /**
   * divider is typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final CheckBox playStop;

  @NonNull public final ImageButton refresh;

  private CronometerBinding(@NonNull LinearLayout rootView, @NonNull LabelView cronometerTime,
      @NonNull LabelView cronometerTitle, @NonNull View divider, @NonNull CheckBox playStop,
      @NonNull ImageButton refresh) {
    this.rootView = rootView;
    this.cronometerTime = cronometerTime;
    this.cronometerTitle = cronometerTitle;
    this.divider = divider;
    this.playStop = playStop;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static CronometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static CronometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens only through the explicit addView, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cronometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link CronometerBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CronometerBinding bind(@NonNull View rootView) {
    // Five required views are looked up in order. The first null breaks out with id naming it.
    int id;
    missingId: {
      id = R.id.cronometerTime;
      LabelView cronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (cronometerTime == null) {
        break missingId;
      }

      id = R.id.cronometerTitle;
      LabelView cronometerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cronometerTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.playStop;
      // playStop must be a CheckBox, or a subclass of it. Another view type with this ID throws
      // ClassCastException here.
      CheckBox playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root cast comes last. A non-LinearLayout root fails only after all five children are
      // found.
      return new CronometerBinding((LinearLayout) rootView, cronometerTime, cronometerTitle,
          divider, playStop, refresh);
    }
    // getResourceName turns the int ID back into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
