/*
 * Inflates fragment_single_pager_item_1 and keeps typed references to its RelativeLayout root and
 * four child views. inflate builds the tree unattached, adds it to parent on request, and then
 * calls bind. bind resolves the children in a fixed order: dataContainer, image, subtitle, title.
 * It throws on the first one absent, so the message names only that id. pagerContainer is not
 * looked up; it is the root itself, so it can never be the missing view.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentSinglePagerItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout pagerContainer;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final LabelView title;

  private FragmentSinglePagerItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataContainer, @NonNull ImageView image,
      @NonNull RelativeLayout pagerContainer, @NonNull LabelView subtitle,
      @NonNull LabelView title) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.image = image;
    this.pagerContainer = pagerContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePagerItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePagerItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the new root first; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_pager_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePagerItem1Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as pagerContainer, so no lookup or null check is needed, and id is not
      // updated for it.
      RelativeLayout pagerContainer = (RelativeLayout) rootView;

      id = R.id.subtitle;
      LabelView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout; a different root type throws ClassCastException
      // at the first cast.
      return new FragmentSinglePagerItem1Binding((RelativeLayout) rootView, dataContainer, image,
          pagerContainer, subtitle, title);
    }
    // id still holds the last lookup tried, which is the one that failed, because each step sets
    // id before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
