/*
 * Declares typed fields for the activity_activation_subscription layout for the data binding
 * library, while a subclass finds the views and passes them in. Every static inflate and bind
 * method ends in a ViewDataBinding helper called with this layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads that take one. Two fields are nested bindings for the annual and monthly subscription
 * sections, so the children of those sections are reached through them. No variables or setters
 * are declared here, so the binding only exposes views.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvovel.R;

/**
 * Abstract because the view lookups live in a subclass; callers obtain instances from the static
 * methods.
 */
public abstract class ActivityActivationSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activateFromcode;

  /**
   * A nested binding rather than a view; its own fields give the children of this section.
   */
  @NonNull
  public final SubscriptionAnnualScreenBinding annualScreenSubscription;

  @NonNull
  public final ImageView closedScreenPro;

  @NonNull
  public final LinearLayout containerCode;

  @NonNull
  public final ConstraintLayout containerHeaderImage;

  @NonNull
  public final TextView disclaimerHotSale;

  @NonNull
  public final TextView enjoyOfKiwiPro;

  @NonNull
  public final Group groupHotSale;

  @NonNull
  public final Group groupNormalHeader;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView infoSubscription;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final SubscriptionMonthlyScreenBinding monthlySubscription;

  @NonNull
  public final TextView promotionalTime;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields to track and is passed straight to
   * ViewDataBinding, as is the untyped _bindingComponent.
   */
  protected ActivityActivationSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activateFromcode,
      SubscriptionAnnualScreenBinding annualScreenSubscription, ImageView closedScreenPro,
      LinearLayout containerCode, ConstraintLayout containerHeaderImage,
      TextView disclaimerHotSale, TextView enjoyOfKiwiPro, Group groupHotSale,
      Group groupNormalHeader, Guideline guideline19, ImageView imageView9,
      ImageView infoSubscription, EditText inputCode,
      SubscriptionMonthlyScreenBinding monthlySubscription, TextView promotionalTime,
      ScrollView scrollView2, ImageView subscriptionImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateFromcode = activateFromcode;
    this.annualScreenSubscription = annualScreenSubscription;
    this.closedScreenPro = closedScreenPro;
    this.containerCode = containerCode;
    this.containerHeaderImage = containerHeaderImage;
    this.disclaimerHotSale = disclaimerHotSale;
    this.enjoyOfKiwiPro = enjoyOfKiwiPro;
    this.groupHotSale = groupHotSale;
    this.groupNormalHeader = groupNormalHeader;
    this.guideline19 = guideline19;
    this.imageView9 = imageView9;
    this.infoSubscription = infoSubscription;
    this.inputCode = inputCode;
    this.monthlySubscription = monthlySubscription;
    this.promotionalTime = promotionalTime;
    this.scrollView2 = scrollView2;
    this.subscriptionImage = subscriptionImage;
    this.title = title;
  }

  @NonNull
  public static ActivityActivationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it; the type argument fixes the return type.
    return ViewDataBinding.<ActivityActivationSubscriptionBinding>inflateInternal(inflater, R.layout.activity_activation_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add getRoot() to its screen.
    return ViewDataBinding.<ActivityActivationSubscriptionBinding>inflateInternal(inflater, R.layout.activity_activation_subscription, null, false, component);
  }

  /**
   * Used when the view tree already exists; like inflate, it goes through the default component.
   */
  public static ActivityActivationSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind is called with the layout id and returns a ViewDataBinding, hence
    // the cast to this class.
    return (ActivityActivationSubscriptionBinding)bind(component, view, R.layout.activity_activation_subscription);
  }
}
