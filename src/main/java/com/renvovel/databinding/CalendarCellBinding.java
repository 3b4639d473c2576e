/*
 * Holds typed references to the views of the calendar_cell layout, so callers reach them without
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * can also be called directly on a root that is already inflated. bind finds each child by id and
 * hands them all to the private constructor. The root must be a ConstraintLayout, and that same
 * object is exposed both through getRoot and as cellParent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and is set once by the private constructor, so a binding only comes from
 * bind and keeps the same view references for its whole life.
 */
public final class CalendarCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View breakfast;

  @NonNull
  public final TextView cellDayText;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so cellParent and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout cellParent;

  @NonNull
  public final View dinner;

  @NonNull
  public final LinearLayout foodIndicators;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final View launch;

  @NonNull
  public final View snack;

  private CalendarCellBinding(@NonNull ConstraintLayout rootView, @NonNull View breakfast,
      @NonNull TextView cellDayText, @NonNull ConstraintLayout cellParent, @NonNull View dinner,
      @NonNull LinearLayout foodIndicators, @NonNull Guideline guideline50,
      @NonNull Guideline guideline60, @NonNull View launch, @NonNull View snack) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.cellDayText = cellDayText;
    this.cellParent = cellParent;
    this.dinner = dinner;
    this.foodIndicators = foodIndicators;
    this.guideline50 = guideline50;
    this.guideline60 = guideline60;
    this.launch = launch;
    this.snack = snack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.calendar_cell, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed. For example, if
    // dinner is missing, id equals R.id.dinner when the code after the block runs.
    missingId: {
      id = R.id.breakfast;
      View breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.cell_day_text;
      TextView cellDayText = ViewBindings.findChildViewById(rootView, id);
      if (cellDayText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after breakfast and cellDayText were found.
      ConstraintLayout cellParent = (ConstraintLayout) rootView;

      id = R.id.dinner;
      View dinner = ViewBindings.findChildViewById(rootView, id);
      if (dinner == null) {
        break missingId;
      }

      id = R.id.food_indicators;
      LinearLayout foodIndicators = ViewBindings.findChildViewById(rootView, id);
      if (foodIndicators == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.launch;
      View launch = ViewBindings.findChildViewById(rootView, id);
      if (launch == null) {
        break missingId;
      }

      id = R.id.snack;
      View snack = ViewBindings.findChildViewById(rootView, id);
      if (snack == null) {
        break missingId;
      }

      return new CalendarCellBinding((ConstraintLayout) rootView, breakfast, cellDayText,
          cellParent, dinner, foodIndicators, guideline50, guideline60, launch, snack);
    }
    // getResourceName returns the package:type/entry form, so a missing dinner gives a message
    // ending in id/dinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
