/*
 * Binds the newsletter_subscription layout, whose ConstraintLayout root holds an ImageView, an
 * EditText, a Button and a TextView, each exposed as a public final field. inflate builds the tree
 * and hands it to bind, which finds each child by id in a fixed order. It then either returns a
 * filled binding or throws, naming the first child it could not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class NewsletterSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNesletter;

  @NonNull
  public final EditText newSubscriber;

  @NonNull
  public final Button sentNewSubscriber;

  @NonNull
  public final TextView textBannerforNewsletter;

  private NewsletterSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNesletter, @NonNull EditText newSubscriber,
      @NonNull Button sentNewSubscriber, @NonNull TextView textBannerforNewsletter) {
    this.rootView = rootView;
    this.imageNesletter = imageNesletter;
    this.newSubscriber = newSubscriber;
    this.sentNewSubscriber = sentNewSubscriber;
    this.textBannerforNewsletter = textBannerforNewsletter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the next branch does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.newsletter_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookup order decides the error: with both the EditText and the Button missing, the break
    // after newSubscriber fires first, so only R.id.newSubscriber is named.
    missingId: {
      id = R.id.imageNesletter;
      ImageView imageNesletter = ViewBindings.findChildViewById(rootView, id);
      if (imageNesletter == null) {
        break missingId;
      }

      id = R.id.newSubscriber;
      EditText newSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (newSubscriber == null) {
        break missingId;
      }

      id = R.id.sentNewSubscriber;
      Button sentNewSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (sentNewSubscriber == null) {
        break missingId;
      }

      id = R.id.textBannerforNewsletter;
      TextView textBannerforNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (textBannerforNewsletter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, even after all four children were found.
      return new NewsletterSubscriptionBinding((ConstraintLayout) rootView, imageNesletter,
          newSubscriber, sentNewSubscriber, textBannerforNewsletter);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
