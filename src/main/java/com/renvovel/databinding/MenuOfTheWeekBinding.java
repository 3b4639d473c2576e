/*
 * Holds direct, typed references to the views of the menu_of_the_week layout, so callers can read
 * and set them without repeated id lookups. Either inflate overload builds the view tree and hands
 * it to bind, or a caller passes an already inflated tree straight to bind. bind finds every
 * required child by id and stops at the first one that is absent; otherwise it passes all of them
 * to the private constructor. The views it exposes are four rows of check boxes (breakfast, lunch,
 * dinner, snack) across seven numbered columns, seven title text views, seven linear layouts, four
 * image views, nine guidelines and a nested constraint layout. Every field is final and set once,
 * so a binding never changes which views it points at, and it keeps no other state.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Implements ViewBinding, so generic code can get the root of any instance through getRoot without
 * knowing which layout it came from.
 */
public final class MenuOfTheWeekBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and reached through getRoot; bind gets it only by
   * casting the view it was given, so that view itself must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Breakfast row check boxes, suffixed 1 to 7; the lunch, dinner and snack rows and the column
   * and title fields use the same 1 to 7 suffixes.
   */
  @NonNull
  public final CheckBox breakfastColumn1;

  @NonNull
  public final CheckBox breakfastColumn2;

  @NonNull
  public final CheckBox breakfastColumn3;

  @NonNull
  public final CheckBox breakfastColumn4;

  @NonNull
  public final CheckBox breakfastColumn5;

  @NonNull
  public final CheckBox breakfastColumn6;

  @NonNull
  public final CheckBox breakfastColumn7;

  /**
   * Seven linear layouts, one per numbered suffix; the binding only holds them, and any children
   * added to them at runtime are not tracked by any field.
   */
  @NonNull
  public final LinearLayout column1;

  @NonNull
  public final LinearLayout column2;

  @NonNull
  public final LinearLayout column3;

  @NonNull
  public final LinearLayout column4;

  @NonNull
  public final LinearLayout column5;

  @NonNull
  public final LinearLayout column6;

  @NonNull
  public final LinearLayout column7;

  /**
   * Dinner row check boxes, suffixes 1 to 7.
   */
  @NonNull
  public final CheckBox dinnerColumn1;

  @NonNull
  public final CheckBox dinnerColumn2;

  @NonNull
  public final CheckBox dinnerColumn3;

  @NonNull
  public final CheckBox dinnerColumn4;

  @NonNull
  public final CheckBox dinnerColumn5;

  @NonNull
  public final CheckBox dinnerColumn6;

  @NonNull
  public final CheckBox dinnerColumn7;

  /**
   * Nine guidelines, bound and required like every other field, so removing any one of them from
   * the layout makes bind throw even though no other code here reads them.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline62;

  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline86;

  @NonNull
  public final Guideline guideline98;

  /**
   * Image views for the four meal rows; bind requires all four.
   */
  @NonNull
  public final ImageView icBreakfast;

  @NonNull
  public final ImageView icDinner;

  @NonNull
  public final ImageView icLunch;

  @NonNull
  public final ImageView icSnack;

  /**
   * Lunch row check boxes, suffixes 1 to 7.
   */
  @NonNull
  public final CheckBox lunchColumn1;

  @NonNull
  public final CheckBox lunchColumn2;

  @NonNull
  public final CheckBox lunchColumn3;

  @NonNull
  public final CheckBox lunchColumn4;

  @NonNull
  public final CheckBox lunchColumn5;

  @NonNull
  public final CheckBox lunchColumn6;

  @NonNull
  public final CheckBox lunchColumn7;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate view from rootView, not
   * another reference to it.
   */
  @NonNull
  public final ConstraintLayout mealTimesColumn;

  /**
   * Snack row check boxes, suffixes 1 to 7.
   */
  @NonNull
  public final CheckBox snackColumn1;

  @NonNull
  public final CheckBox snackColumn2;

  @NonNull
  public final CheckBox snackColumn3;

  @NonNull
  public final CheckBox snackColumn4;

  @NonNull
  public final CheckBox snackColumn5;

  @NonNull
  public final CheckBox snackColumn6;

  @NonNull
  public final CheckBox snackColumn7;

  /**
   * Title text views for suffixes 1 to 7.
   */
  @NonNull
  public final TextView titleColumn1;

  @NonNull
  public final TextView titleColumn2;

  @NonNull
  public final TextView titleColumn3;

  @NonNull
  public final TextView titleColumn4;

  @NonNull
  public final TextView titleColumn5;

  @NonNull
  public final TextView titleColumn6;

  @NonNull
  public final TextView titleColumn7;

  /**
   * Only bind calls this constructor, and only after every lookup has found a view, so no argument
   * is null in practice even though the annotations alone do not enforce it. Parameters follow the
   * alphabetical order of the field names, not the layout; adding a view means adding it at the
   * same position in the fields, this list, the assignments and the call in bind.
   */
  private MenuOfTheWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox breakfastColumn1, @NonNull CheckBox breakfastColumn2,
      @NonNull CheckBox breakfastColumn3, @NonNull CheckBox breakfastColumn4,
      @NonNull CheckBox breakfastColumn5, @NonNull CheckBox breakfastColumn6,
      @NonNull CheckBox breakfastColumn7, @NonNull LinearLayout column1,
      @NonNull LinearLayout column2, @NonNull LinearLayout column3, @NonNull LinearLayout column4,
      @NonNull LinearLayout column5, @NonNull LinearLayout column6, @NonNull LinearLayout column7,
      @NonNull CheckBox dinnerColumn1, @NonNull CheckBox dinnerColumn2,
      @NonNull CheckBox dinnerColumn3, @NonNull CheckBox dinnerColumn4,
      @NonNull CheckBox dinnerColumn5, @NonNull CheckBox dinnerColumn6,
      @NonNull CheckBox dinnerColumn7, @NonNull Guideline guideline14, @NonNull Guideline guideline2,
      @NonNull Guideline guideline26, @NonNull Guideline guideline38, @NonNull Guideline guideline50,
      @NonNull Guideline guideline62, @NonNull Guideline guideline74, @NonNull Guideline guideline86,
      @NonNull Guideline guideline98, @NonNull ImageView icBreakfast, @NonNull ImageView icDinner,
      @NonNull ImageView icLunch, @NonNull ImageView icSnack, @NonNull CheckBox lunchColumn1,
      @NonNull CheckBox lunchColumn2, @NonNull CheckBox lunchColumn3, @NonNull CheckBox lunchColumn4,
      @NonNull CheckBox lunchColumn5, @NonNull CheckBox lunchColumn6, @NonNull CheckBox lunchColumn7,
      @NonNull ConstraintLayout mealTimesColumn, @NonNull CheckBox snackColumn1,
      @NonNull CheckBox snackColumn2, @NonNull CheckBox snackColumn3, @NonNull CheckBox snackColumn4,
      @NonNull CheckBox snackColumn5, @NonNull CheckBox snackColumn6, @NonNull CheckBox snackColumn7,
      @NonNull TextView titleColumn1, @NonNull TextView titleColumn2, @NonNull TextView titleColumn3,
      @NonNull TextView titleColumn4, @NonNull TextView titleColumn5, @NonNull TextView titleColumn6,
      @NonNull TextView titleColumn7) {
    this.rootView = rootView;
    this.breakfastColumn1 = breakfastColumn1;
    this.breakfastColumn2 = breakfastColumn2;
    this.breakfastColumn3 = breakfastColumn3;
    this.breakfastColumn4 = breakfastColumn4;
    this.breakfastColumn5 = breakfastColumn5;
    this.breakfastColumn6 = breakfastColumn6;
    this.breakfastColumn7 = breakfastColumn7;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
    this.dinnerColumn1 = dinnerColumn1;
    this.dinnerColumn2 = dinnerColumn2;
    this.dinnerColumn3 = dinnerColumn3;
    this.dinnerColumn4 = dinnerColumn4;
    this.dinnerColumn5 = dinnerColumn5;
    this.dinnerColumn6 = dinnerColumn6;
    this.dinnerColumn7 = dinnerColumn7;
    this.guideline14 = guideline14;
    this.guideline2 = guideline2;
    this.guideline26 = guideline26;
    this.guideline38 = guideline38;
    this.guideline50 = guideline50;
    this.guideline62 = guideline62;
    this.guideline74 = guideline74;
    this.guideline86 = guideline86;
    this.guideline98 = guideline98;
    this.icBreakfast = icBreakfast;
    this.icDinner = icDinner;
    this.icLunch = icLunch;
    this.icSnack = icSnack;
    this.lunchColumn1 = lunchColumn1;
    this.lunchColumn2 = lunchColumn2;
    this.lunchColumn3 = lunchColumn3;
    this.lunchColumn4 = lunchColumn4;
    this.lunchColumn5 = lunchColumn5;
    this.lunchColumn6 = lunchColumn6;
    this.lunchColumn7 = lunchColumn7;
    this.mealTimesColumn = mealTimesColumn;
    this.snackColumn1 = snackColumn1;
    this.snackColumn2 = snackColumn2;
    this.snackColumn3 = snackColumn3;
    this.snackColumn4 = snackColumn4;
    this.snackColumn5 = snackColumn5;
    this.snackColumn6 = snackColumn6;
    this.snackColumn7 = snackColumn7;
    this.titleColumn1 = titleColumn1;
    this.titleColumn2 = titleColumn2;
    this.titleColumn3 = titleColumn3;
    this.titleColumn4 = titleColumn4;
    this.titleColumn5 = titleColumn5;
    this.titleColumn6 = titleColumn6;
    this.titleColumn7 = titleColumn7;
  }

  /**
   * Returns the exact ConstraintLayout given to bind, so attaching or removing it moves the very
   * tree whose children these fields reference.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is not attached anywhere and, as LayoutInflater does
   * with a null root, the root's own layout parameters from the XML are not applied; the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static MenuOfTheWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters suited
    // to that parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.menu_of_the_week, parent, false);
    // When attachToParent is true, the root is added as the last child of parent, so the caller
    // must then supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as its top view is a ConstraintLayout and every
   * required id exists below it; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static MenuOfTheWeekBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    // Control leaves this block either through the return at its end, reached only when all 56
    // lookups find a view, or through a break that skips straight to building the error after the
    // block.
    missingId: {
      id = R.id.breakfast_column_1;
      // ViewBindings.findChildViewById searches below rootView rather than rootView itself, and
      // the assignment to a CheckBox is a generic cast, so an id that exists but belongs to
      // another view type fails here with ClassCastException rather than with the missing-view
      // error.
      CheckBox breakfastColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn1 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_2;
      CheckBox breakfastColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn2 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_3;
      CheckBox breakfastColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn3 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_4;
      CheckBox breakfastColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn4 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_5;
      CheckBox breakfastColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn5 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_6;
      CheckBox breakfastColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn6 == null) {
        break missingId;
      }

      id = R.id.breakfast_column_7;
      CheckBox breakfastColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (breakfastColumn7 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names and only the first missing one is
      // reported. For example, if column_3 and dinner_column_1 are both absent, the block breaks
      // at column_3, so the message names column_3 and says nothing of dinner_column_1.
      id = R.id.column_1;
      LinearLayout column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column_2;
      LinearLayout column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column_3;
      LinearLayout column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column_4;
      LinearLayout column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column_5;
      LinearLayout column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column_6;
      LinearLayout column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column_7;
      LinearLayout column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      id = R.id.dinner_column_1;
      CheckBox dinnerColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn1 == null) {
        break missingId;
      }

      id = R.id.dinner_column_2;
      CheckBox dinnerColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn2 == null) {
        break missingId;
      }

      id = R.id.dinner_column_3;
      CheckBox dinnerColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn3 == null) {
        break missingId;
      }

      id = R.id.dinner_column_4;
      CheckBox dinnerColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn4 == null) {
        break missingId;
      }

      id = R.id.dinner_column_5;
      CheckBox dinnerColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn5 == null) {
        break missingId;
      }

      id = R.id.dinner_column_6;
      CheckBox dinnerColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn6 == null) {
        break missingId;
      }

      id = R.id.dinner_column_7;
      CheckBox dinnerColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (dinnerColumn7 == null) {
        break missingId;
      }

      // Guidelines are checked like any visible view; deleting one from the layout makes every
      // bind fail at that guideline's own step.
      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline62;
      Guideline guideline62 = ViewBindings.findChildViewById(rootView, id);
      if (guideline62 == null) {
        break missingId;
      }

      id = R.id.guideline74;
      Guideline guideline74 = ViewBindings.findChildViewById(rootView, id);
      if (guideline74 == null) {
        break missingId;
      }

      id = R.id.guideline86;
      Guideline guideline86 = ViewBindings.findChildViewById(rootView, id);
      if (guideline86 == null) {
        break missingId;
      }

      id = R.id.guideline98;
      Guideline guideline98 = ViewBindings.findChildViewById(rootView, id);
      if (guideline98 == null) {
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

      id = R.id.lunch_column_1;
      CheckBox lunchColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn1 == null) {
        break missingId;
      }

      id = R.id.lunch_column_2;
      CheckBox lunchColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn2 == null) {
        break missingId;
      }

      id = R.id.lunch_column_3;
      CheckBox lunchColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn3 == null) {
        break missingId;
      }

      id = R.id.lunch_column_4;
      CheckBox lunchColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn4 == null) {
        break missingId;
      }

      id = R.id.lunch_column_5;
      CheckBox lunchColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn5 == null) {
        break missingId;
      }

      id = R.id.lunch_column_6;
      CheckBox lunchColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn6 == null) {
        break missingId;
      }

      id = R.id.lunch_column_7;
      CheckBox lunchColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (lunchColumn7 == null) {
        break missingId;
      }

      // findChildViewById looks through the children of the root and their subtrees, so this view
      // and every other one here may sit at any depth below rootView.
      id = R.id.meal_times_column;
      ConstraintLayout mealTimesColumn = ViewBindings.findChildViewById(rootView, id);
      if (mealTimesColumn == null) {
        break missingId;
      }

      id = R.id.snack_column_1;
      CheckBox snackColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn1 == null) {
        break missingId;
      }

      id = R.id.snack_column_2;
      CheckBox snackColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn2 == null) {
        break missingId;
      }

      id = R.id.snack_column_3;
      CheckBox snackColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn3 == null) {
        break missingId;
      }

      id = R.id.snack_column_4;
      CheckBox snackColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn4 == null) {
        break missingId;
      }

      id = R.id.snack_column_5;
      CheckBox snackColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn5 == null) {
        break missingId;
      }

      id = R.id.snack_column_6;
      CheckBox snackColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn6 == null) {
        break missingId;
      }

      id = R.id.snack_column_7;
      CheckBox snackColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (snackColumn7 == null) {
        break missingId;
      }

      id = R.id.title_column_1;
      TextView titleColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn1 == null) {
        break missingId;
      }

      id = R.id.title_column_2;
      TextView titleColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn2 == null) {
        break missingId;
      }

      id = R.id.title_column_3;
      TextView titleColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn3 == null) {
        break missingId;
      }

      id = R.id.title_column_4;
      TextView titleColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn4 == null) {
        break missingId;
      }

      id = R.id.title_column_5;
      TextView titleColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn5 == null) {
        break missingId;
      }

      id = R.id.title_column_6;
      TextView titleColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn6 == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, the block reaches its return and no exception path
      // remains.
      id = R.id.title_column_7;
      TextView titleColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (titleColumn7 == null) {
        break missingId;
      }

      // The cast is the only type check on rootView itself: a root that is not a ConstraintLayout
      // passes every lookup above and only then fails here with ClassCastException.
      return new MenuOfTheWeekBinding((ConstraintLayout) rootView, breakfastColumn1,
          breakfastColumn2, breakfastColumn3, breakfastColumn4, breakfastColumn5,
          breakfastColumn6, breakfastColumn7, column1, column2, column3, column4, column5,
          column6, column7, dinnerColumn1, dinnerColumn2, dinnerColumn3, dinnerColumn4,
          dinnerColumn5, dinnerColumn6, dinnerColumn7, guideline14, guideline2, guideline26,
          guideline38, guideline50, guideline62, guideline74, guideline86, guideline98,
          icBreakfast, icDinner, icLunch, icSnack, lunchColumn1, lunchColumn2, lunchColumn3,
          lunchColumn4, lunchColumn5, lunchColumn6, lunchColumn7, mealTimesColumn, snackColumn1,
          snackColumn2, snackColumn3, snackColumn4, snackColumn5, snackColumn6, snackColumn7,
          titleColumn1, titleColumn2, titleColumn3, titleColumn4, titleColumn5, titleColumn6,
          titleColumn7);
    }
    // Turns the numeric id left by the break into its full resource name, in the
    // package:type/entry form such as com.renvovel:id/column_3 from the example above, so the
    // message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads
    // either get a fully populated binding or an exception, never an object with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
