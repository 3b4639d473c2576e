/*
 * Gives typed access to the item_fee_blog layout, a ConstraintLayout root with four TextViews, an
 * ImageView and a Guideline named percent40. Each inflate overload builds the tree and passes its
 * root to bind. bind requires all six children and throws a NullPointerException with the resource
 * name of the first missing one. The fields are final and set once, so a binding keeps pointing at
 * the views it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemFeeBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionItem;

  @NonNull
  public final ImageView imageItem;

  /**
   * Guideline is a ConstraintLayout helper used for positioning, yet it is a View with an id, so
   * it is found and required exactly like the other children.
   */
  @NonNull
  public final Guideline percent40;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView typeItem;

  private ItemFeeBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionItem, @NonNull ImageView imageItem,
      @NonNull Guideline percent40, @NonNull TextView textView14, @NonNull TextView titleItem,
      @NonNull TextView typeItem) {
    this.rootView = rootView;
    this.descriptionItem = descriptionItem;
    this.imageItem = imageItem;
    this.percent40 = percent40;
    this.textView14 = textView14;
    this.titleItem = titleItem;
    this.typeItem = typeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is neither attached nor given LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fee_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeBlogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_item;
      TextView descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.percent40;
      // The Guideline is looked up third, after description_item and image_item; if it and
      // textView14 are both missing, percent40's id is the one reported.
      Guideline percent40 = ViewBindings.findChildViewById(rootView, id);
      if (percent40 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.type_item;
      TextView typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      // Argument order follows the constructor; descriptionItem, textView14, titleItem and
      // typeItem share the TextView type, so only position tells them apart.
      return new ItemFeeBlogBinding((ConstraintLayout) rootView, descriptionItem, imageItem,
          percent40, textView14, titleItem, typeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
