/*
 * Binds the ingredients_preparations layout: paired yes/no controls, meaning a button, an
 * AutoCompleteTextView, a list container and a label for each side, plus spacer and separator
 * views and a heading. inflate builds the tree and passes its root to bind. bind resolves all
 * fourteen children in declaration order and builds an instance only when every one is found. The
 * first lookup that returns null ends the search, and the exception names that ID.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class IngredientsPreparationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIngredientsNo;

  @NonNull
  public final Button btnIngredientsYes;

  @NonNull
  public final AutoCompleteTextView edtIngredientsNo;

  @NonNull
  public final AutoCompleteTextView edtIngredientsYes;

  @NonNull
  public final LinearLayout ingrediensListNo;

  @NonNull
  public final LinearLayout ingrediensListYes;

  @NonNull
  public final TextView ingredientsNo;

  @NonNull
  public final TextView ingredientsYes;

  /**
   * The margin and separator fields are plain Views. Their lookups accept any view type, so they
   * cannot fail with a ClassCastException, only with a missing ID.
   */
  @NonNull
  public final View margin0;

  @NonNull
  public final View margin1;

  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView yourPreferences;

  private IngredientsPreparationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIngredientsNo, @NonNull Button btnIngredientsYes,
      @NonNull AutoCompleteTextView edtIngredientsNo,
      @NonNull AutoCompleteTextView edtIngredientsYes, @NonNull LinearLayout ingrediensListNo,
      @NonNull LinearLayout ingrediensListYes, @NonNull TextView ingredientsNo,
      @NonNull TextView ingredientsYes, @NonNull View margin0, @NonNull View margin1,
      @NonNull View separator0, @NonNull View separator1, @NonNull View separator3,
      @NonNull TextView yourPreferences) {
    this.rootView = rootView;
    this.btnIngredientsNo = btnIngredientsNo;
    this.btnIngredientsYes = btnIngredientsYes;
    this.edtIngredientsNo = edtIngredientsNo;
    this.edtIngredientsYes = edtIngredientsYes;
    this.ingrediensListNo = ingrediensListNo;
    this.ingrediensListYes = ingrediensListYes;
    this.ingredientsNo = ingredientsNo;
    this.ingredientsYes = ingredientsYes;
    this.margin0 = margin0;
    this.margin1 = margin1;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator3 = separator3;
    this.yourPreferences = yourPreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientsPreparationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own ConstraintLayout. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ingredients_preparations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsPreparationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fourteen steps sets id before its lookup, so a break always leaves id naming the
    // view that failed. With several views absent, the earliest in this sequence is reported. For
    // example, if both edt_ingredients_yes and your_preferences are missing, the message names
    // edt_ingredients_yes.
    missingId: {
      id = R.id.btn_ingredients_no;
      Button btnIngredientsNo = ViewBindings.findChildViewById(rootView, id);
      if (btnIngredientsNo == null) {
        break missingId;
      }

      id = R.id.btn_ingredients_yes;
      Button btnIngredientsYes = ViewBindings.findChildViewById(rootView, id);
      if (btnIngredientsYes == null) {
        break missingId;
      }

      id = R.id.edt_ingredients_no;
      // The result of the generic lookup is cast to AutoCompleteTextView on assignment. A view of
      // a different class under this ID throws ClassCastException, not the missing-view exception.
      AutoCompleteTextView edtIngredientsNo = ViewBindings.findChildViewById(rootView, id);
      if (edtIngredientsNo == null) {
        break missingId;
      }

      id = R.id.edt_ingredients_yes;
      AutoCompleteTextView edtIngredientsYes = ViewBindings.findChildViewById(rootView, id);
      if (edtIngredientsYes == null) {
        break missingId;
      }

      id = R.id.ingrediens_list_no;
      LinearLayout ingrediensListNo = ViewBindings.findChildViewById(rootView, id);
      if (ingrediensListNo == null) {
        break missingId;
      }

      id = R.id.ingrediens_list_yes;
      LinearLayout ingrediensListYes = ViewBindings.findChildViewById(rootView, id);
      if (ingrediensListYes == null) {
        break missingId;
      }

      id = R.id.ingredients_no;
      TextView ingredientsNo = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsNo == null) {
        break missingId;
      }

      id = R.id.ingredients_yes;
      TextView ingredientsYes = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsYes == null) {
        break missingId;
      }

      // The lookups from here to separator_3 only require that a view with the ID exists somewhere
      // under the root.
      id = R.id.margin_0;
      View margin0 = ViewBindings.findChildViewById(rootView, id);
      if (margin0 == null) {
        break missingId;
      }

      id = R.id.margin_1;
      View margin1 = ViewBindings.findChildViewById(rootView, id);
      if (margin1 == null) {
        break missingId;
      }

      id = R.id.separator_0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.your_preferences;
      TextView yourPreferences = ViewBindings.findChildViewById(rootView, id);
      if (yourPreferences == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The arguments must follow the
      // constructor's parameter order, because several share a type: swapping two Buttons or two
      // TextViews would compile but bind the wrong views.
      return new IngredientsPreparationsBinding((ConstraintLayout) rootView, btnIngredientsNo,
          btnIngredientsYes, edtIngredientsNo, edtIngredientsYes, ingrediensListNo,
          ingrediensListYes, ingredientsNo, ingredientsYes, margin0, margin1, separator0,
          separator1, separator3, yourPreferences);
    }
    // getResourceName turns the ID that was held at the break into its package:type/entry name, so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
