/*
 * Binds the sort_tabs layout: a LinearLayout root holding three required buttons. Both inflate
 * overloads only create the view and pass it to bind. bind resolves the buttons in a fixed order
 * (newest, popular, recommended) and stops at the first one that is absent. Because it stops
 * there, an exception names only the first missing id, even when several are missing.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class SortTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newest;

  @NonNull
  public final Button popular;

  @NonNull
  public final Button recommended;

  private SortTabsBinding(@NonNull LinearLayout rootView, @NonNull Button newest,
      @NonNull Button popular, @NonNull Button recommended) {
    this.rootView = rootView;
    this.newest = newest;
    this.popular = popular;
    this.recommended = recommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens below, and a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sort_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so a break always leaves id pointing
      // at the view that was not found.
      id = R.id.newest;
      Button newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      // Example: if newest is found but popular is not, the break leaves id equal to R.id.popular.
      // recommended is never looked up, and the message names popular.
      id = R.id.popular;
      Button popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      id = R.id.recommended;
      Button recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed, so every public button field is non-null. The
      // root is cast rather than looked up.
      return new SortTabsBinding((LinearLayout) rootView, newest, popular, recommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
