/*
 * Binds the fragment_recomendados layout: a LinearLayout root with a CirclePageIndicator and a
 * SmartViewPager found by the ids indicator and pager. inflate builds the tree and passes the root
 * to bind. bind checks indicator first, then pager, and throws a NullPointerException naming the
 * first id it cannot find.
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

import com.melvevio.ui.SmartViewPager;
import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentRecomendadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field types come from the imported com.viewpagerindicator and com.melvevio.ui packages;
   * bind assigns each lookup to these types, so the layout must use these classes under these ids.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final SmartViewPager pager;

  private FragmentRecomendadosBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull SmartViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecomendadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecomendadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that root is the LinearLayout that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_recomendados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecomendadosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      SmartViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, after both children
      // were found.
      return new FragmentRecomendadosBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
