/*
 * Binds the subscription_monthly_screen layout: a CardView root plus five required descendants, a
 * CardView and four TextViews. The inflate overloads create the view and pass it to bind. bind
 * resolves the ids one by one in a fixed order and throws at the first that is missing, naming it.
 * A returned binding therefore always has every field set.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class SubscriptionMonthlyScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView optionalHeaderMonthly;

  @NonNull
  public final TextView standardPrice;

  @NonNull
  public final TextView textFreeTrial;

  @NonNull
  public final TextView titleSubscriptionMonthly;

  private SubscriptionMonthlyScreenBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView optionalHeaderMonthly, @NonNull TextView standardPrice,
      @NonNull TextView textFreeTrial, @NonNull TextView titleSubscriptionMonthly) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.optionalHeaderMonthly = optionalHeaderMonthly;
    this.standardPrice = standardPrice;
    this.textFreeTrial = textFreeTrial;
    this.titleSubscriptionMonthly = titleSubscriptionMonthly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMonthlyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMonthlyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation. Attaching is done below, and a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscription_monthly_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMonthlyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break at any step leaves the id of the
      // view that was not found.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.optional_header_monthly;
      TextView optionalHeaderMonthly = ViewBindings.findChildViewById(rootView, id);
      if (optionalHeaderMonthly == null) {
        break missingId;
      }

      // Example: if optional_header_monthly is found but standard_price is not, the message names
      // standard_price, and text_free_trial and title_subscription_monthly are never looked up.
      id = R.id.standard_price;
      TextView standardPrice = ViewBindings.findChildViewById(rootView, id);
      if (standardPrice == null) {
        break missingId;
      }

      id = R.id.text_free_trial;
      TextView textFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (textFreeTrial == null) {
        break missingId;
      }

      id = R.id.title_subscription_monthly;
      TextView titleSubscriptionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscriptionMonthly == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to CardView, and any other
      // root type throws ClassCastException.
      return new SubscriptionMonthlyScreenBinding((CardView) rootView, cardView,
          optionalHeaderMonthly, standardPrice, textFreeTrial, titleSubscriptionMonthly);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
