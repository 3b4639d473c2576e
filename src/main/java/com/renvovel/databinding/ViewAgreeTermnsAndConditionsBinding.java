/*
 * Holds typed references to the check box and text view of a terms-acceptance block with a
 * LinearLayout root. inflate builds the tree, and bind looks up the check box and then the text.
 * bind constructs the holder only when both exist.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Binds view_agree_termns_and_conditions: the terms and conditions check box and its linked
 * text.
 */
public final class ViewAgreeTermnsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checked state lives in the CheckBox itself; this holder neither stores nor observes it.
   */
  @NonNull
  public final CheckBox boxTermsAndConditions;

  @NonNull
  public final TextView termsAndConditions;

  private ViewAgreeTermnsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox boxTermsAndConditions, @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.boxTermsAndConditions = boxTermsAndConditions;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreeTermnsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgreeTermnsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_agree_termns_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgreeTermnsAndConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check box is looked up first, so if both views are missing the exception names the check
    // box.
    missingId: {
      id = R.id.boxTermsAndConditions;
      CheckBox boxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (boxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type in the layout throws ClassCastException here.
      return new ViewAgreeTermnsAndConditionsBinding((LinearLayout) rootView,
          boxTermsAndConditions, termsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
