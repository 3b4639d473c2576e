/*
 * Gives typed access to the three views of the message_owned_menu_generated layout: a button and
 * two text views under a ConstraintLayout root. The inflate overloads build the tree and pass it
 * to bind. bind looks for add_menus, back and message in that order, stops at the first absent one
 * and throws with its name, and otherwise hands all three to the private constructor.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class MessageOwnedMenuGeneratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addMenus;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView message;

  private MessageOwnedMenuGeneratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addMenus, @NonNull TextView back, @NonNull TextView message) {
    this.rootView = rootView;
    this.addMenus = addMenus;
    this.back = back;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOwnedMenuGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOwnedMenuGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked, happens in the next
    // step, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_owned_menu_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOwnedMenuGeneratedBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.add_menus;
      Button addMenus = ViewBindings.findChildViewById(rootView, id);
      if (addMenus == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The same ordering rule applies: if back and message are both missing, only back is named,
      // and the cast requires the root to be a ConstraintLayout.
      return new MessageOwnedMenuGeneratedBinding((ConstraintLayout) rootView, addMenus, back,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
