/*
 * Gives typed access to the list_item layout, a LinearLayout root holding the expandibleListItem
 * TextView. inflate builds the tree and delegates to bind. bind returns a holder only when that
 * child is found and otherwise throws, naming its id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, since bind throws before the private constructor runs if the
   * lookup fails.
   */
  @NonNull
  public final TextView expandibleListItem;

  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandibleListItem) {
    this.rootView = rootView;
    this.expandibleListItem = expandibleListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The row is added to parent by the explicit addView
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView expandibleListItem = ViewBindings.findChildViewById(rootView, R.id.expandibleListItem);
      if (expandibleListItem == null) {
        id = R.id.expandibleListItem;
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // even when expandibleListItem was found.
      return new ListItemBinding((LinearLayout) rootView, expandibleListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
