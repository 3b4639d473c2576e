/*
 * Binds R.layout.fragment_maintip, whose root must be a LinearLayout, to one required child,
 * homeTipContainer. inflate builds the layout and calls bind. bind looks the child up and throws
 * NullPointerException naming the ID if it is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentMaintipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeTipContainer;

  private FragmentMaintipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeTipContainer) {
    this.rootView = rootView;
    this.homeTipContainer = homeTipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout parameters come from parent. addView then attaches the
    // view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maintip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeTipContainer;
      LinearLayout homeTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTipContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class fails with
      // ClassCastException. A child of another class under homeTipContainer fails the same way on
      // assignment.
      return new FragmentMaintipBinding((LinearLayout) rootView, homeTipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
