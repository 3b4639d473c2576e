/*
 * Binds the activity_compilation_detail layout: inflate creates the tree and passes its root to
 * bind, which requires a ViewAnimator root plus an app bar, a recycler view and a toolbar found by
 * id. The root is stored twice, privately for getRoot and publicly as animator.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvovel.R;

public final class ActivityCompilationDetailBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final AppBarLayout actionsContainer;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView compilationDetail;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompilationDetailBinding(@NonNull ViewAnimator rootView,
      @NonNull AppBarLayout actionsContainer, @NonNull ViewAnimator animator,
      @NonNull RecyclerView compilationDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.animator = animator;
    this.compilationDetail = compilationDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompilationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompilationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_compilation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompilationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionsContainer, compilation_detail, toolbar; the first one
    // returning null breaks out with id still holding that view's id, so later views are not
    // searched.
    missingId: {
      id = R.id.actionsContainer;
      AppBarLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so it never takes the missing-id path; a wrong root type
      // throws ClassCastException instead.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.compilation_detail;
      RecyclerView compilationDetail = ViewBindings.findChildViewById(rootView, id);
      if (compilationDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompilationDetailBinding((ViewAnimator) rootView, actionsContainer,
          animator, compilationDetail, toolbar);
    }
    // Turns the saved id into its resource name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
