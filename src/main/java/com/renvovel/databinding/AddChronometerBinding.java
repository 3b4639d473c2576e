/*
 * Binds the add_chronometer layout, a LinearLayout root holding a name field, an add button, an
 * arrow image, three NumberPickers for hours, minutes and seconds, and a title text. inflate
 * creates the view tree and hands it to bind. bind resolves each required child by id in a fixed
 * order and throws a NullPointerException naming the first one it does not find. The root serves
 * both as rootView and as bottomShet.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class AddChronometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EdcronometerName;

  @NonNull
  public final Button addChronometer;

  @NonNull
  public final ImageView arrowToggle;

  /**
   * Points at the root LinearLayout, not at a child; bind casts the root rather than looking this
   * up, so it can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout bottomShet;

  @NonNull
  public final NumberPicker numberHours;

  @NonNull
  public final NumberPicker numberMinutes;

  @NonNull
  public final NumberPicker numberSeconds;

  @NonNull
  public final TextView titleAddChronometer;

  private AddChronometerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EdcronometerName, @NonNull Button addChronometer,
      @NonNull ImageView arrowToggle, @NonNull LinearLayout bottomShet,
      @NonNull NumberPicker numberHours, @NonNull NumberPicker numberMinutes,
      @NonNull NumberPicker numberSeconds, @NonNull TextView titleAddChronometer) {
    this.rootView = rootView;
    this.EdcronometerName = EdcronometerName;
    this.addChronometer = addChronometer;
    this.arrowToggle = arrowToggle;
    this.bottomShet = bottomShet;
    this.numberHours = numberHours;
    this.numberMinutes = numberMinutes;
    this.numberSeconds = numberSeconds;
    this.titleAddChronometer = titleAddChronometer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChronometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChronometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout params. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_chronometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChronometerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when two views are missing the error names the earlier
    // one. For example, with both numberMinutes and numberSeconds absent, id still holds
    // R.id.numberMinutes at the break.
    missingId: {
      id = R.id.EdcronometerName;
      EditText EdcronometerName = ViewBindings.findChildViewById(rootView, id);
      if (EdcronometerName == null) {
        break missingId;
      }

      id = R.id.addChronometer;
      Button addChronometer = ViewBindings.findChildViewById(rootView, id);
      if (addChronometer == null) {
        break missingId;
      }

      id = R.id.arrow_toggle;
      ImageView arrowToggle = ViewBindings.findChildViewById(rootView, id);
      if (arrowToggle == null) {
        break missingId;
      }

      // This cast runs after three lookups. A missing EdcronometerName, addChronometer or
      // arrow_toggle is therefore reported before a non-LinearLayout root raises
      // ClassCastException.
      LinearLayout bottomShet = (LinearLayout) rootView;

      id = R.id.numberHours;
      NumberPicker numberHours = ViewBindings.findChildViewById(rootView, id);
      if (numberHours == null) {
        break missingId;
      }

      id = R.id.numberMinutes;
      NumberPicker numberMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberMinutes == null) {
        break missingId;
      }

      id = R.id.numberSeconds;
      NumberPicker numberSeconds = ViewBindings.findChildViewById(rootView, id);
      if (numberSeconds == null) {
        break missingId;
      }

      id = R.id.title_add_chronometer;
      TextView titleAddChronometer = ViewBindings.findChildViewById(rootView, id);
      if (titleAddChronometer == null) {
        break missingId;
      }

      return new AddChronometerBinding((LinearLayout) rootView, EdcronometerName, addChronometer,
          arrowToggle, bottomShet, numberHours, numberMinutes, numberSeconds, titleAddChronometer);
    }
    // Reached only through a break, when id holds the id that was just looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
