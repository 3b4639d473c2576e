/*
 * Wraps the fragment_content_pro layout, whose ViewAnimator root also serves as the animator,
 * together with a LinearLayout named buttonwhitCode and a recycler view rcv. inflate builds the
 * tree without attaching it, optionally adds it to the parent, and hands it to bind. bind casts
 * the root, then looks up the two children in order. It throws a NullPointerException naming the
 * first missing one.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentContentProBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * This field refers to the same object as rootView.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final LinearLayout buttonwhitCode;

  @NonNull
  public final RecyclerView rcv;

  private FragmentContentProBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull LinearLayout buttonwhitCode,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.animator = animator;
    this.buttonwhitCode = buttonwhitCode;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ViewAnimator root itself; addView then attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentProBinding bind(@NonNull View rootView) {
    int id;
    // The root doubles as the animator without a lookup, so a root of another type fails here with
    // ClassCastException.
    ViewAnimator animator = (ViewAnimator) rootView;

    id = R.id.buttonwhitCode;
    LinearLayout buttonwhitCode = ViewBindings.findChildViewById(rootView, id);
    // The checks run in order, so when both children are absent the message names buttonwhitCode,
    // and rcv is never looked up.
    if (buttonwhitCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rcv;
    RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
    // This branch is reached only after buttonwhitCode was found.
    if (rcv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentContentProBinding((ViewAnimator) rootView, animator, buttonwhitCode, rcv);
  }
}
