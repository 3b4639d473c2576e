/*
 * Holds typed references to the three views of one list row, so the row's number, name and
 * background can be set without repeated lookups. inflate builds the view tree and passes it to
 * bind. bind looks the children up by id in a fixed order and constructs the holder only if all
 * three are found; otherwise it throws, naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * Binds item_list_recommended, one row of the ranking list: its number and name on a colored
 * background.
 */
public final class ItemListRecommendedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundItemRecommended;

  @NonNull
  public final TextView nameRecommended;

  @NonNull
  public final TextView numberRecommended;

  private ItemListRecommendedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundItemRecommended, @NonNull TextView nameRecommended,
      @NonNull TextView numberRecommended) {
    this.rootView = rootView;
    this.backgroundItemRecommended = backgroundItemRecommended;
    this.nameRecommended = nameRecommended;
    this.numberRecommended = numberRecommended;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView; asking to attach with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecommendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order background, name, number. The first null breaks out with id still
    // set to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.backgroundItemRecommended;
      ConstraintLayout backgroundItemRecommended = ViewBindings.findChildViewById(rootView, id);
      if (backgroundItemRecommended == null) {
        break missingId;
      }

      id = R.id.nameRecommended;
      TextView nameRecommended = ViewBindings.findChildViewById(rootView, id);
      if (nameRecommended == null) {
        break missingId;
      }

      id = R.id.numberRecommended;
      TextView numberRecommended = ViewBindings.findChildViewById(rootView, id);
      if (numberRecommended == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a FrameLayout.
      return new ItemListRecommendedBinding((FrameLayout) rootView, backgroundItemRecommended,
          nameRecommended, numberRecommended);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
