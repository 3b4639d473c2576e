/*
 * Gives typed access to the item_header_planner_meat layout, a ConstraintLayout root with a
 * required ImageView and TextView. The inflate overloads build the tree and pass its root to bind.
 * bind finds icon_meal then title_meal and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemHeaderPlannerMeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMeal;

  @NonNull
  public final TextView titleMeal;

  private ItemHeaderPlannerMeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMeal, @NonNull TextView titleMeal) {
    this.rootView = rootView;
    this.iconMeal = iconMeal;
    this.titleMeal = titleMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderPlannerMeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderPlannerMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back for bind; addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_planner_meat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderPlannerMeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // icon_meal is also an id in item_feed_planner_meal; the lookup searches only under this
      // rootView, so the two layouts do not collide.
      id = R.id.icon_meal;
      ImageView iconMeal = ViewBindings.findChildViewById(rootView, id);
      if (iconMeal == null) {
        break missingId;
      }

      id = R.id.title_meal;
      TextView titleMeal = ViewBindings.findChildViewById(rootView, id);
      if (titleMeal == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other class throws ClassCastException.
      return new ItemHeaderPlannerMeatBinding((ConstraintLayout) rootView, iconMeal, titleMeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
