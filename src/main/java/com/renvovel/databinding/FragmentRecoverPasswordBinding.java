/*
 * Inflates the fragment_recover_password layout and keeps typed references to its LinearLayout
 * root and its EditTextView child with id field. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks the child up and throws if it is absent, so a constructed
 * instance never holds a null view.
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

import com.melvevio.ui.EditTextView;
import com.renvovel.R;

public final class FragmentRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextView field;

  private FragmentRecoverPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextView field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so it can be bound first; when attachToParent is true
    // the root is added by hand, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.field;
      EditTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is some other type throws
      // ClassCastException.
      return new FragmentRecoverPasswordBinding((LinearLayout) rootView, field);
    }
    // Reached only by breaking out of the labelled block, so id still holds the lookup that
    // failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
