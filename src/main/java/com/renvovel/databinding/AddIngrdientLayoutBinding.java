/*
 * Binds the add_ingrdient_layout layout, rooted at an AppBarLayout, to typed fields for an
 * ingredient image, an ingredient text field and a TabLayout. inflate builds the tree detached,
 * optionally adds it to the parent, and then calls bind. bind looks up the three required children
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

public final class AddIngrdientLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView addIngredientImage;

  @NonNull
  public final EditText putIngredient;

  @NonNull
  public final TabLayout tabLayout;

  private AddIngrdientLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView addIngredientImage, @NonNull EditText putIngredient,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addIngredientImage = addIngredientImage;
    this.putIngredient = putIngredient;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddIngrdientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddIngrdientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflated root take layout params from
    // parent without attaching it. Attaching is left to the addView call that follows, which fails
    // with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.add_ingrdient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIngrdientLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching. If tabLayout is the only absent view, id holds
    // R.id.tabLayout at the break and the message names it.
    missingId: {
      id = R.id.addIngredientImage;
      ImageView addIngredientImage = ViewBindings.findChildViewById(rootView, id);
      if (addIngredientImage == null) {
        break missingId;
      }

      id = R.id.putIngredient;
      EditText putIngredient = ViewBindings.findChildViewById(rootView, id);
      if (putIngredient == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every child is present.
      return new AddIngrdientLayoutBinding((AppBarLayout) rootView, addIngredientImage,
          putIngredient, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
