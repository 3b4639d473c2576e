/*
 * Binds the nutriente_single_item layout: a LinearLayout root with three LabelView children and a
 * ProgressBar, all reachable through public final fields. inflate creates the tree and calls bind,
 * which looks up each child by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class NutrienteSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields instead of looking this view up
   * by id.
   */
  @NonNull
  public final LinearLayout finalNutrientContainer;

  @NonNull
  public final LabelView nitrientePercentage;

  @NonNull
  public final LabelView nutrienteName;

  @NonNull
  public final LabelView nutrienteValue;

  @NonNull
  public final ProgressBar progressBar;

  private NutrienteSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout finalNutrientContainer, @NonNull LabelView nitrientePercentage,
      @NonNull LabelView nutrienteName, @NonNull LabelView nutrienteValue,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.finalNutrientContainer = finalNutrientContainer;
    this.nitrientePercentage = nitrientePercentage;
    this.nutrienteName = nutrienteName;
    this.nutrienteValue = nutrienteValue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrienteSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutrienteSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from it; the
    // next branch does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nutriente_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrienteSingleItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup; id needs no value yet because no break can
      // happen before the next assignment.
      LinearLayout finalNutrientContainer = (LinearLayout) rootView;

      id = R.id.nitrientePercentage;
      LabelView nitrientePercentage = ViewBindings.findChildViewById(rootView, id);
      if (nitrientePercentage == null) {
        break missingId;
      }

      id = R.id.nutrienteName;
      LabelView nutrienteName = ViewBindings.findChildViewById(rootView, id);
      if (nutrienteName == null) {
        break missingId;
      }

      id = R.id.nutrienteValue;
      LabelView nutrienteValue = ViewBindings.findChildViewById(rootView, id);
      if (nutrienteValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NutrienteSingleItemBinding((LinearLayout) rootView, finalNutrientContainer,
          nitrientePercentage, nutrienteName, nutrienteValue, progressBar);
    }
    // Example: if nutrienteValue is missing, the name and percentage views were found but are
    // dropped, and the message names R.id.nutrienteValue, the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
