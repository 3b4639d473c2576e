/*
 * Holds typed references to the views of one inflated layout: inflate turns the layout into a view
 * tree and hands it to bind. bind looks up the single required child by id and builds the holder,
 * or throws if that child is absent. Callers keep the instance and reach the list through
 * responseFeed and the root through getRoot.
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

/**
 * Binds fragment_add_results_planner: one RecyclerView of results to add to the planner.
 */
public final class FragmentAddResultsPlannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView responseFeed;

  private FragmentAddResultsPlannerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView responseFeed) {
    this.rootView = rootView;
    this.responseFeed = responseFeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddResultsPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddResultsPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, then adds the root by
    // hand. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_results_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddResultsPlannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that was not
    // found, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.responseFeed;
      RecyclerView responseFeed = ViewBindings.findChildViewById(rootView, id);
      if (responseFeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException.
      return new FragmentAddResultsPlannerBinding((FrameLayout) rootView, responseFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
