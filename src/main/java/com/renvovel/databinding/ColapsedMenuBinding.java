/*
 * Binds the colapsed_menu layout, a ConstraintLayout root with fourteen required descendants: nine
 * ImageViews and five nested ConstraintLayouts. The inflate overloads create the layout and pass
 * its root to bind, which finds each descendant by id in field order. bind then hands them to the
 * private constructor, whose final fields keep those references for the binding's life. A missing
 * descendant stops binding with a NullPointerException naming its id, so callers either get every
 * view or an exception.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ColapsedMenuBinding implements ViewBinding {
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

  /**
   * Declared as ConstraintLayout, so the layout must use that class for this id. Any other view
   * type makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout backgroundmenu;

  @NonNull
  public final ImageView collapsedic;

  @NonNull
  public final ImageView collapsedicheart;

  @NonNull
  public final ImageView delateRecipe;

  /**
   * dos and uno are containers found by id like any other view. Their position in the tree is not
   * checked, only that a view of that type exists below the root.
   */
  @NonNull
  public final ConstraintLayout dos;

  @NonNull
  public final ConstraintLayout layoutDeleate;

  @NonNull
  public final ImageView shareContent;

  @NonNull
  public final ConstraintLayout sharer;

  @NonNull
  public final ImageView sharererIcon;

  @NonNull
  public final ConstraintLayout uno;

  /**
   * Takes the root and fourteen children in the same order bind passes them. Since many share the
   * types ImageView or ConstraintLayout, swapping two arguments of one type still compiles but
   * misassigns the fields.
   */
  private ColapsedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionAddToCollections, @NonNull ImageView actionAddToFavorites,
      @NonNull ImageView actionAddToSuperList, @NonNull ImageView actionSaveRecipe,
      @NonNull ConstraintLayout backgroundmenu, @NonNull ImageView collapsedic,
      @NonNull ImageView collapsedicheart, @NonNull ImageView delateRecipe,
      @NonNull ConstraintLayout dos, @NonNull ConstraintLayout layoutDeleate,
      @NonNull ImageView shareContent, @NonNull ConstraintLayout sharer,
      @NonNull ImageView sharererIcon, @NonNull ConstraintLayout uno) {
    this.rootView = rootView;
    this.actionAddToCollections = actionAddToCollections;
    this.actionAddToFavorites = actionAddToFavorites;
    this.actionAddToSuperList = actionAddToSuperList;
    this.actionSaveRecipe = actionSaveRecipe;
    this.backgroundmenu = backgroundmenu;
    this.collapsedic = collapsedic;
    this.collapsedicheart = collapsedicheart;
    this.delateRecipe = delateRecipe;
    this.dos = dos;
    this.layoutDeleate = layoutDeleate;
    this.shareContent = shareContent;
    this.sharer = sharer;
    this.sharererIcon = sharererIcon;
    this.uno = uno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColapsedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the menu root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColapsedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the menu root itself rather than parent. The
    // parent, if any, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.colapsed_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColapsedMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView but not rootView itself,
    // so views nested inside the inner ConstraintLayouts are found as well as direct children.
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

      // backgroundmenu is the fifth lookup. If it and any later view are missing, the message
      // names backgroundmenu because lookups stop at the first failure.
      id = R.id.backgroundmenu;
      ConstraintLayout backgroundmenu = ViewBindings.findChildViewById(rootView, id);
      if (backgroundmenu == null) {
        break missingId;
      }

      id = R.id.collapsedic;
      ImageView collapsedic = ViewBindings.findChildViewById(rootView, id);
      if (collapsedic == null) {
        break missingId;
      }

      id = R.id.collapsedicheart;
      ImageView collapsedicheart = ViewBindings.findChildViewById(rootView, id);
      if (collapsedicheart == null) {
        break missingId;
      }

      id = R.id.delateRecipe;
      ImageView delateRecipe = ViewBindings.findChildViewById(rootView, id);
      if (delateRecipe == null) {
        break missingId;
      }

      id = R.id.dos;
      ConstraintLayout dos = ViewBindings.findChildViewById(rootView, id);
      if (dos == null) {
        break missingId;
      }

      id = R.id.layoutDeleate;
      ConstraintLayout layoutDeleate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleate == null) {
        break missingId;
      }

      id = R.id.shareContent;
      ImageView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.sharer;
      ConstraintLayout sharer = ViewBindings.findChildViewById(rootView, id);
      if (sharer == null) {
        break missingId;
      }

      id = R.id.sharererIcon;
      ImageView sharererIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharererIcon == null) {
        break missingId;
      }

      id = R.id.uno;
      ConstraintLayout uno = ViewBindings.findChildViewById(rootView, id);
      if (uno == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups, so a missing view is reported before
      // a non-ConstraintLayout root would throw ClassCastException.
      return new ColapsedMenuBinding((ConstraintLayout) rootView, actionAddToCollections,
          actionAddToFavorites, actionAddToSuperList, actionSaveRecipe, backgroundmenu, collapsedic,
          collapsedicheart, delateRecipe, dos, layoutDeleate, shareContent, sharer, sharererIcon,
          uno);
    }
    // The id left by the failed break is turned into its package:type/entry name. A missing uno,
    // for example, gives a message ending in id/uno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
