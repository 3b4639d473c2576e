/*
 * Wraps the fragment_compilations_feed layout, whose root is itself a ViewAnimator, together with
 * the recycler view rcv_compilation_feed. inflate builds the tree unattached, optionally adds it
 * to the parent, and calls bind. bind reuses the root as the animator and makes a single child
 * lookup. If that lookup finds nothing, it throws a NullPointerException with the ID's resource
 * name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentCompilationsFeedBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView rcvCompilationFeed;

  private FragmentCompilationsFeedBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull RecyclerView rcvCompilationFeed) {
    this.rootView = rootView;
    this.animator = animator;
    this.rcvCompilationFeed = rcvCompilationFeed;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompilationsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompilationsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the ViewAnimator root, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_compilations_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompilationsFeedBinding bind(@NonNull View rootView) {
    int id;
    // No lookup is made for the animator. A root that is not a ViewAnimator fails here with
    // ClassCastException, before the recycler view is checked.
    ViewAnimator animator = (ViewAnimator) rootView;

    id = R.id.rcv_compilation_feed;
    RecyclerView rcvCompilationFeed = ViewBindings.findChildViewById(rootView, id);
    // With only one child to find, the error is thrown in place rather than through a labeled
    // block.
    if (rcvCompilationFeed == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCompilationsFeedBinding((ViewAnimator) rootView, animator, rcvCompilationFeed
        );
  }
}
