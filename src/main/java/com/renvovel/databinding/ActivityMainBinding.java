/*
 * Wraps the main layout, whose root is a DrawerLayout, in an object that exposes its container,
 * content and separator views. The inflate overloads lead to bind, which looks up three children
 * by id and reuses the root itself as the drawerLayout field. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Not a separate view: it is the root cast to DrawerLayout, the same object that getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout mainContentActivity;

  @NonNull
  public final View separator;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout mainContentActivity,
      @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.mainContentActivity = mainContentActivity;
    this.separator = separator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root DrawerLayout comes back rather than the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing container is reported before a wrong root type,
      // and a wrong root type before a missing mainContentActivity or separator.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainContentActivity;
      LinearLayout mainContentActivity = ViewBindings.findChildViewById(rootView, id);
      if (mainContentActivity == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout,
          mainContentActivity, separator);
    }
    // id is the id of the lookup that broke out, for example R.id.separator when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
