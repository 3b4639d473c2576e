/*
 * Binds R.layout.fragment_new_collection, a LinearLayout root holding one required EditTextView,
 * collectionName. The inflate overloads build the layout and pass it to bind. bind finds the field
 * by ID and throws NullPointerException naming the ID when it is absent. Otherwise it returns a
 * binding whose final fields never change.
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

public final class FragmentNewCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextView collectionName;

  private FragmentNewCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextView collectionName) {
    this.rootView = rootView;
    this.collectionName = collectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionName;
      // The cast happens on assignment, so a view of another class under this ID throws
      // ClassCastException before the null check runs.
      EditTextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new FragmentNewCollectionBinding((LinearLayout) rootView, collectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
