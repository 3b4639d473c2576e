/*
 * Wraps the fragment_families_list layout, a FrameLayout root holding one ListView,
 * list_view_families. inflate builds the tree unattached, adds it to the parent when asked, and
 * calls bind. bind resolves the list by ID and pairs it with the root cast to FrameLayout. A
 * missing list leads to a NullPointerException naming the resource ID.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentFamiliesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewFamilies;

  private FragmentFamiliesListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listViewFamilies) {
    this.rootView = rootView;
    this.listViewFamilies = listViewFamilies;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamiliesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamiliesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root that bind casts; the parent, if non-null,
    // only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_families_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamiliesListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the shared throw, which turns id into its
    // resource name.
    missingId: {
      id = R.id.list_view_families;
      ListView listViewFamilies = ViewBindings.findChildViewById(rootView, id);
      if (listViewFamilies == null) {
        break missingId;
      }

      // This cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentFamiliesListBinding((FrameLayout) rootView, listViewFamilies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
