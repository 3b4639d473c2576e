/*
 * Holds typed references to the home screen's views, so callers use fields instead of repeated
 * lookups. The inflate overloads build R.layout.fragment_main_home and pass its root to bind. bind
 * finds each required child by ID and hands included sections to their own binding classes. It
 * throws if any child is absent. The root must be a ViewAnimator, and it is exposed both through
 * getRoot and as animator. All fields are final and set once in the private constructor, so they
 * keep pointing at the views found when bind ran.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to ViewAnimator, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final AdBinding adView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both; animator and
   * getRoot() refer to one ViewAnimator.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final HomeCompilationsSectionBinding compilationContainer;

  @NonNull
  public final LinearLayout containerMainFamilies;

  @NonNull
  public final RecyclerView homeRecipes;

  @NonNull
  public final ClasificationTopBinding homeTop;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView labelcentertext;

  @NonNull
  public final SortTabsBinding layoutTabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final NestedScrollView parentNestedScroll;

  @NonNull
  public final ListView suggestionsIn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView titleSuggestion;

  /**
   * The constructor is private, so instances come only from bind (directly or through inflate),
   * and bind passes an argument here only after its null check succeeds.
   */
  private FragmentMainHomeBinding(@NonNull ViewAnimator rootView, @NonNull AdBinding adView,
      @NonNull ViewAnimator animator, @NonNull HomeCompilationsSectionBinding compilationContainer,
      @NonNull LinearLayout containerMainFamilies, @NonNull RecyclerView homeRecipes,
      @NonNull ClasificationTopBinding homeTop, @NonNull TabLayout indicator,
      @NonNull TextView labelcentertext, @NonNull SortTabsBinding layoutTabs,
      @NonNull ViewPager2 pager, @NonNull NestedScrollView parentNestedScroll,
      @NonNull ListView suggestionsIn, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tabContainer, @NonNull TextView titleSuggestion) {
    this.rootView = rootView;
    this.adView = adView;
    this.animator = animator;
    this.compilationContainer = compilationContainer;
    this.containerMainFamilies = containerMainFamilies;
    this.homeRecipes = homeRecipes;
    this.homeTop = homeTop;
    this.indicator = indicator;
    this.labelcentertext = labelcentertext;
    this.layoutTabs = layoutTabs;
    this.pager = pager;
    this.parentNestedScroll = parentNestedScroll;
    this.suggestionsIn = suggestionsIn;
    this.swipeContainer = swipeContainer;
    this.tabContainer = tabContainer;
    this.titleSuggestion = titleSuggestion;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent without adding the view; attaching is done separately below. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup. When a lookup fails, the break leaves it at that ID, and
    // the code after the block turns it into the exception message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first absent view is
    // reported. For example, if adView and compilation_container are found but
    // container_main_families is not, id equals R.id.container_main_families when control reaches
    // the throw.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and passed to their own binding's bind, so
      // callers reach their children through adView, compilationContainer, homeTop and layoutTabs.
      AdBinding binding_adView = AdBinding.bind(adView);

      // The animator is the root itself and is not looked up by ID, so it has no null check.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.compilation_container;
      View compilationContainer = ViewBindings.findChildViewById(rootView, id);
      if (compilationContainer == null) {
        break missingId;
      }
      HomeCompilationsSectionBinding binding_compilationContainer = HomeCompilationsSectionBinding.bind(compilationContainer);

      id = R.id.container_main_families;
      // findChildViewById returns a generic type, so the cast to LinearLayout happens on
      // assignment. A view of another class under this ID throws ClassCastException rather than
      // reaching the null check.
      LinearLayout containerMainFamilies = ViewBindings.findChildViewById(rootView, id);
      if (containerMainFamilies == null) {
        break missingId;
      }

      id = R.id.home_recipes;
      RecyclerView homeRecipes = ViewBindings.findChildViewById(rootView, id);
      if (homeRecipes == null) {
        break missingId;
      }

      id = R.id.homeTop;
      View homeTop = ViewBindings.findChildViewById(rootView, id);
      if (homeTop == null) {
        break missingId;
      }
      ClasificationTopBinding binding_homeTop = ClasificationTopBinding.bind(homeTop);

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.labelcentertext;
      TextView labelcentertext = ViewBindings.findChildViewById(rootView, id);
      if (labelcentertext == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      SortTabsBinding binding_layoutTabs = SortTabsBinding.bind(layoutTabs);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.parent_nested_scroll;
      NestedScrollView parentNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentNestedScroll == null) {
        break missingId;
      }

      id = R.id.suggestionsIn;
      ListView suggestionsIn = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsIn == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.titleSuggestion;
      TextView titleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titleSuggestion == null) {
        break missingId;
      }

      return new FragmentMainHomeBinding((ViewAnimator) rootView, binding_adView, animator,
          binding_compilationContainer, containerMainFamilies, homeRecipes, binding_homeTop,
          indicator, labelcentertext, binding_layoutTabs, pager, parentNestedScroll,
          suggestionsIn, swipeContainer, tabContainer, titleSuggestion);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
