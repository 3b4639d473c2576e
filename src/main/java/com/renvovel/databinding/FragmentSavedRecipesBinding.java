/*
 * Inflates fragment_saved_recipes and keeps typed references to its ConstraintLayout root, a
 * ViewAnimator and a RecyclerView. The inflate overloads create the tree without attaching and
 * hand its root to bind. bind resolves both children in a fixed order and returns an instance only
 * if both exist. Otherwise it throws, naming the first missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentSavedRecipesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView rcv;

  private FragmentSavedRecipesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAnimator animator, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.animator = animator;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_saved_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedRecipesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      // The animator is checked first, so if both children are missing the exception names
      // animator, not rcv.
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSavedRecipesBinding((ConstraintLayout) rootView, animator, rcv);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
