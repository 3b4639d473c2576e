/*
 * Binds the resul_test layout: a ConstraintLayout root with a close ImageView, two ScrollViews,
 * three TextViews, a Guideline and a plain View separator. inflate creates the tree and delegates
 * to bind. bind looks up the eight children in order and throws a NullPointerException naming the
 * first absent id, so a returned binding has every one of them.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ResulTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closed;

  /**
   * Only the ScrollView itself is bound; any content inside it has a field here only if it has its
   * own id, as data_google_text does.
   */
  @NonNull
  public final ScrollView dataCall;

  @NonNull
  public final ScrollView dataGoogle;

  @NonNull
  public final TextView dataGoogleText;

  @NonNull
  public final Guideline guideline18;

  /**
   * Typed as plain View, so a view of any class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView services;

  @NonNull
  public final TextView title;

  private ResulTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closed,
      @NonNull ScrollView dataCall, @NonNull ScrollView dataGoogle,
      @NonNull TextView dataGoogleText, @NonNull Guideline guideline18,
      @NonNull View separator, @NonNull TextView services, @NonNull TextView title) {
    this.rootView = rootView;
    this.closed = closed;
    this.dataCall = dataCall;
    this.dataGoogle = dataGoogle;
    this.dataGoogleText = dataGoogleText;
    this.guideline18 = guideline18;
    this.separator = separator;
    this.services = services;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResulTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResulTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params while keeping the returned
    // view the ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.resul_test, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResulTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each id is set before its lookup so the error can name the child that failed; with several
      // missing, the earliest in this order is the one reported.
      id = R.id.closed;
      ImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.data_call;
      ScrollView dataCall = ViewBindings.findChildViewById(rootView, id);
      if (dataCall == null) {
        break missingId;
      }

      id = R.id.dataGoogle;
      ScrollView dataGoogle = ViewBindings.findChildViewById(rootView, id);
      if (dataGoogle == null) {
        break missingId;
      }

      id = R.id.data_google_text;
      TextView dataGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (dataGoogleText == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the target type is View, the cast on this assignment can never fail; only a
      // missing id stops here.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      // The same id name is used in other layouts. The lookup searches only beneath this rootView,
      // so those other views are never matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the ConstraintLayout cast is the last way
      // bind can fail.
      return new ResulTestBinding((ConstraintLayout) rootView, closed, dataCall, dataGoogle,
          dataGoogleText, guideline18, separator, services, title);
    }
    // For example, a missing close icon produces a message ending in id/closed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
