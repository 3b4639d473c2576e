/*
 * Declares the typed view fields and the bindable view-model slot for the fragment_shopping_list
 * data-binding layout. The generated subclass FragmentShoppingListBindingImpl fills these fields
 * from the mapped views and implements the view-model setter. The static factories do not build
 * views themselves. The inflate overloads pass the layout id to ViewDataBinding.inflateInternal,
 * and bind goes to the library's bind with the same id. Each non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to its deprecated twin, which takes the
 * component as a plain Object.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvevio.viewmodels.ShoppingListViewModel;
import com.renvovel.R;

public abstract class FragmentShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIngredient;

  @NonNull
  public final ImageButton copyToClipboard;

  @NonNull
  public final EditText fieldNewIngredientName;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout proActionsContainer;

  @NonNull
  public final ImageButton shareAsPdf;

  @NonNull
  public final ImageButton shareToWhatssap;

  @NonNull
  public final TabLayout shopingListViewType;

  /**
   * Holds the view model set through the subclass setter and returned by getShoppingListViewModel;
   * it stays null until a model is set.
   */
  @Bindable
  protected ShoppingListViewModel mShoppingListViewModel;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIngredient, ImageButton copyToClipboard, EditText fieldNewIngredientName,
      ViewPager2 pager, LinearLayout proActionsContainer, ImageButton shareAsPdf,
      ImageButton shareToWhatssap, TabLayout shopingListViewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIngredient = addIngredient;
    this.copyToClipboard = copyToClipboard;
    this.fieldNewIngredientName = fieldNewIngredientName;
    this.pager = pager;
    this.proActionsContainer = proActionsContainer;
    this.shareAsPdf = shareAsPdf;
    this.shareToWhatssap = shareToWhatssap;
    this.shopingListViewType = shopingListViewType;
  }

  /**
   * Implemented by the generated subclass, which stores the model in mShoppingListViewModel.
   */
  public abstract void setShoppingListViewModel(@Nullable ShoppingListViewModel shoppingListViewModel);

  @Nullable
  public ShoppingListViewModel getShoppingListViewModel() {
    return mShoppingListViewModel;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers get the same binding as the
    // deprecated overload with that component passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated one instead
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.fragment_shopping_list and returns its binding; the layout id
    // is what ties the result to this type.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated one instead
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with no root and no attach, so the caller places the returned root
    // view itself.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, null, false, component);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View view) {
    // Forwards with the default component so bind and inflate resolve bindings the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the non-deprecated one instead
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library resolves the binding for fragment_shopping_list; the
    // result is cast to this type, so the view must come from that layout.
    return (FragmentShoppingListBinding)bind(component, view, R.layout.fragment_shopping_list);
  }
}
