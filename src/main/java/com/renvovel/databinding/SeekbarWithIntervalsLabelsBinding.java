/*
 * Binds the seekbar_with_intervals_labels layout, whose root is a single LabelView; there are no
 * child lookups, so the root also serves as the textViewInterval field.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class SeekbarWithIntervalsLabelsBinding implements ViewBinding {
  @NonNull
  private final LabelView rootView;

  @NonNull
  public final LabelView textViewInterval;

  private SeekbarWithIntervalsLabelsBinding(@NonNull LabelView rootView,
      @NonNull LabelView textViewInterval) {
    this.rootView = rootView;
    this.textViewInterval = textViewInterval;
  }

  @Override
  @NonNull
  public LabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.seekbar_with_intervals_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts below and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are set from this one cast, so rootView and textViewInterval always refer to the
    // same object.
    LabelView textViewInterval = (LabelView) rootView;

    return new SeekbarWithIntervalsLabelsBinding((LabelView) rootView, textViewInterval);
  }
}
