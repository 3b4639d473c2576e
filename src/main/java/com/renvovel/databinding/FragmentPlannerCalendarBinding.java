/*
 * Holds typed references to the views of the fragment_planner_calendar layout so callers need no
 * id lookups of their own. Get an instance in one of two ways: one of the inflate methods builds
 * the layout and hands the new root to bind, or bind is called directly on a root that is already
 * inflated. bind finds each listed child by id and builds the object only when all of them are
 * present. The first child that is not found stops it with a NullPointerException naming that id.
 * Once built, the fields never change, and getRoot returns the same root that was bound.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentPlannerCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final RecyclerView feedCurrentPlanner;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconPlanner;

  @NonNull
  public final ImageView iconViewCalendar;

  @NonNull
  public final TextView labelSection;

  @NonNull
  public final RecyclerView monthly;

  @NonNull
  public final Guideline percent05;

  @NonNull
  public final Guideline percent30;

  @NonNull
  public final Guideline percent70;

  @NonNull
  public final RecyclerView weekly;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentPlannerCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentDate, @NonNull RecyclerView feedCurrentPlanner,
      @NonNull ImageView iconMore, @NonNull ImageView iconPlanner, @NonNull ImageView iconViewCalendar,
      @NonNull TextView labelSection, @NonNull RecyclerView monthly, @NonNull Guideline percent05,
      @NonNull Guideline percent30, @NonNull Guideline percent70, @NonNull RecyclerView weekly) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.feedCurrentPlanner = feedCurrentPlanner;
    this.iconMore = iconMore;
    this.iconPlanner = iconPlanner;
    this.iconViewCalendar = iconViewCalendar;
    this.labelSection = labelSection;
    this.monthly = monthly;
    this.percent05 = percent05;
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
  public static FragmentPlannerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params for the root, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlannerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout's own root, which bind needs. The parent, when given, only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_planner_calendar, parent, false);
    // A true attachToParent requires a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannerCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order: if current_date is found but feed_current_planner is absent, id
    // holds R.id.feed_current_planner at the break and every later check is skipped.
    missingId: {
      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.feed_current_planner;
      RecyclerView feedCurrentPlanner = ViewBindings.findChildViewById(rootView, id);
      if (feedCurrentPlanner == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_planner;
      ImageView iconPlanner = ViewBindings.findChildViewById(rootView, id);
      if (iconPlanner == null) {
        break missingId;
      }

      id = R.id.icon_ViewCalendar;
      ImageView iconViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCalendar == null) {
        break missingId;
      }

      id = R.id.label_section;
      TextView labelSection = ViewBindings.findChildViewById(rootView, id);
      if (labelSection == null) {
        break missingId;
      }

      id = R.id.monthly;
      RecyclerView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.percent_05;
      Guideline percent05 = ViewBindings.findChildViewById(rootView, id);
      if (percent05 == null) {
        break missingId;
      }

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

      // Reached only when all eleven children were found; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentPlannerCalendarBinding((ConstraintLayout) rootView, currentDate,
          feedCurrentPlanner, iconMore, iconPlanner, iconViewCalendar, labelSection, monthly,
          percent05, percent30, percent70, weekly);
    }
    // getResourceName gives the package:type/entry form, so the example above would report a name
    // ending in id/feed_current_planner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
