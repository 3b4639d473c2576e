/*
 * Binds the calendar layout, a ConstraintLayout root holding two RecyclerViews, monthly and
 * weekly, and two Guidelines. bind checks the four children in the order monthly, percent_30,
 * percent_70, weekly. It stops at the first id it cannot find and throws a NullPointerException
 * carrying that id's resource name; otherwise it casts the root and returns the binding. inflate
 * always creates the tree detached and then calls bind.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView monthly;

  /**
   * Field names drop the underscore of the resource ids percent_30 and percent_70.
   */
  @NonNull
  public final Guideline percent30;

  @NonNull
  public final Guideline percent70;

  @NonNull
  public final RecyclerView weekly;

  private CalendarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView monthly,
      @NonNull Guideline percent30, @NonNull Guideline percent70, @NonNull RecyclerView weekly) {
    this.rootView = rootView;
    this.monthly = monthly;
    this.percent30 = percent30;
    this.percent70 = percent70;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only informs layout params. attachToParent then
    // adds the root, and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.monthly;
      RecyclerView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      // Guidelines are required just like the lists. For example, if percent_70 and weekly are
      // both absent, the break happens with id set to R.id.percent_70.
      id = R.id.percent_30;
      Guideline percent30 = ViewBindings.findChildViewById(rootView, id);
      if (percent30 == null) {
        break missingId;
      }

      id = R.id.percent_70;
      Guideline percent70 = ViewBindings.findChildViewById(rootView, id);
      if (percent70 == null) {
        break missingId;
      }

      id = R.id.weekly;
      RecyclerView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only once all four children are found.
      return new CalendarBinding((ConstraintLayout) rootView, monthly, percent30, percent70,
          weekly);
    }
    // The message is the prefix plus the resource name, for example "Missing required view with
    // ID: com.renvovel:id/weekly".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
