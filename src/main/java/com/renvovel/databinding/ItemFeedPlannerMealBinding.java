/*
 * Gives typed access to the item_feed_planner_meal layout, a ConstraintLayout root with twenty-two
 * required children: ten TextViews, five ImageViews, three nested ConstraintLayouts, a CardView, a
 * Group, a RatingBar and a plain View. Both inflate overloads build the tree and hand its root to
 * bind. bind looks each child up in a fixed order and constructs the binding only when all are
 * found. The first missing id stops the search, and bind throws a NullPointerException carrying
 * that resource's name. Callers then use the views through the final public fields, which never
 * change after construction.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemFeedPlannerMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addRecipe, containerDeleted and containerMeal are ConstraintLayouts under the root, each with
   * its own id and distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout addRecipe;

  @NonNull
  public final ConstraintLayout containerDeleted;

  @NonNull
  public final CardView containerImageMealRecipe;

  @NonNull
  public final ConstraintLayout containerMeal;

  @NonNull
  public final TextView descriptionMeal;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of the views it references in
   * the layout, though it holds no children itself.
   */
  @NonNull
  public final Group groupNormalItem;

  @NonNull
  public final ImageView icLeftArrow;

  @NonNull
  public final ImageView icTrash;

  @NonNull
  public final ImageView iconMeal;

  @NonNull
  public final ImageView iconPlanner;

  @NonNull
  public final ImageView imageMealRecipe;

  @NonNull
  public final TextView labelAddRecipe;

  @NonNull
  public final TextView labelDeleted;

  @NonNull
  public final RatingBar rating;

  /**
   * Declared as plain View, so whatever widget carries separator_meal in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View separatorMeal;

  @NonNull
  public final TextView titleMealDifficulty;

  @NonNull
  public final TextView titleMealPortions;

  @NonNull
  public final TextView titleMealRecipe;

  @NonNull
  public final TextView titleMealTime;

  @NonNull
  public final TextView valueMealDifficulty;

  @NonNull
  public final TextView valueMealPortions;

  @NonNull
  public final TextView valueMealTime;

  /**
   * Parameters are matched by position only, and ten share the TextView type and five ImageView.
   * The call in bind must keep this exact order, or views land in the wrong fields without a
   * compile error.
   */
  private ItemFeedPlannerMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addRecipe, @NonNull ConstraintLayout containerDeleted,
      @NonNull CardView containerImageMealRecipe, @NonNull ConstraintLayout containerMeal,
      @NonNull TextView descriptionMeal, @NonNull Group groupNormalItem,
      @NonNull ImageView icLeftArrow, @NonNull ImageView icTrash, @NonNull ImageView iconMeal,
      @NonNull ImageView iconPlanner, @NonNull ImageView imageMealRecipe,
      @NonNull TextView labelAddRecipe, @NonNull TextView labelDeleted, @NonNull RatingBar rating,
      @NonNull View separatorMeal, @NonNull TextView titleMealDifficulty,
      @NonNull TextView titleMealPortions, @NonNull TextView titleMealRecipe,
      @NonNull TextView titleMealTime, @NonNull TextView valueMealDifficulty,
      @NonNull TextView valueMealPortions, @NonNull TextView valueMealTime) {
    this.rootView = rootView;
    this.addRecipe = addRecipe;
    this.containerDeleted = containerDeleted;
    this.containerImageMealRecipe = containerImageMealRecipe;
    this.containerMeal = containerMeal;
    this.descriptionMeal = descriptionMeal;
    this.groupNormalItem = groupNormalItem;
    this.icLeftArrow = icLeftArrow;
    this.icTrash = icTrash;
    this.iconMeal = iconMeal;
    this.iconPlanner = iconPlanner;
    this.imageMealRecipe = imageMealRecipe;
    this.labelAddRecipe = labelAddRecipe;
    this.labelDeleted = labelDeleted;
    this.rating = rating;
    this.separatorMeal = separatorMeal;
    this.titleMealDifficulty = titleMealDifficulty;
    this.titleMealPortions = titleMealPortions;
    this.titleMealRecipe = titleMealRecipe;
    this.titleMealTime = titleMealTime;
    this.valueMealDifficulty = valueMealDifficulty;
    this.valueMealPortions = valueMealPortions;
    this.valueMealTime = valueMealTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedPlannerMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedPlannerMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root itself; the optional addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_planner_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedPlannerMealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addRecipe;
      // Each lookup casts to the local's declared type, so a view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      ConstraintLayout addRecipe = ViewBindings.findChildViewById(rootView, id);
      if (addRecipe == null) {
        break missingId;
      }

      id = R.id.container_deleted;
      ConstraintLayout containerDeleted = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleted == null) {
        break missingId;
      }

      id = R.id.container_image_meal_recipe;
      CardView containerImageMealRecipe = ViewBindings.findChildViewById(rootView, id);
      if (containerImageMealRecipe == null) {
        break missingId;
      }

      id = R.id.container_meal;
      ConstraintLayout containerMeal = ViewBindings.findChildViewById(rootView, id);
      if (containerMeal == null) {
        break missingId;
      }

      id = R.id.description_meal;
      TextView descriptionMeal = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMeal == null) {
        break missingId;
      }

      id = R.id.group_normal_item;
      // Group extends View, so findChildViewById can return it like any widget; it still has to
      // exist for bind to succeed.
      Group groupNormalItem = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalItem == null) {
        break missingId;
      }

      id = R.id.ic_left_arrow;
      ImageView icLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (icLeftArrow == null) {
        break missingId;
      }

      id = R.id.ic_trash;
      ImageView icTrash = ViewBindings.findChildViewById(rootView, id);
      if (icTrash == null) {
        break missingId;
      }

      id = R.id.icon_meal;
      ImageView iconMeal = ViewBindings.findChildViewById(rootView, id);
      if (iconMeal == null) {
        break missingId;
      }

      id = R.id.icon_planner;
      ImageView iconPlanner = ViewBindings.findChildViewById(rootView, id);
      if (iconPlanner == null) {
        break missingId;
      }

      id = R.id.image_meal_recipe;
      // Looked up from the root like every other view, not through containerImageMealRecipe, so it
      // is found wherever it sits under the root.
      ImageView imageMealRecipe = ViewBindings.findChildViewById(rootView, id);
      if (imageMealRecipe == null) {
        break missingId;
      }

      id = R.id.label_add_recipe;
      TextView labelAddRecipe = ViewBindings.findChildViewById(rootView, id);
      if (labelAddRecipe == null) {
        break missingId;
      }

      id = R.id.label_deleted;
      TextView labelDeleted = ViewBindings.findChildViewById(rootView, id);
      if (labelDeleted == null) {
        break missingId;
      }

      id = R.id.rating;
      // Lookups follow a fixed order, which decides the error: if icon_meal and rating are both
      // missing, icon_meal is reported because it is tried earlier and ends the block first.
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.separator_meal;
      View separatorMeal = ViewBindings.findChildViewById(rootView, id);
      if (separatorMeal == null) {
        break missingId;
      }

      id = R.id.title_meal_difficulty;
      TextView titleMealDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (titleMealDifficulty == null) {
        break missingId;
      }

      id = R.id.title_meal_portions;
      TextView titleMealPortions = ViewBindings.findChildViewById(rootView, id);
      if (titleMealPortions == null) {
        break missingId;
      }

      id = R.id.title_meal_recipe;
      TextView titleMealRecipe = ViewBindings.findChildViewById(rootView, id);
      if (titleMealRecipe == null) {
        break missingId;
      }

      id = R.id.title_meal_time;
      TextView titleMealTime = ViewBindings.findChildViewById(rootView, id);
      if (titleMealTime == null) {
        break missingId;
      }

      id = R.id.value_meal_difficulty;
      TextView valueMealDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (valueMealDifficulty == null) {
        break missingId;
      }

      id = R.id.value_meal_portions;
      TextView valueMealPortions = ViewBindings.findChildViewById(rootView, id);
      if (valueMealPortions == null) {
        break missingId;
      }

      id = R.id.value_meal_time;
      // Last of the twenty-two lookups; passing it means every required view was found.
      TextView valueMealTime = ViewBindings.findChildViewById(rootView, id);
      if (valueMealTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the bound root is one; another class throws
      // ClassCastException here, after all lookups have passed.
      return new ItemFeedPlannerMealBinding((ConstraintLayout) rootView, addRecipe, containerDeleted,
          containerImageMealRecipe, containerMeal, descriptionMeal, groupNormalItem, icLeftArrow,
          icTrash, iconMeal, iconPlanner, imageMealRecipe, labelAddRecipe, labelDeleted, rating,
          separatorMeal, titleMealDifficulty, titleMealPortions, titleMealRecipe, titleMealTime,
          valueMealDifficulty, valueMealPortions, valueMealTime);
    }
    // Reached only by break, with id naming the failed lookup. For example, a layout lacking only
    // value_meal_time reports R.id.value_meal_time, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
