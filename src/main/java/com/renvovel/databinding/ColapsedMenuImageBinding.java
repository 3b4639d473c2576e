/*
 * Binds the colapsed_menu_image layout: a ConstraintLayout root with six ImageViews and two nested
 * ConstraintLayouts. Several ids, such as action_add_to_favorites, dos and uno, also appear in
 * colapsed_menu. Each binding searches only below its own root, so the shared ids do not clash.
 * inflate creates the layout and passes the root to bind, which looks up all eight views in field
 * order and builds the binding, or throws a NullPointerException naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ColapsedMenuImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionAddToCollections;

  @NonNull
  public final ImageView actionAddToFavorites;

  @NonNull
  public final ImageView actionAddToSuperList;

  @NonNull
  public final ImageView actionSaveRecipe;

  @NonNull
  public final ImageView collapsedic;

  /**
   * Bound from R.id.collapsedichearts, a different id from collapsedicheart in colapsed_menu, so
   * the two layouts cannot share this lookup.
   */
  @NonNull
  public final ImageView collapsedichearts;

  @NonNull
  public final ConstraintLayout dos;

  @NonNull
  public final ConstraintLayout uno;

  /**
   * Parameters follow the order bind passes them. Six ImageView and two ConstraintLayout arguments
   * of the same type can be swapped without a compile error.
   */
  private ColapsedMenuImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionAddToCollections, @NonNull ImageView actionAddToFavorites,
      @NonNull ImageView actionAddToSuperList, @NonNull ImageView actionSaveRecipe,
      @NonNull ImageView collapsedic, @NonNull ImageView collapsedichearts,
      @NonNull ConstraintLayout dos, @NonNull ConstraintLayout uno) {
    this.rootView = rootView;
    this.actionAddToCollections = actionAddToCollections;
    this.actionAddToFavorites = actionAddToFavorites;
    this.actionAddToSuperList = actionAddToSuperList;
    this.actionSaveRecipe = actionSaveRecipe;
    this.collapsedic = collapsedic;
    this.collapsedichearts = collapsedichearts;
    this.dos = dos;
    this.uno = uno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColapsedMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColapsedMenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.colapsed_menu_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColapsedMenuImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The label block lets every failed lookup reach one error path. id still holds the failing
    // lookup, for example R.id.collapsedic when that view is absent.
    missingId: {
      id = R.id.action_add_to_collections;
      ImageView actionAddToCollections = ViewBindings.findChildViewById(rootView, id);
      if (actionAddToCollections == null) {
        break missingId;
      }

      id = R.id.action_add_to_favorites;
      ImageView actionAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (actionAddToFavorites == null) {
        break missingId;
      }

      id = R.id.action_add_to_super_list;
      ImageView actionAddToSuperList = ViewBindings.findChildViewById(rootView, id);
      if (actionAddToSuperList == null) {
        break missingId;
      }

      id = R.id.action_saveRecipe;
      ImageView actionSaveRecipe = ViewBindings.findChildViewById(rootView, id);
      if (actionSaveRecipe == null) {
        break missingId;
      }

      id = R.id.collapsedic;
      ImageView collapsedic = ViewBindings.findChildViewById(rootView, id);
      if (collapsedic == null) {
        break missingId;
      }

      id = R.id.collapsedichearts;
      ImageView collapsedichearts = ViewBindings.findChildViewById(rootView, id);
      if (collapsedichearts == null) {
        break missingId;
      }

      id = R.id.dos;
      ConstraintLayout dos = ViewBindings.findChildViewById(rootView, id);
      if (dos == null) {
        break missingId;
      }

      id = R.id.uno;
      ConstraintLayout uno = ViewBindings.findChildViewById(rootView, id);
      if (uno == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed. It throws
      // ClassCastException if the root is some other type.
      return new ColapsedMenuImageBinding((ConstraintLayout) rootView, actionAddToCollections,
          actionAddToFavorites, actionAddToSuperList, actionSaveRecipe, collapsedic, collapsedichearts,
          dos, uno);
    }
    // getResourceName turns the id into package:type/entry form, so the message ends with id/ and
    // the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
