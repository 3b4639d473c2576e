/*
 * Inflates fragment_single_pager_item and keeps typed references to its FrameLayout root and six
 * child views. The inflate overloads create an unattached tree, attach it on request, and pass it
 * to bind. bind checks the children in a fixed order: animator, dataContainer, image, progress,
 * subtitle, title. It throws at the first one missing. pagerContainer is the root itself rather
 * than a looked-up child, so the returned instance exposes the root under two names.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentSinglePagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final LabelView title;

  private FragmentSinglePagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewAnimator animator, @NonNull LinearLayout dataContainer,
      @NonNull ImageView image, @NonNull FrameLayout pagerContainer,
      @NonNull ProgressBar progress, @NonNull LabelView subtitle, @NonNull LabelView title) {
    this.rootView = rootView;
    this.animator = animator;
    this.dataContainer = dataContainer;
    this.image = image;
    this.pagerContainer = pagerContainer;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done after inflation via addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePagerItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so pagerContainer cannot cause a missing-view
      // error; the cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout pagerContainer = (FrameLayout) rootView;

      // The lookup order sets which id is reported: if progress and title are both missing, the
      // message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LabelView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSinglePagerItemBinding((FrameLayout) rootView, animator, dataContainer,
          image, pagerContainer, progress, subtitle, title);
    }
    // id still holds the lookup that broke out of the block, and its resource name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
