/*
 * Wraps the checkbox_row layout, a LinearLayout root holding a CheckBoxView and a LabelView, and
 * exposes both as typed final fields. The inflate overloads build the layout and delegate to bind,
 * which resolves both children by id and throws if either is absent.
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

import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class CheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxView ingredientCheckbox;

  @NonNull
  public final LabelView ingredientName;

  private CheckboxRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxView ingredientCheckbox, @NonNull LabelView ingredientName) {
    this.rootView = rootView;
    this.ingredientCheckbox = ingredientCheckbox;
    this.ingredientName = ingredientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, and a non-null parent only lends
    // its layout params. The explicit addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Order matters for reporting: if both views are missing, the message names
    // ingredient_checkbox because it is checked first.
    missingId: {
      id = R.id.ingredient_checkbox;
      CheckBoxView ingredientCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ingredientCheckbox == null) {
        break missingId;
      }

      id = R.id.ingredientName;
      LabelView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root that is not a LinearLayout could throw ClassCastException.
      return new CheckboxRowBinding((LinearLayout) rootView, ingredientCheckbox, ingredientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
