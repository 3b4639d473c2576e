/*
 * Binds the fragment_main_blog layout, whose ViewAnimator root holds an included horizontal-scroll
 * sub-layout, two RecyclerViews, a LinearLayout, a ViewPager and a TextView. inflate hands the
 * inflated root to bind. bind finds each child by id in turn and wraps the include in a
 * TemplateHorizontalScrollBinding. It builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovel.R;

public final class FragmentMainBlogBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * The field is named ContainerFamilies while its id is Container_families; this object is a
   * nested binding, so the included layout's views are reached through it.
   */
  @NonNull
  public final TemplateHorizontalScrollBinding ContainerFamilies;

  /**
   * Filled with the root itself, so it is the same ViewAnimator that getRoot returns.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView feedArticles;

  @NonNull
  public final RecyclerView feedMostRead;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager pagerSliderHomeTips;

  @NonNull
  public final TextView seeMore;

  private FragmentMainBlogBinding(@NonNull ViewAnimator rootView,
      @NonNull TemplateHorizontalScrollBinding ContainerFamilies, @NonNull ViewAnimator animator,
      @NonNull RecyclerView feedArticles, @NonNull RecyclerView feedMostRead,
      @NonNull LinearLayout linearLayout, @NonNull ViewPager pagerSliderHomeTips,
      @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.ContainerFamilies = ContainerFamilies;
    this.animator = animator;
    this.feedArticles = feedArticles;
    this.feedMostRead = feedMostRead;
    this.linearLayout = linearLayout;
    this.pagerSliderHomeTips = pagerSliderHomeTips;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView, so a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBlogBinding bind(@NonNull View rootView) {

    int id;
    // A failed lookup breaks past the return to the throw, with id left at the id that failed;
    // lookups stop at the first missing view in the order written.
    missingId: {
      id = R.id.Container_families;
      View ContainerFamilies = ViewBindings.findChildViewById(rootView, id);
      if (ContainerFamilies == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped here; if the nested bind throws,
      // that exception propagates instead of the missing-view error.
      TemplateHorizontalScrollBinding binding_ContainerFamilies = TemplateHorizontalScrollBinding.bind(ContainerFamilies);

      // The cast comes after the include lookup, so a missing Container_families is reported even
      // for a root of the wrong type; otherwise a non-ViewAnimator root fails here with
      // ClassCastException.
      ViewAnimator rootView_ = (ViewAnimator) rootView;

      id = R.id.feedArticles;
      RecyclerView feedArticles = ViewBindings.findChildViewById(rootView, id);
      if (feedArticles == null) {
        break missingId;
      }

      id = R.id.feedMostRead;
      RecyclerView feedMostRead = ViewBindings.findChildViewById(rootView, id);
      if (feedMostRead == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pager_slider_home_tips;
      ViewPager pagerSliderHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (pagerSliderHomeTips == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the animator field.
      return new FragmentMainBlogBinding((ViewAnimator) rootView, binding_ContainerFamilies, rootView_,
          feedArticles, feedMostRead, linearLayout, pagerSliderHomeTips, seeMore);
    }
    // Example: if pager_slider_home_tips is absent, the lookups before it succeed, the break
    // leaves id at R.id.pager_slider_home_tips, and getResourceName gives
    // "package:id/pager_slider_home_tips" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
