/*
 * Binds R.layout.fragment_notifications, a FrameLayout root with two required children, the
 * LinearLayout emtyPush and the RecyclerView rcv. bind looks them up in that order and throws
 * NullPointerException with the resource name of the first one not found. inflate builds the
 * layout and delegates to bind.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emtyPush;

  @NonNull
  public final RecyclerView rcv;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emtyPush, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.emtyPush = emtyPush;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. A true attachToParent
    // then adds the view to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emtyPush;
      LinearLayout emtyPush = ViewBindings.findChildViewById(rootView, id);
      if (emtyPush == null) {
        break missingId;
      }

      // Reached only after emtyPush was found, so a layout missing both views reports emtyPush.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another class throws ClassCastException
      // even though both children were found.
      return new FragmentNotificationsBinding((FrameLayout) rootView, emtyPush, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
