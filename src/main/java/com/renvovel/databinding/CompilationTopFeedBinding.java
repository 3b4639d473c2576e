/*
 * Binds the compilation_top_feed layout: a LinearLayout root holding a tab container and six text
 * views. inflate builds the tree and passes it to bind, which requires every one of the seven
 * child views. The first view not found stops the lookups and becomes the ID named in the thrown
 * exception. Every field is final and set once in the private constructor.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout file {@code compilation_top_feed.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CompilationTopFeedBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout, so callers can add it to a container
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTabs;

  @NonNull
  public final TextView descriptionFeed;

  @NonNull
  public final TextView newest;

  @NonNull
  public final TextView orderBy;

  @NonNull
  public final TextView popular;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final TextView titleFeed;

  private CompilationTopFeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTabs, @NonNull TextView descriptionFeed,
      @NonNull TextView newest, @NonNull TextView orderBy, @NonNull TextView popular,
      @NonNull TextView recommended, @NonNull TextView titleFeed) {
    this.rootView = rootView;
    this.containerTabs = containerTabs;
    this.descriptionFeed = descriptionFeed;
    this.newest = newest;
    this.orderBy = orderBy;
    this.popular = popular;
    this.recommended = recommended;
    this.titleFeed = titleFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompilationTopFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompilationTopFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so bind receives the layout root; addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.compilation_top_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompilationTopFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. Because id is reassigned before each one, a break carries the
    // failing ID out of the block.
    missingId: {
      id = R.id.container_tabs;
      LinearLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      id = R.id.description_feed;
      TextView descriptionFeed = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFeed == null) {
        break missingId;
      }

      id = R.id.newest;
      TextView newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.order_by;
      TextView orderBy = ViewBindings.findChildViewById(rootView, id);
      if (orderBy == null) {
        break missingId;
      }

      id = R.id.popular;
      TextView popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.title_feed;
      TextView titleFeed = ViewBindings.findChildViewById(rootView, id);
      if (titleFeed == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new CompilationTopFeedBinding((LinearLayout) rootView, containerTabs, descriptionFeed,
          newest, orderBy, popular, recommended, titleFeed);
    }
    // Turns the numeric ID into its package:type/name form. For example, with newest missing, the
    // message ends with the name of R.id.newest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
