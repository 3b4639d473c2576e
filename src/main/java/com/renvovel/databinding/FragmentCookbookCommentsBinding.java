/*
 * Wraps the fragment_cookbook_comments layout, a LinearLayout root with a single required
 * NestedListView, commentsList. inflate builds the tree unattached, adds it to the parent on
 * request, and calls bind. bind finds the list by ID and stores it with the cast root. If the list
 * is absent, it throws a NullPointerException with the ID's resource name.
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

import com.melvevio.ui.NestedListView;
import com.renvovel.R;

public final class FragmentCookbookCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedListView commentsList;

  private FragmentCookbookCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedListView commentsList) {
    this.rootView = rootView;
    this.commentsList = commentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookbookCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookbookCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout root because attachToRoot is false; any attachment is
    // done by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_cookbook_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookbookCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, a null result breaks out of this labeled block to the throw below,
    // with id still holding commentsList's ID.
    missingId: {
      id = R.id.commentsList;
      NestedListView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new FragmentCookbookCommentsBinding((LinearLayout) rootView, commentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
