/*
 * Declares the typed view fields of the activity_kiwi_takes_care_of_you layout for the
 * data-binding runtime, which creates instances through ViewDataBinding's inflateInternal and bind
 * helpers. The class is abstract, so every instance is a subclass such as
 * ActivityKiwiTakesCareOfYouBindingImpl that fills the fields through the protected constructor.
 * The static inflate and bind methods only choose the layout id and a binding component and cast
 * the result. Overloads without a component use DataBindingUtil's default component, while the
 * overloads that take one are marked deprecated.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvovel.R;

public abstract class ActivityKiwiTakesCareOfYouBinding extends ViewDataBinding {
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final RecyclerView feedRecipesTakesCareOfYou;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView letter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager pagerNutritionist;

  @NonNull
  public final RecyclerView recipeClasificaionList;

  @NonNull
  public final TextView titleDiets;

  @NonNull
  public final TextView titleRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * are stored as given, with no null checks.
   */
  protected ActivityKiwiTakesCareOfYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewAnimator animator, RecyclerView articlesList,
      RecyclerView feedRecipesTakesCareOfYou, RecyclerView firstList, Guideline guideline11,
      Guideline guideline12, ImageView imageView10, TextView letter, NestedScrollView nestedScrollView,
      ViewPager pagerNutritionist, RecyclerView recipeClasificaionList, TextView titleDiets,
      TextView titleRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animator = animator;
    this.articlesList = articlesList;
    this.feedRecipesTakesCareOfYou = feedRecipesTakesCareOfYou;
    this.firstList = firstList;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.imageView10 = imageView10;
    this.letter = letter;
    this.nestedScrollView = nestedScrollView;
    this.pagerNutritionist = pagerNutritionist;
    this.recipeClasificaionList = recipeClasificaionList;
    this.titleDiets = titleDiets;
    this.titleRecycler = titleRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityKiwiTakesCareOfYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKiwiTakesCareOfYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and produces the binding for it; the explicit type
    // argument only fixes the static return type.
    return ViewDataBinding.<ActivityKiwiTakesCareOfYouBinding>inflateInternal(inflater, R.layout.activity_kiwi_takes_care_of_you, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKiwiTakesCareOfYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKiwiTakesCareOfYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with no parent and no attach, so the returned root is not
    // added to any view group.
    return ViewDataBinding.<ActivityKiwiTakesCareOfYouBinding>inflateInternal(inflater, R.layout.activity_kiwi_takes_care_of_you, null, false, component);
  }

  @NonNull
  public static ActivityKiwiTakesCareOfYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKiwiTakesCareOfYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind produces the binding for this view and layout id; the cast assumes that
    // layout maps to this class.
    return (ActivityKiwiTakesCareOfYouBinding)bind(component, view, R.layout.activity_kiwi_takes_care_of_you);
  }
}
