/*
 * Binds the fragment_pro_recipes layout: a LinearLayout root holding a LinearLayout with id
 * buttonwhitCode and a RecyclerView with id rcv. inflate builds the view tree and passes its root
 * to bind. bind finds both children by id, in that order, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentProRecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to this type, so a different view class under the id
   * buttonwhitCode fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout buttonwhitCode;

  @NonNull
  public final RecyclerView rcv;

  private FragmentProRecipesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonwhitCode, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.buttonwhitCode = buttonwhitCode;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_recipes, parent, false);
    // When attaching, parent must be non-null; the root is added to it only after inflation, so
    // bind still receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProRecipesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonwhitCode;
      LinearLayout buttonwhitCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonwhitCode == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      return new FragmentProRecipesBinding((LinearLayout) rootView, buttonwhitCode, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
