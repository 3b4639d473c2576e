/*
 * Gives typed access to the views of the item_configuration layout, whose root is a LinearLayout,
 * so callers use fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds twelve required children by id in a fixed order and calls
 * the private constructor only when every one is present. When a child is absent, bind stops at
 * that id and throws a NullPointerException naming it. An instance holds nothing but these final
 * references, fixed when it is made.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar avalibleData;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView descriptionitem;

  @NonNull
  public final ProgressBar fullStornage;

  @NonNull
  public final ImageView indicatingImage;

  @NonNull
  public final ProgressBar kiwidata;

  @NonNull
  public final ConstraintLayout layoutStorangeDevice;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView namedevice;

  @NonNull
  public final ImageView selectConten;

  @NonNull
  public final Switch switchConfiguration;

  @NonNull
  public final View view3;

  /**
   * Private, leaving bind as the only way to build an instance; it copies each argument into the
   * field of the same name without checks, relying on bind's null tests.
   */
  private ItemConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar avalibleData, @NonNull TextView descriptionTitle,
      @NonNull TextView descriptionitem, @NonNull ProgressBar fullStornage,
      @NonNull ImageView indicatingImage, @NonNull ProgressBar kiwidata,
      @NonNull ConstraintLayout layoutStorangeDevice, @NonNull LinearLayout linearLayout6,
      @NonNull TextView namedevice, @NonNull ImageView selectConten,
      @NonNull Switch switchConfiguration, @NonNull View view3) {
    this.rootView = rootView;
    this.avalibleData = avalibleData;
    this.descriptionTitle = descriptionTitle;
    this.descriptionitem = descriptionitem;
    this.fullStornage = fullStornage;
    this.indicatingImage = indicatingImage;
    this.kiwidata = kiwidata;
    this.layoutStorangeDevice = layoutStorangeDevice;
    this.linearLayout6 = linearLayout6;
    this.namedevice = namedevice;
    this.selectConten = selectConten;
    this.switchConfiguration = switchConfiguration;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container turns the root's layout_ attributes into LayoutParams;
    // the three-argument form avoids that when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent builds matching LayoutParams. attachToRoot false makes the call
    // return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_configuration, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avalibleData;
      // findChildViewById is generic, so this assignment casts the result to ProgressBar; a view
      // with this id but another class throws ClassCastException here rather than taking the
      // missing-view path.
      ProgressBar avalibleData = ViewBindings.findChildViewById(rootView, id);
      if (avalibleData == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.descriptionitem;
      TextView descriptionitem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionitem == null) {
        break missingId;
      }

      id = R.id.fullStornage;
      ProgressBar fullStornage = ViewBindings.findChildViewById(rootView, id);
      if (fullStornage == null) {
        break missingId;
      }

      id = R.id.indicatingImage;
      ImageView indicatingImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatingImage == null) {
        break missingId;
      }

      id = R.id.kiwidata;
      ProgressBar kiwidata = ViewBindings.findChildViewById(rootView, id);
      if (kiwidata == null) {
        break missingId;
      }

      id = R.id.layout_storangeDevice;
      ConstraintLayout layoutStorangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorangeDevice == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.namedevice;
      TextView namedevice = ViewBindings.findChildViewById(rootView, id);
      if (namedevice == null) {
        break missingId;
      }

      id = R.id.selectConten;
      ImageView selectConten = ViewBindings.findChildViewById(rootView, id);
      if (selectConten == null) {
        break missingId;
      }

      id = R.id.switchConfiguration;
      Switch switchConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (switchConfiguration == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new ItemConfigurationBinding((LinearLayout) rootView, avalibleData, descriptionTitle,
          descriptionitem, fullStornage, indicatingImage, kiwidata, layoutStorangeDevice,
          linearLayout6, namedevice, selectConten, switchConfiguration, view3);
    }
    // id still holds the lookup that failed. For example, if every view through kiwidata is found
    // but layout_storangeDevice is not, id is R.id.layout_storangeDevice and getResourceName
    // returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
