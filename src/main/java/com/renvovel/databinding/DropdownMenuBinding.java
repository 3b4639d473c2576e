/*
 * Wraps the dropdown_menu layout, whose root is itself an ExpandableListView, so the binding holds
 * that one view twice: once as the root and once as the public Listmenu field. inflate builds the
 * view and calls bind. bind does no child lookup and only checks the root for null and casts it.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovel.R;

public final class DropdownMenuBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  /**
   * The same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ExpandableListView Listmenu;

  private DropdownMenuBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView Listmenu) {
    this.rootView = rootView;
    this.Listmenu = Listmenu;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so bind checks it here and throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ExpandableListView; no id lookup takes
    // place.
    ExpandableListView Listmenu = (ExpandableListView) rootView;

    return new DropdownMenuBinding((ExpandableListView) rootView, Listmenu);
  }
}
