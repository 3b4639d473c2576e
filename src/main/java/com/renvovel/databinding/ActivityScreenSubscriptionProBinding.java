/*
 * Declares the data-binding base type for the activity_screen_subscription_pro layout. It holds
 * typed references to the layout's texts, images, containers, scroll view and guideline, plus two
 * bindable view-model variables. Setting variables and rebinding are left to the generated
 * subclass, which the library instantiates for this layout id when inflate or bind runs. The
 * overloads without a component argument pass DataBindingUtil's default component, and every path
 * ends in ViewDataBinding's inflateInternal or bind.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevio.billing.BillingViewModel;
import com.melvevio.ui.SubscriptionStatusViewModel;
import com.renvovel.R;

public abstract class ActivityScreenSubscriptionProBinding extends ViewDataBinding {
  @NonNull
  public final TextView TextSubscription;

  @NonNull
  public final TextView TextSubscriptionoff;

  @NonNull
  public final LinearLayout actionSubscribing;

  @NonNull
  public final TextView benefic2;

  @NonNull
  public final TextView benefict1;

  @NonNull
  public final ImageView closedScreenPro;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView mtitlesubscription;

  @NonNull
  public final LinearLayout onLoged;

  @NonNull
  public final TextView sbenefict1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the billingViewModel variable. It stays null until a setter stores a value,
   * and the getter returns whatever was stored last.
   */
  @Bindable
  protected BillingViewModel mBillingViewModel;

  /**
   * Backing field for the subscriptionViewModel variable, with the same null-until-set rule.
   */
  @Bindable
  protected SubscriptionStatusViewModel mSubscriptionViewModel;

  protected ActivityScreenSubscriptionProBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TextSubscription, TextView TextSubscriptionoff,
      LinearLayout actionSubscribing, TextView benefic2, TextView benefict1,
      ImageView closedScreenPro, Guideline guideline14, ImageView imageView9,
      TextView mtitlesubscription, LinearLayout onLoged, TextView sbenefict1,
      ScrollView scrollView2, ImageView subscriptionImage, TextView textView10, TextView title) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.TextSubscription = TextSubscription;
    this.TextSubscriptionoff = TextSubscriptionoff;
    this.actionSubscribing = actionSubscribing;
    this.benefic2 = benefic2;
    this.benefict1 = benefict1;
    this.closedScreenPro = closedScreenPro;
    this.guideline14 = guideline14;
    this.imageView9 = imageView9;
    this.mtitlesubscription = mtitlesubscription;
    this.onLoged = onLoged;
    this.sbenefict1 = sbenefict1;
    this.scrollView2 = scrollView2;
    this.subscriptionImage = subscriptionImage;
    this.textView10 = textView10;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which writes mBillingViewModel; it is also reached through
   * setVariable with variable id 1.
   */
  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  public abstract void setSubscriptionViewModel(
      @Nullable SubscriptionStatusViewModel subscriptionViewModel);

  @Nullable
  public SubscriptionStatusViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }

  @NonNull
  public static ActivityScreenSubscriptionProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenSubscriptionProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityScreenSubscriptionProBinding>inflateInternal(inflater, R.layout.activity_screen_subscription_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenSubscriptionProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenSubscriptionProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: the parent is null and attachToRoot is false, so the caller
    // must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityScreenSubscriptionProBinding>inflateInternal(inflater, R.layout.activity_screen_subscription_pro, null, false, component);
  }

  public static ActivityScreenSubscriptionProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenSubscriptionProBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class registered for this layout id and returns it
    // as a ViewDataBinding; the cast narrows it to this type.
    return (ActivityScreenSubscriptionProBinding)bind(component, view, R.layout.activity_screen_subscription_pro);
  }
}
