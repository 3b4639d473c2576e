/*
 * Inflates fragment_single_video_item, whose root is a ViewAnimator, and keeps typed references to
 * the root and three child views. inflate builds the tree unattached, adds it to parent on
 * request, and then calls bind. bind takes animator from the root itself and looks up image,
 * pagerContainer and progress in that order. It throws with the first missing id, so getRoot and
 * animator return the same object.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentSingleVideoItemBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView image;

  /**
   * Unlike the other pager bindings, here pagerContainer is a looked-up child, not the root.
   */
  @NonNull
  public final RelativeLayout pagerContainer;

  @NonNull
  public final ProgressBar progress;

  private FragmentSingleVideoItemBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull ImageView image,
      @NonNull RelativeLayout pagerContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.animator = animator;
    this.image = image;
    this.pagerContainer = pagerContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding happens on the unattached root; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_single_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleVideoItemBinding bind(@NonNull View rootView) {
    // The cast runs before the labelled block, so a root that is not a ViewAnimator throws
    // ClassCastException before any child lookup.
    ViewAnimator animator = (ViewAnimator) rootView;

    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      RelativeLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView and animator are both the root, cast once before the block and once here.
      return new FragmentSingleVideoItemBinding((ViewAnimator) rootView, animator, image,
          pagerContainer, progress);
    }
    // id names the child whose lookup returned null, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
