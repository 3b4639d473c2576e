/*
 * Binds the contest_huawei layout, whose LinearLayout root must contain one ImageView with the
 * imageContest ID. inflate creates the tree, and bind either returns a binding holding that image
 * or throws, naming the ID when it is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout file {@code contest_huawei.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class ContestHuaweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContest;

  private ContestHuaweiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageContest) {
    this.rootView = rootView;
    this.imageContest = imageContest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own. addView attaches it afterwards
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestHuaweiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either reaches the constructor or breaks with id equal to
    // R.id.imageContest.
    missingId: {
      id = R.id.imageContest;
      ImageView imageContest = ViewBindings.findChildViewById(rootView, id);
      if (imageContest == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ContestHuaweiBinding((LinearLayout) rootView, imageContest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
