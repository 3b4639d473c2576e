package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout <code>detail_chef_description.xml</code>. Provides direct access to all the views
 * with identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root
 * view.
 */
public final class DetailChefDescriptionBinding implements ViewBinding {
  /**
   * No public field repeats the root in this binding; use getRoot().
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button buttonScript;

  @NonNull public final ImageView chefImage;

  @NonNull public final TextView descriptionExperience;

  @NonNull public final TextView descriptionSpeciality;

  @NonNull public final LinearLayout linearLayout10;

  @NonNull public final TextView nameChef;

  private DetailChefDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonScript, @NonNull ImageView chefImage,
      @NonNull TextView descriptionExperience, @NonNull TextView descriptionSpeciality,
      @NonNull LinearLayout linearLayout10, @NonNull TextView nameChef) {
    this.rootView = rootView;
    this.buttonScript = buttonScript;
    this.chefImage = chefImage;
    this.descriptionExperience = descriptionExperience;
    this.descriptionSpeciality = descriptionSpeciality;
    this.linearLayout10 = linearLayout10;
    this.nameChef = nameChef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static DetailChefDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static DetailChefDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by addView when attachToParent is
    // true, and throws if parent is null.
    View root = inflater.inflate(R.layout.detail_chef_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link DetailChefDescriptionBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static DetailChefDescriptionBinding bind(@NonNull View rootView) {
    // Six required views are found in order. A null at any step skips the rest and leaves id set
    // to that view's ID.
    int id;
    missingId: {
      id = R.id.button_script;
      // The ID is button_script while the field is buttonScript. The same pattern holds for
      // chef_image, description_experience, description_speciality and name_chef.
      Button buttonScript = ViewBindings.findChildViewById(rootView, id);
      if (buttonScript == null) {
        break missingId;
      }

      id = R.id.chef_image;
      ImageView chefImage = ViewBindings.findChildViewById(rootView, id);
      if (chefImage == null) {
        break missingId;
      }

      id = R.id.description_experience;
      TextView descriptionExperience = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExperience == null) {
        break missingId;
      }

      id = R.id.description_speciality;
      TextView descriptionSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSpeciality == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.name_chef;
      TextView nameChef = ViewBindings.findChildViewById(rootView, id);
      if (nameChef == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A missing child is reported even if
      // the root is not a ConstraintLayout.
      return new DetailChefDescriptionBinding((ConstraintLayout) rootView, buttonScript, chefImage,
          descriptionExperience, descriptionSpeciality, linearLayout10, nameChef);
    }
    // getResourceName gives a name of the form package:id/button_script, which makes the exception
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
