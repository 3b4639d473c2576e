/*
 * Wraps the fragment_empty layout, whose LinearLayout root is also exposed as emptyContainer,
 * together with a message label and a refresh button. inflate builds the tree without attaching
 * it, optionally adds it to the parent, and hands it to bind. bind casts the root, then looks up
 * message and refresh in that order. It throws a NullPointerException naming the first one it
 * cannot find.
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

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LabelView message;

  @NonNull
  public final ButtonView refresh;

  private FragmentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull LabelView message, @NonNull ButtonView refresh) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.message = message;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root. When attachToParent is
    // true, the next line attaches it, and a null parent would throw there.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The container is the root itself rather than a looked-up child, so a non-LinearLayout root
    // fails here with ClassCastException before either child is checked.
    LinearLayout emptyContainer = (LinearLayout) rootView;

    id = R.id.message;
    LabelView message = ViewBindings.findChildViewById(rootView, id);
    // message is checked first, so when both children are missing the error names message.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.refresh;
    ButtonView refresh = ViewBindings.findChildViewById(rootView, id);
    if (refresh == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time for the rootView argument, and the result equals
    // emptyContainer.
    return new FragmentEmptyBinding((LinearLayout) rootView, emptyContainer, message, refresh);
  }
}
