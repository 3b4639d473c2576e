/*
 * Declares the data-binding holder for the fragment_configuration layout, exposing an app bar
 * layout, a recycler view and a toolbar. These three views are supplied by a subclass through the
 * protected constructor. Every factory ends in ViewDataBinding's inflateInternal or bind, with
 * this layout's resource ID. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are
 * marked deprecated.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvovel.R;

public abstract class FragmentConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout actionsContainer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding component, root and local field count go unchanged to ViewDataBinding before the
   * three view references are stored.
   */
  protected FragmentConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout actionsContainer, RecyclerView rcv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.rcv = rcv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, inflation and attachment are left to inflateInternal, which
    // gets attachToRoot exactly as the caller passed it.
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives a detached tree.
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, null, false, component);
  }

  public static FragmentConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind receives this layout's ID, and its result is cast to this type.
    return (FragmentConfigurationBinding)bind(component, view, R.layout.fragment_configuration);
  }
}
