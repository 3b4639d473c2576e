/*
 * Binds the subscription_annual_screen layout: a CardView root and seven required descendant
 * views. The inflate overloads create the hierarchy and delegate to bind. bind looks up each id in
 * a fixed order and aborts at the first miss, reporting that id's resource name in a
 * NullPointerException. Only a complete set of views produces a binding, so every public field can
 * be used without null checks.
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

public final class SubscriptionAnnualScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found beneath the root by id, held apart from rootView, which is itself a CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView optionalHeader;

  @NonNull
  public final TextView prefixPromotionalPrice;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View priceCancellation;

  @NonNull
  public final TextView promotionalPrice;

  @NonNull
  public final TextView standardPrice;

  @NonNull
  public final TextView titleSubscription;

  private SubscriptionAnnualScreenBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView optionalHeader, @NonNull TextView prefixPromotionalPrice,
      @NonNull View priceCancellation, @NonNull TextView promotionalPrice,
      @NonNull TextView standardPrice, @NonNull TextView titleSubscription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.optionalHeader = optionalHeader;
    this.prefixPromotionalPrice = prefixPromotionalPrice;
    this.priceCancellation = priceCancellation;
    this.promotionalPrice = promotionalPrice;
    this.standardPrice = standardPrice;
    this.titleSubscription = titleSubscription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionAnnualScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionAnnualScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens by hand below. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscription_annual_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionAnnualScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. The first id not found is
      // the one reported, and later ids are never checked.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.optional_header;
      TextView optionalHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionalHeader == null) {
        break missingId;
      }

      id = R.id.prefix_promotional_price;
      TextView prefixPromotionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefixPromotionalPrice == null) {
        break missingId;
      }

      // Unlike its TextView neighbours, this lookup accepts any View type, because the local
      // variable is declared as View.
      id = R.id.price_cancellation;
      View priceCancellation = ViewBindings.findChildViewById(rootView, id);
      if (priceCancellation == null) {
        break missingId;
      }

      id = R.id.promotional_price;
      TextView promotionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionalPrice == null) {
        break missingId;
      }

      id = R.id.standard_price;
      TextView standardPrice = ViewBindings.findChildViewById(rootView, id);
      if (standardPrice == null) {
        break missingId;
      }

      id = R.id.title_subscription;
      TextView titleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscription == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root itself is cast, not looked
      // up, so a non-CardView root throws ClassCastException.
      return new SubscriptionAnnualScreenBinding((CardView) rootView, cardView, optionalHeader,
          prefixPromotionalPrice, priceCancellation, promotionalPrice, standardPrice,
          titleSubscription);
    }
    // id still holds the last id assigned before the break. For example, a missing standard_price
    // yields a message naming standard_price, and title_subscription is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
