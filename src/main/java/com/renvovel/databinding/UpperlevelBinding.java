/*
 * Gives typed access to the upperlevel layout: a LinearLayout root holding text and image views, a
 * container, four image buttons and a plain View. Either inflate path builds the tree and hands
 * its root to bind. bind checks twelve children in field order and either returns a holder with
 * all of them or throws, naming the first missing id. lineas is not looked up; it is the root
 * itself, so lineas and getRoot() return the same object.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class UpperlevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout Constrain;

  @NonNull
  public final TextView descriptionuperleve;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageuperleve;

  /**
   * Holds the same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout lineas;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageButton shareFacebookButton;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final ImageButton shareTwitterButton;

  @NonNull
  public final ImageButton shareWhatssapButton;

  @NonNull
  public final TextView upperClient;

  @NonNull
  public final TextView upperTitle;

  @NonNull
  public final View view;

  /**
   * This constructor is private and fed only by bind after every lookup succeeded, so all thirteen
   * public fields are non-null once an instance exists.
   */
  private UpperlevelBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout Constrain,
      @NonNull TextView descriptionuperleve, @NonNull ImageView imageView4,
      @NonNull ImageView imageuperleve, @NonNull LinearLayout lineas,
      @NonNull LinearLayout shareContainer, @NonNull ImageButton shareFacebookButton,
      @NonNull ImageButton shareMoreButton, @NonNull ImageButton shareTwitterButton,
      @NonNull ImageButton shareWhatssapButton, @NonNull TextView upperClient,
      @NonNull TextView upperTitle, @NonNull View view) {
    this.rootView = rootView;
    this.Constrain = Constrain;
    this.descriptionuperleve = descriptionuperleve;
    this.imageView4 = imageView4;
    this.imageuperleve = imageuperleve;
    this.lineas = lineas;
    this.shareContainer = shareContainer;
    this.shareFacebookButton = shareFacebookButton;
    this.shareMoreButton = shareMoreButton;
    this.shareTwitterButton = shareTwitterButton;
    this.shareWhatssapButton = shareWhatssapButton;
    this.upperClient = upperClient;
    this.upperTitle = upperTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpperlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. A non-null parent then only supplies layout
    // params, and the addView below attaches, so attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.upperlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperlevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: a layout lacking R.id.Constrain stops here with id set to it, so none of the
      // eleven later lookups run and the exception names Constrain.
      ConstraintLayout Constrain = ViewBindings.findChildViewById(rootView, R.id.Constrain);
      if (Constrain == null) {
        id = R.id.Constrain;
        break missingId;
      }

      TextView descriptionuperleve = ViewBindings.findChildViewById(rootView, R.id.descriptionuperleve);
      if (descriptionuperleve == null) {
        id = R.id.descriptionuperleve;
        break missingId;
      }

      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        id = R.id.imageView4;
        break missingId;
      }

      ImageView imageuperleve = ViewBindings.findChildViewById(rootView, R.id.imageuperleve);
      if (imageuperleve == null) {
        id = R.id.imageuperleve;
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only beneath the root.
      // This step has no missing-id branch; a wrong root type surfaces as ClassCastException.
      LinearLayout lineas = (LinearLayout) rootView;

      // Lookups resume after the root alias. The remaining eight children are still checked in
      // field order, so the first missing one among them is the one reported.
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, R.id.shareContainer);
      if (shareContainer == null) {
        id = R.id.shareContainer;
        break missingId;
      }

      ImageButton shareFacebookButton = ViewBindings.findChildViewById(rootView, R.id.shareFacebookButton);
      if (shareFacebookButton == null) {
        id = R.id.shareFacebookButton;
        break missingId;
      }

      ImageButton shareMoreButton = ViewBindings.findChildViewById(rootView, R.id.shareMoreButton);
      if (shareMoreButton == null) {
        id = R.id.shareMoreButton;
        break missingId;
      }

      ImageButton shareTwitterButton = ViewBindings.findChildViewById(rootView, R.id.shareTwitterButton);
      if (shareTwitterButton == null) {
        id = R.id.shareTwitterButton;
        break missingId;
      }

      ImageButton shareWhatssapButton = ViewBindings.findChildViewById(rootView, R.id.shareWhatssapButton);
      if (shareWhatssapButton == null) {
        id = R.id.shareWhatssapButton;
        break missingId;
      }

      TextView upperClient = ViewBindings.findChildViewById(rootView, R.id.upperClient);
      if (upperClient == null) {
        id = R.id.upperClient;
        break missingId;
      }

      TextView upperTitle = ViewBindings.findChildViewById(rootView, R.id.upperTitle);
      if (upperTitle == null) {
        id = R.id.upperTitle;
        break missingId;
      }

      // The result is kept as a plain View, so any widget type carrying R.id.view satisfies this
      // check; only its absence fails.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The LinearLayout cast here has already succeeded once for lineas, so it cannot fail at
      // this point.
      return new UpperlevelBinding((LinearLayout) rootView, Constrain, descriptionuperleve,
          imageView4, imageuperleve, lineas, shareContainer, shareFacebookButton, shareMoreButton,
          shareTwitterButton, shareWhatssapButton, upperClient, upperTitle, view);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the exception names
    // the first missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
