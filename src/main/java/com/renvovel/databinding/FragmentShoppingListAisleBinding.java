/*
 * Inflates fragment_shopping_list_aisle and keeps typed references to its FrameLayout root and a
 * RecyclerView with id list_aisles. inflate always produces an unattached tree, adds it to parent
 * only on request, and then calls bind. bind returns an instance or throws when the list view is
 * absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentShoppingListAisleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listAisles;

  private FragmentShoppingListAisleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listAisles) {
    this.rootView = rootView;
    this.listAisles = listAisles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind run on the new root before it joins parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopping_list_aisle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListAisleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.list_aisles;
      RecyclerView listAisles = ViewBindings.findChildViewById(rootView, id);
      if (listAisles == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentShoppingListAisleBinding((FrameLayout) rootView, listAisles);
    }
    // Only reached after the lookup failed; id is still list_aisles and its resource name becomes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
