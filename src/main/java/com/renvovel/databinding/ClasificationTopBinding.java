/*
 * Binds the clasification_top layout, whose LinearLayout root holds two guidelines, two
 * ImageViews, a RecyclerView and a title TextView. inflate builds the layout and always ends in
 * bind. bind looks up each child by id and, once all six are found, stores them in final fields
 * through the private constructor. Any absent child stops binding with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ClasificationTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is required just like the visible views, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView icDinamicleft;

  @NonNull
  public final ImageView icDinamicrigth;

  /**
   * Only the reference is held: this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView titleTop;

  private ClasificationTopBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline13,
      @NonNull Guideline guideline7, @NonNull ImageView icDinamicleft,
      @NonNull ImageView icDinamicrigth, @NonNull RecyclerView rcv, @NonNull TextView titleTop) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline7 = guideline7;
    this.icDinamicleft = icDinamicleft;
    this.icDinamicrigth = icDinamicrigth;
    this.rcv = rcv;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClasificationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasificationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the layout root rather than parent, and a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.clasification_top, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent being true leads straight to this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasificationTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, guideline13 first and title_top last. With several views
    // missing, the error names the earliest one, for example guideline13 over rcv.
    missingId: {
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ic_dinamicleft;
      ImageView icDinamicleft = ViewBindings.findChildViewById(rootView, id);
      if (icDinamicleft == null) {
        break missingId;
      }

      id = R.id.ic_dinamicrigth;
      ImageView icDinamicrigth = ViewBindings.findChildViewById(rootView, id);
      if (icDinamicrigth == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all six lookups, so a missing child is reported
      // before a wrong root type could throw ClassCastException.
      return new ClasificationTopBinding((LinearLayout) rootView, guideline13, guideline7,
          icDinamicleft, icDinamicrigth, rcv, titleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
