/*
 * Wraps the views of the actions_cookbook layout in one object whose public final fields give
 * typed access to each child. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up every required child by id and calls the private constructor only when
 * all of them are found, so a binding never holds a null field. getRoot returns the bound
 * ConstraintLayout: callers place that view on screen and keep the binding to reach its children.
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

/**
 * Holds nothing but view references, each assigned once in the constructor and never changed.
 */
public final class ActionsCookbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FavoritsCounter;

  @NonNull
  public final LinearLayout addCollections;

  @NonNull
  public final LinearLayout addFavorits;

  @NonNull
  public final LinearLayout addPlanner;

  @NonNull
  public final LinearLayout addSuperList;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView flagPlannerImage;

  @NonNull
  public final LinearLayout flagPlannerLayout;

  @NonNull
  public final TextView flagPlannerText;

  @NonNull
  public final ImageView iconCollections;

  @NonNull
  public final ImageView iconFavorites;

  @NonNull
  public final ImageView iconShoppingList;

  @NonNull
  public final ImageView imageDowload;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout lockPro;

  @NonNull
  public final ImageView planner;

  @NonNull
  public final LinearLayout saveRecipe;

  @NonNull
  public final TextView textCollections;

  @NonNull
  public final TextView textFavorites;

  @NonNull
  public final TextView textOffline;

  @NonNull
  public final TextView textPlanner;

  @NonNull
  public final TextView textShoppingList;

  @NonNull
  public final View topDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActionsCookbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FavoritsCounter, @NonNull LinearLayout addCollections,
      @NonNull LinearLayout addFavorits, @NonNull LinearLayout addPlanner,
      @NonNull LinearLayout addSuperList, @NonNull View bottomDivider,
      @NonNull ImageView flagPlannerImage, @NonNull LinearLayout flagPlannerLayout,
      @NonNull TextView flagPlannerText, @NonNull ImageView iconCollections,
      @NonNull ImageView iconFavorites, @NonNull ImageView iconShoppingList,
      @NonNull ImageView imageDowload, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout lockPro, @NonNull ImageView planner, @NonNull LinearLayout saveRecipe,
      @NonNull TextView textCollections, @NonNull TextView textFavorites,
      @NonNull TextView textOffline, @NonNull TextView textPlanner,
      @NonNull TextView textShoppingList, @NonNull View topDivider) {
    this.rootView = rootView;
    this.FavoritsCounter = FavoritsCounter;
    this.addCollections = addCollections;
    this.addFavorits = addFavorits;
    this.addPlanner = addPlanner;
    this.addSuperList = addSuperList;
    this.bottomDivider = bottomDivider;
    this.flagPlannerImage = flagPlannerImage;
    this.flagPlannerLayout = flagPlannerLayout;
    this.flagPlannerText = flagPlannerText;
    this.iconCollections = iconCollections;
    this.iconFavorites = iconFavorites;
    this.iconShoppingList = iconShoppingList;
    this.imageDowload = imageDowload;
    this.linearLayout12 = linearLayout12;
    this.lockPro = lockPro;
    this.planner = planner;
    this.saveRecipe = saveRecipe;
    this.textCollections = textCollections;
    this.textFavorites = textFavorites;
    this.textOffline = textOffline;
    this.textPlanner = textPlanner;
    this.textShoppingList = textShoppingList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. With attaching enabled, LayoutInflater would return the parent instead of the
    // new view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.actions_cookbook, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view checks apply however the tree was
    // created.
    return bind(root);
  }

  @NonNull
  public static ActionsCookbookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup sets id before its null check and leaves the block on the first null, so the
    // views are checked in a fixed order and only the first missing one is reported. Example: if
    // FavoritsCounter and addCollections are found but addFavorits is not, the block is left with
    // id equal to R.id.addFavorits, and no later lookup runs.
    missingId: {
      id = R.id.FavoritsCounter;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. Its generic result takes the type of the variable, so a view of another class under
      // this id fails with a ClassCastException here.
      TextView FavoritsCounter = ViewBindings.findChildViewById(rootView, id);
      if (FavoritsCounter == null) {
        break missingId;
      }

      id = R.id.addCollections;
      LinearLayout addCollections = ViewBindings.findChildViewById(rootView, id);
      if (addCollections == null) {
        break missingId;
      }

      id = R.id.addFavorits;
      LinearLayout addFavorits = ViewBindings.findChildViewById(rootView, id);
      if (addFavorits == null) {
        break missingId;
      }

      // Field names are camel case while some layout ids use underscores, such as add_planner for
      // addPlanner; this pairing is fixed in the code, not derived at run time.
      id = R.id.add_planner;
      LinearLayout addPlanner = ViewBindings.findChildViewById(rootView, id);
      if (addPlanner == null) {
        break missingId;
      }

      id = R.id.addSuperList;
      LinearLayout addSuperList = ViewBindings.findChildViewById(rootView, id);
      if (addSuperList == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // bottomDivider and topDivider are kept as plain View, so any view class under these ids is
      // accepted.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.flag_planner_image;
      ImageView flagPlannerImage = ViewBindings.findChildViewById(rootView, id);
      if (flagPlannerImage == null) {
        break missingId;
      }

      id = R.id.flag_planner_layout;
      LinearLayout flagPlannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagPlannerLayout == null) {
        break missingId;
      }

      id = R.id.flag_planner_text;
      TextView flagPlannerText = ViewBindings.findChildViewById(rootView, id);
      if (flagPlannerText == null) {
        break missingId;
      }

      id = R.id.icon_collections;
      ImageView iconCollections = ViewBindings.findChildViewById(rootView, id);
      if (iconCollections == null) {
        break missingId;
      }

      id = R.id.icon_favorites;
      ImageView iconFavorites = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorites == null) {
        break missingId;
      }

      id = R.id.icon_shopping_list;
      ImageView iconShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (iconShoppingList == null) {
        break missingId;
      }

      id = R.id.imageDowload;
      ImageView imageDowload = ViewBindings.findChildViewById(rootView, id);
      if (imageDowload == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.lock_pro;
      LinearLayout lockPro = ViewBindings.findChildViewById(rootView, id);
      if (lockPro == null) {
        break missingId;
      }

      id = R.id.planner;
      ImageView planner = ViewBindings.findChildViewById(rootView, id);
      if (planner == null) {
        break missingId;
      }

      id = R.id.saveRecipe;
      LinearLayout saveRecipe = ViewBindings.findChildViewById(rootView, id);
      if (saveRecipe == null) {
        break missingId;
      }

      id = R.id.text_collections;
      TextView textCollections = ViewBindings.findChildViewById(rootView, id);
      if (textCollections == null) {
        break missingId;
      }

      id = R.id.text_favorites;
      TextView textFavorites = ViewBindings.findChildViewById(rootView, id);
      if (textFavorites == null) {
        break missingId;
      }

      id = R.id.textOffline;
      TextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.text_planner;
      TextView textPlanner = ViewBindings.findChildViewById(rootView, id);
      if (textPlanner == null) {
        break missingId;
      }

      id = R.id.text_shopping_list;
      TextView textShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (textShoppingList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws a ClassCastException if the
      // root passed in is not a ConstraintLayout. Arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new ActionsCookbookBinding((ConstraintLayout) rootView, FavoritsCounter, addCollections,
          addFavorits, addPlanner, addSuperList, bottomDivider, flagPlannerImage, flagPlannerLayout,
          flagPlannerText, iconCollections, iconFavorites, iconShoppingList, imageDowload,
          linearLayout12, lockPro, planner, saveRecipe, textCollections, textFavorites, textOffline,
          textPlanner, textShoppingList, topDivider);
    }
    // The full resource name is used in the message, for example "com.renvovel:id/add_planner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
