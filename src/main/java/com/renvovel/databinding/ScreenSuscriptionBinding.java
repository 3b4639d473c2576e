/*
 * Binds the screen_suscription layout: inflate builds the view tree, and bind looks up thirteen
 * child views by id beneath a ConstraintLayout root and keeps each one in a public final field.
 * Both inflate overloads end in bind, so every binding object holds all thirteen views plus the
 * root. If any id is absent, bind throws instead of returning a partly filled object, and the
 * message names the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ScreenSuscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView imageView9;

  @NonNull
  public final TextView mtitlesubscription;

  @NonNull
  public final LinearLayout onLoged;

  @NonNull
  public final TextView sbenefict1;

  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * none of the views is null.
   */
  private ScreenSuscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextSubscription, @NonNull TextView TextSubscriptionoff,
      @NonNull LinearLayout actionSubscribing, @NonNull TextView benefic2,
      @NonNull TextView benefict1, @NonNull ImageView closedScreenPro,
      @NonNull ImageView imageView9, @NonNull TextView mtitlesubscription,
      @NonNull LinearLayout onLoged, @NonNull TextView sbenefict1,
      @NonNull ImageView subscriptionImage, @NonNull TextView textView10, @NonNull TextView title) {
    this.rootView = rootView;
    this.TextSubscription = TextSubscription;
    this.TextSubscriptionoff = TextSubscriptionoff;
    this.actionSubscribing = actionSubscribing;
    this.benefic2 = benefic2;
    this.benefict1 = benefict1;
    this.closedScreenPro = closedScreenPro;
    this.imageView9 = imageView9;
    this.mtitlesubscription = mtitlesubscription;
    this.onLoged = onLoged;
    this.sbenefict1 = sbenefict1;
    this.subscriptionImage = subscriptionImage;
    this.textView10 = textView10;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSuscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent, while the actual add is left to the next step.
    View root = inflater.inflate(R.layout.screen_suscription, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSuscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the view
    // that was not found. For example, if TextSubscription is found but TextSubscriptionoff is
    // not, id equals R.id.TextSubscriptionoff when control reaches the throw.
    missingId: {
      id = R.id.TextSubscription;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException
      // rather than break out of the block.
      TextView TextSubscription = ViewBindings.findChildViewById(rootView, id);
      if (TextSubscription == null) {
        break missingId;
      }

      id = R.id.TextSubscriptionoff;
      TextView TextSubscriptionoff = ViewBindings.findChildViewById(rootView, id);
      if (TextSubscriptionoff == null) {
        break missingId;
      }

      id = R.id.actionSubscribing;
      LinearLayout actionSubscribing = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscribing == null) {
        break missingId;
      }

      id = R.id.benefic2;
      TextView benefic2 = ViewBindings.findChildViewById(rootView, id);
      if (benefic2 == null) {
        break missingId;
      }

      id = R.id.benefict1;
      TextView benefict1 = ViewBindings.findChildViewById(rootView, id);
      if (benefict1 == null) {
        break missingId;
      }

      id = R.id.closedScreenPro;
      ImageView closedScreenPro = ViewBindings.findChildViewById(rootView, id);
      if (closedScreenPro == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.mtitlesubscription;
      TextView mtitlesubscription = ViewBindings.findChildViewById(rootView, id);
      if (mtitlesubscription == null) {
        break missingId;
      }

      id = R.id.onLoged;
      LinearLayout onLoged = ViewBindings.findChildViewById(rootView, id);
      if (onLoged == null) {
        break missingId;
      }

      id = R.id.sbenefict1;
      TextView sbenefict1 = ViewBindings.findChildViewById(rootView, id);
      if (sbenefict1 == null) {
        break missingId;
      }

      id = R.id.subscriptionImage;
      ImageView subscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionImage == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ScreenSuscriptionBinding((ConstraintLayout) rootView, TextSubscription,
          TextSubscriptionoff, actionSubscribing, benefic2, benefict1, closedScreenPro, imageView9,
          mtitlesubscription, onLoged, sbenefict1, subscriptionImage, textView10, title);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
