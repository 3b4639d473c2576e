/*
 * Holds typed references to the views of the dialog_add_planner layout, together with its
 * ConstraintLayout root. Either inflate method builds the view tree and passes it to bind, and
 * bind can also be called on a tree that was inflated elsewhere. bind looks up each child by id
 * and builds the instance through the private constructor. A missing child stops it with an
 * exception that names the id, so a returned instance always has every field set.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class DialogAddPlannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToPlanner;

  @NonNull
  public final RadioButton breakfast;

  @NonNull
  public final RadioButton dinner;

  @NonNull
  public final ImageView icBreakfast;

  @NonNull
  public final ImageView icDinner;

  @NonNull
  public final ImageView icLunch;

  @NonNull
  public final ImageView icSnack;

  @NonNull
  public final TextView labelDay;

  @NonNull
  public final TextView labelSelectedDay;

  @NonNull
  public final RadioButton lunch;

  @NonNull
  public final RadioButton snack;

  /**
   * Found by its own id, like the four RadioButton fields; bind does not check that those buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup typesOfFood;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check there first.
   */
  private DialogAddPlannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToPlanner,
      @NonNull RadioButton breakfast, @NonNull RadioButton dinner, @NonNull ImageView icBreakfast,
      @NonNull ImageView icDinner, @NonNull ImageView icLunch, @NonNull ImageView icSnack,
      @NonNull TextView labelDay, @NonNull TextView labelSelectedDay, @NonNull RadioButton lunch,
      @NonNull RadioButton snack, @NonNull RadioGroup typesOfFood) {
    this.rootView = rootView;
    this.addToPlanner = addToPlanner;
    this.breakfast = breakfast;
    this.dinner = dinner;
    this.icBreakfast = icBreakfast;
    this.icDinner = icDinner;
    this.icLunch = icLunch;
    this.icSnack = icSnack;
    this.labelDay = labelDay;
    this.labelSelectedDay = labelSelectedDay;
    this.lunch = lunch;
    this.snack = snack;
    this.typesOfFood = typesOfFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and the call
    // returns the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_planner, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPlannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one, for example add_to_planner before breakfast.
      id = R.id.add_to_planner;
      Button addToPlanner = ViewBindings.findChildViewById(rootView, id);
      if (addToPlanner == null) {
        break missingId;
      }

      id = R.id.breakfast;
      RadioButton breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.dinner;
      RadioButton dinner = ViewBindings.findChildViewById(rootView, id);
      if (dinner == null) {
        break missingId;
      }

      id = R.id.ic_breakfast;
      ImageView icBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (icBreakfast == null) {
        break missingId;
      }

      id = R.id.ic_dinner;
      ImageView icDinner = ViewBindings.findChildViewById(rootView, id);
      if (icDinner == null) {
        break missingId;
      }

      id = R.id.ic_lunch;
      ImageView icLunch = ViewBindings.findChildViewById(rootView, id);
      if (icLunch == null) {
        break missingId;
      }

      id = R.id.ic_snack;
      ImageView icSnack = ViewBindings.findChildViewById(rootView, id);
      if (icSnack == null) {
        break missingId;
      }

      id = R.id.label_day;
      TextView labelDay = ViewBindings.findChildViewById(rootView, id);
      if (labelDay == null) {
        break missingId;
      }

      id = R.id.label_selected_day;
      TextView labelSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectedDay == null) {
        break missingId;
      }

      id = R.id.lunch;
      RadioButton lunch = ViewBindings.findChildViewById(rootView, id);
      if (lunch == null) {
        break missingId;
      }

      id = R.id.snack;
      RadioButton snack = ViewBindings.findChildViewById(rootView, id);
      if (snack == null) {
        break missingId;
      }

      id = R.id.types_of_food;
      RadioGroup typesOfFood = ViewBindings.findChildViewById(rootView, id);
      if (typesOfFood == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new DialogAddPlannerBinding((ConstraintLayout) rootView, addToPlanner, breakfast,
          dinner, icBreakfast, icDinner, icLunch, icSnack, labelDay, labelSelectedDay, lunch, snack,
          typesOfFood);
    }
    // Reached only through a break, so id still holds the resource id of the view that was null;
    // getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
