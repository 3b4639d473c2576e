/*
 * Binds the three filter layout, a RadioGroup root with three RadioButtonView children. inflate
 * loads the layout and hands it to bind, which casts the root and then finds radio0, radio1 and
 * radio2 by ID, throwing on the first absent one.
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

public final class TemplateThreeFilterBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Same object as rootView. bind sets both fields from the root.
   */
  @NonNull
  public final RadioGroup listaSuperFilter;

  @NonNull
  public final RadioButtonView radio0;

  @NonNull
  public final RadioButtonView radio1;

  @NonNull
  public final RadioButtonView radio2;

  private TemplateThreeFilterBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup listaSuperFilter, @NonNull RadioButtonView radio0,
      @NonNull RadioButtonView radio1, @NonNull RadioButtonView radio2) {
    this.rootView = rootView;
    this.listaSuperFilter = listaSuperFilter;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateThreeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateThreeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment in this method, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_three_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateThreeFilterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RadioGroup throws
    // ClassCastException before any ID is tried.
    RadioGroup listaSuperFilter = (RadioGroup) rootView;

    int id;
    // Each failed lookup leaves id on that view's ID and breaks out. For example, a missing radio1
    // ends with id = R.id.radio1, and radio2 is never checked.
    missingId: {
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

      id = R.id.radio2;
      RadioButtonView radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      return new TemplateThreeFilterBinding((RadioGroup) rootView, listaSuperFilter, radio0, radio1,
          radio2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
