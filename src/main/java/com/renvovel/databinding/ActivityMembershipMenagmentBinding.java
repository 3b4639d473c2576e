/*
 * Gives typed access to the seventeen views of the membership management layout, under a
 * ConstraintLayout root. Both inflate overloads produce the root view and pass it to bind, and
 * bind can also take a root inflated elsewhere. bind searches the root for each id in a fixed
 * order. Either every lookup succeeds and the private constructor stores all the views, or the
 * first missing id is turned into a resource name for a NullPointerException. The separator is
 * typed only as View, so no widget-specific methods are available on it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivityMembershipMenagmentBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind. That cast is done only in the constructor call,
   * after all the children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSubscription;

  @NonNull
  public final ImageView icPremiun;

  @NonNull
  public final ImageView iconHand;

  @NonNull
  public final ImageView iconPurchaset;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconWify;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView labelexclusive;

  @NonNull
  public final TextView labeloffline;

  @NonNull
  public final TextView labelpurchaset;

  @NonNull
  public final TextView labelsensor;

  @NonNull
  public final TextView managmetSubscription;

  @NonNull
  public final ImageView menagmentMembership;

  /**
   * Typed as plain View, so the layout can use any view class for it without breaking bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleBeneficts;

  @NonNull
  public final TextView titlemembership;

  @NonNull
  public final TextView titlesubscription;

  /**
   * Private, and only bind calls it. Its parameter order must match the argument list in bind when
   * a view is added or removed.
   */
  private ActivityMembershipMenagmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSubscription, @NonNull ImageView icPremiun,
      @NonNull ImageView iconHand, @NonNull ImageView iconPurchaset, @NonNull ImageView iconStart,
      @NonNull ImageView iconWify, @NonNull ImageView imageView8,
      @NonNull TextView labelexclusive, @NonNull TextView labeloffline,
      @NonNull TextView labelpurchaset, @NonNull TextView labelsensor,
      @NonNull TextView managmetSubscription, @NonNull ImageView menagmentMembership,
      @NonNull View separator, @NonNull TextView titleBeneficts, @NonNull TextView titlemembership,
      @NonNull TextView titlesubscription) {
    this.rootView = rootView;
    this.descriptionSubscription = descriptionSubscription;
    this.icPremiun = icPremiun;
    this.iconHand = iconHand;
    this.iconPurchaset = iconPurchaset;
    this.iconStart = iconStart;
    this.iconWify = iconWify;
    this.imageView8 = imageView8;
    this.labelexclusive = labelexclusive;
    this.labeloffline = labeloffline;
    this.labelpurchaset = labelpurchaset;
    this.labelsensor = labelsensor;
    this.managmetSubscription = managmetSubscription;
    this.menagmentMembership = menagmentMembership;
    this.separator = separator;
    this.titleBeneficts = titleBeneficts;
    this.titlemembership = titlemembership;
    this.titlesubscription = titlesubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipMenagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipMenagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // parent, if given, only shapes the root's layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_membership_menagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipMenagmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // The block is left either by the return at its end or by a break, which skips every later
    // lookup and jumps to the throw.
    missingId: {
      id = R.id.descriptionSubscription;
      TextView descriptionSubscription = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSubscription == null) {
        break missingId;
      }

      // The R.id names keep the underscores of the layout ids (ic_premiun), while the fields are
      // camel case (icPremiun). Search by the R.id name when editing the layout.
      id = R.id.ic_premiun;
      ImageView icPremiun = ViewBindings.findChildViewById(rootView, id);
      if (icPremiun == null) {
        break missingId;
      }

      id = R.id.icon_hand;
      ImageView iconHand = ViewBindings.findChildViewById(rootView, id);
      if (iconHand == null) {
        break missingId;
      }

      id = R.id.icon_purchaset;
      ImageView iconPurchaset = ViewBindings.findChildViewById(rootView, id);
      if (iconPurchaset == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_wify;
      ImageView iconWify = ViewBindings.findChildViewById(rootView, id);
      if (iconWify == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.labelexclusive;
      TextView labelexclusive = ViewBindings.findChildViewById(rootView, id);
      if (labelexclusive == null) {
        break missingId;
      }

      id = R.id.labeloffline;
      TextView labeloffline = ViewBindings.findChildViewById(rootView, id);
      if (labeloffline == null) {
        break missingId;
      }

      id = R.id.labelpurchaset;
      TextView labelpurchaset = ViewBindings.findChildViewById(rootView, id);
      if (labelpurchaset == null) {
        break missingId;
      }

      id = R.id.labelsensor;
      TextView labelsensor = ViewBindings.findChildViewById(rootView, id);
      if (labelsensor == null) {
        break missingId;
      }

      id = R.id.managmetSubscription;
      TextView managmetSubscription = ViewBindings.findChildViewById(rootView, id);
      if (managmetSubscription == null) {
        break missingId;
      }

      id = R.id.menagmentMembership;
      ImageView menagmentMembership = ViewBindings.findChildViewById(rootView, id);
      if (menagmentMembership == null) {
        break missingId;
      }

      // A View lookup, so any view with this id passes, whatever its class.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_beneficts;
      TextView titleBeneficts = ViewBindings.findChildViewById(rootView, id);
      if (titleBeneficts == null) {
        break missingId;
      }

      id = R.id.titlemembership;
      TextView titlemembership = ViewBindings.findChildViewById(rootView, id);
      if (titlemembership == null) {
        break missingId;
      }

      id = R.id.titlesubscription;
      TextView titlesubscription = ViewBindings.findChildViewById(rootView, id);
      if (titlesubscription == null) {
        break missingId;
      }

      // Reached only with all seventeen views found. A root that is not a ConstraintLayout fails
      // here with ClassCastException, after every child check.
      return new ActivityMembershipMenagmentBinding((ConstraintLayout) rootView,
          descriptionSubscription, icPremiun, iconHand, iconPurchaset, iconStart, iconWify,
          imageView8, labelexclusive, labeloffline, labelpurchaset, labelsensor,
          managmetSubscription, menagmentMembership, separator, titleBeneficts, titlemembership,
          titlesubscription);
    }
    // Reached only by a break. For example, a layout lacking title_beneficts leaves id at
    // R.id.title_beneficts; the message names that entry, and titlemembership and
    // titlesubscription are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind need no throws clause, and callers see the failure only at
    // run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
