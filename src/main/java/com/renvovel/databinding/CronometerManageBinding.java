package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout <code>cronometer_manage.xml</code>. Provides direct access to all the views with
 * identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root view.
 */
public final class CronometerManageBinding implements ViewBinding {
  /**
   * The root has no ID-tagged field in this binding; it is exposed through getRoot().
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditTextView cronometerName;

  @NonNull public final LabelView cronometerRecetaName;

  @NonNull public final LabelView cronometerTime;

  @NonNull public final SeekBar hourSeekbar;

  @NonNull public final SeekBar minSeekbar;

  @NonNull public final SeekBar secSeekbar;

  /**
   * separator is typed as plain View, so any widget with this ID passes.
   */
  @NonNull public final View separator;

  @NonNull public final LabelView targetLabel;

  private CronometerManageBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextView cronometerName, @NonNull LabelView cronometerRecetaName,
      @NonNull LabelView cronometerTime, @NonNull SeekBar hourSeekbar, @NonNull SeekBar minSeekbar,
      @NonNull SeekBar secSeekbar, @NonNull View separator, @NonNull LabelView targetLabel) {
    this.rootView = rootView;
    this.cronometerName = cronometerName;
    this.cronometerRecetaName = cronometerRecetaName;
    this.cronometerTime = cronometerTime;
    this.hourSeekbar = hourSeekbar;
    this.minSeekbar = minSeekbar;
    this.secSeekbar = secSeekbar;
    this.separator = separator;
    this.targetLabel = targetLabel;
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
  public static CronometerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static CronometerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView step, taken only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cronometer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link CronometerManageBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CronometerManageBinding bind(@NonNull View rootView) {
    // Eight lookups in fixed order. The first one returning null stops the rest, and id is left
    // holding its ID.
    int id;
    missingId: {
      id = R.id.cronometerName;
      EditTextView cronometerName = ViewBindings.findChildViewById(rootView, id);
      if (cronometerName == null) {
        break missingId;
      }

      id = R.id.cronometerRecetaName;
      LabelView cronometerRecetaName = ViewBindings.findChildViewById(rootView, id);
      if (cronometerRecetaName == null) {
        break missingId;
      }

      id = R.id.cronometerTime;
      LabelView cronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (cronometerTime == null) {
        break missingId;
      }

      // The resource ID is hour_seekbar while the field is hourSeekbar. The same holds for
      // min_seekbar and sec_seekbar.
      id = R.id.hour_seekbar;
      SeekBar hourSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (hourSeekbar == null) {
        break missingId;
      }

      id = R.id.min_seekbar;
      SeekBar minSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (minSeekbar == null) {
        break missingId;
      }

      id = R.id.sec_seekbar;
      SeekBar secSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (secSeekbar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.targetLabel;
      LabelView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      // All eight views are non-null at this point, which keeps the @NonNull fields valid.
      return new CronometerManageBinding((LinearLayout) rootView, cronometerName,
          cronometerRecetaName, cronometerTime, hourSeekbar, minSeekbar, secSeekbar, separator,
          targetLabel);
    }
    // Reached only through a break from the labelled block. A successful bind returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
