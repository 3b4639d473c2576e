/*
 * Gives typed access to the item_families_clasification_planner layout: a ConstraintLayout root
 * holding a TextView and an ImageView, both required. The inflate overloads build the tree and
 * hand its root to bind. bind looks up classification_name and then ic_go_classification, and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ItemFamiliesClasificationPlannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classificationName;

  @NonNull
  public final ImageView icGoClassification;

  private ItemFamiliesClasificationPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classificationName, @NonNull ImageView icGoClassification) {
    this.rootView = rootView;
    this.classificationName = classificationName;
    this.icGoClassification = icGoClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamiliesClasificationPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamiliesClasificationPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, if
    // asked, is done by the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_families_clasification_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamiliesClasificationPlannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.classification_name;
      TextView classificationName = ViewBindings.findChildViewById(rootView, id);
      if (classificationName == null) {
        break missingId;
      }

      id = R.id.ic_go_classification;
      ImageView icGoClassification = ViewBindings.findChildViewById(rootView, id);
      if (icGoClassification == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ItemFamiliesClasificationPlannerBinding((ConstraintLayout) rootView,
          classificationName, icGoClassification);
    }
    // Example: if classification_name is found and ic_go_classification is not, id is
    // R.id.ic_go_classification when the block is left, so the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
