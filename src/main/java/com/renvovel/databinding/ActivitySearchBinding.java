/*
 * Binds the activity_search layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by ID and passes the
 * included block to ActivitySingle6Binding.bind. It stops at the first missing view with a
 * NullPointerException naming that view's ID, so an instance exists only when all five child
 * lookups succeed.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed binding for the included layout, built by ActivitySingle6Binding.bind from the view
   * found under R.id.include2, rather than the raw view itself.
   */
  @NonNull
  public final ActivitySingle6Binding include2;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ListView suggestionsIn;

  @NonNull
  public final TextView titleSuggestion;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ActivitySingle6Binding include2, @NonNull SearchView searchView,
      @NonNull ListView suggestionsIn, @NonNull TextView titleSuggestion,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.include2 = include2;
    this.searchView = searchView;
    this.suggestionsIn = suggestionsIn;
    this.titleSuggestion = titleSuggestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs, while parent still supplies layout params. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include2;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when nothing carries the ID.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining checks, so a view missing inside the include is
      // reported by that class ahead of a missing searchView or toolbar here.
      ActivitySingle6Binding binding_include2 = ActivitySingle6Binding.bind(include2);

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestionsIn;
      ListView suggestionsIn = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsIn == null) {
        break missingId;
      }

      id = R.id.titleSuggestion;
      TextView titleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titleSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((DrawerLayout) rootView, drawerLayout, binding_include2,
          searchView, suggestionsIn, titleSuggestion, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
