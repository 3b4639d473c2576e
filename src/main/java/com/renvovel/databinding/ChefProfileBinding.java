/*
 * Gives typed access to the five child views of the chef_profile layout under a ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which resolves every child by id in a fixed order
 * and builds the binding through the private constructor. A failed lookup aborts with a
 * NullPointerException naming the missing id, so bind never returns a partly filled binding.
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

public final class ChefProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout: if the view with this id is of another class, the assignment in bind
   * throws ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout actionFollow;

  @NonNull
  public final ImageView chefUserImage;

  @NonNull
  public final TextView nameChef;

  @NonNull
  public final TextView numberOfFollowers;

  @NonNull
  public final TextView textLayoutFollow;

  private ChefProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionFollow, @NonNull ImageView chefUserImage,
      @NonNull TextView nameChef, @NonNull TextView numberOfFollowers,
      @NonNull TextView textLayoutFollow) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.chefUserImage = chefUserImage;
    this.nameChef = nameChef;
    this.numberOfFollowers = numberOfFollowers;
    this.textLayoutFollow = textLayoutFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChefProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChefProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the chef_profile root itself, which bind
    // needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.chef_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChefProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checked in the order action_follow, chefUserImage, name_chef, number_of_followers,
    // text_layout_follow. When several are absent, only the first in this order is named.
    missingId: {
      id = R.id.action_follow;
      LinearLayout actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.chefUserImage;
      ImageView chefUserImage = ViewBindings.findChildViewById(rootView, id);
      if (chefUserImage == null) {
        break missingId;
      }

      id = R.id.name_chef;
      TextView nameChef = ViewBindings.findChildViewById(rootView, id);
      if (nameChef == null) {
        break missingId;
      }

      id = R.id.number_of_followers;
      TextView numberOfFollowers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFollowers == null) {
        break missingId;
      }

      id = R.id.text_layout_follow;
      TextView textLayoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutFollow == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new ChefProfileBinding((ConstraintLayout) rootView, actionFollow, chefUserImage,
          nameChef, numberOfFollowers, textLayoutFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
