/*
 * Binds the fragment_list_generic layout, whose root is a ViewAnimator holding a
 * SwipeRefreshLayout with id swipeContainer. inflate feeds bind, and bind builds the binding only
 * when that child is found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentListGenericBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * This is the same object as the private root; bind passes the root for both.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentListGenericBinding(@NonNull ViewAnimator rootView, @NonNull ViewAnimator animator,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.animator = animator;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by addView, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_list_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListGenericBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a non-ViewAnimator root fails with ClassCastException before
    // the swipeContainer lookup runs.
    ViewAnimator rootView_ = (ViewAnimator) rootView;

    int id;
    missingId: {
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The same root object fills both the private root and the animator field.
      return new FragmentListGenericBinding((ViewAnimator) rootView, rootView_, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
