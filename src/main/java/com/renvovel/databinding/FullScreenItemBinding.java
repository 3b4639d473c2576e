/*
 * Binds full_screen_item, whose root is itself a VerticalScrollView, exposing that root twice
 * (through getRoot and as scrollview) plus one required LabelView child with id text. bind is the
 * only way to build an instance, and it throws a NullPointerException naming text when that child
 * is missing.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.melvevio.ui.VerticalScrollView;
import com.renvovel.R;

public final class FullScreenItemBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollView rootView;

  @NonNull
  public final VerticalScrollView scrollview;

  @NonNull
  public final LabelView text;

  private FullScreenItemBinding(@NonNull VerticalScrollView rootView,
      @NonNull VerticalScrollView scrollview, @NonNull LabelView text) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.text = text;
  }

  @Override
  @NonNull
  public VerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even if
    // text exists. The root is taken by cast because findChildViewById does not match the root
    // itself.
    VerticalScrollView scrollview = (VerticalScrollView) rootView;

    int id;
    missingId: {
      id = R.id.text;
      LabelView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FullScreenItemBinding((VerticalScrollView) rootView, scrollview, text);
    }
    // Reached only when text is missing, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
