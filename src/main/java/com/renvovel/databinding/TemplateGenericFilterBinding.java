/*
 * Binds the R.layout.template_generic_filter layout, a RadioGroup holding two radio buttons, to
 * typed fields. bind treats the root itself as listaSuperFilter and looks up only radio0 and
 * radio1 by ID, throwing with the missing name if either is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.RadioButtonView;
import com.renvovel.R;

public final class TemplateGenericFilterBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Same object as the root view; bind casts rootView rather than searching for it.
   */
  @NonNull
  public final RadioGroup listaSuperFilter;

  @NonNull
  public final RadioButtonView radio0;

  @NonNull
  public final RadioButtonView radio1;

  private TemplateGenericFilterBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup listaSuperFilter, @NonNull RadioButtonView radio0,
      @NonNull RadioButtonView radio1) {
    this.rootView = rootView;
    this.listaSuperFilter = listaSuperFilter;
    this.radio0 = radio0;
    this.radio1 = radio1;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGenericFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGenericFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_generic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGenericFilterBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; if radio0 exists but radio1 does not, the error names radio1.
    int id;
    missingId: {
      // No lookup is needed because the root is this view, so the only failure here is a root that
      // is not a RadioGroup, which throws ClassCastException.
      RadioGroup listaSuperFilter = (RadioGroup) rootView;

      id = R.id.radio0;
      RadioButtonView radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButtonView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      return new TemplateGenericFilterBinding((RadioGroup) rootView, listaSuperFilter, radio0,
          radio1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
