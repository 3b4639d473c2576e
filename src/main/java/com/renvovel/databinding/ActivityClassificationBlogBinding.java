/*
 * Binds the activity_classification_blog layout, whose root is a ViewAnimator. inflate builds the
 * tree and optionally adds it to a parent, then bind finds the app bar, the recycler view, the
 * background image, the section title and the toolbar by id. The root serves twice, as the private
 * rootView returned by getRoot and as the public animator field. Any missing child makes bind
 * throw before an instance exists, so every public field of a built binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvovel.R;

public final class ActivityClassificationBlogBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final AppBarLayout actionsContainer;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView feedArticlesClassification;

  @NonNull
  public final ImageView plecaImageBackground;

  @NonNull
  public final TextView titleSection;

  @NonNull
  public final Toolbar toolbar;

  private ActivityClassificationBlogBinding(@NonNull ViewAnimator rootView,
      @NonNull AppBarLayout actionsContainer, @NonNull ViewAnimator animator,
      @NonNull RecyclerView feedArticlesClassification, @NonNull ImageView plecaImageBackground,
      @NonNull TextView titleSection, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.animator = animator;
    this.feedArticlesClassification = feedArticlesClassification;
    this.plecaImageBackground = plecaImageBackground;
    this.titleSection = titleSection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassificationBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificationBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens explicitly, and attachToParent
    // true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_classification_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassificationBlogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found,
    // which the code after this block turns into the exception text.
    missingId: {
      id = R.id.actionsContainer;
      AppBarLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The root itself, not a child lookup; a root that isn't a ViewAnimator throws
      // ClassCastException here, after actionsContainer was already found.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.feed_articles_classification;
      RecyclerView feedArticlesClassification = ViewBindings.findChildViewById(rootView, id);
      if (feedArticlesClassification == null) {
        break missingId;
      }

      id = R.id.pleca_image_background;
      ImageView plecaImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (plecaImageBackground == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityClassificationBlogBinding((ViewAnimator) rootView, actionsContainer,
          animator, feedArticlesClassification, plecaImageBackground, titleSection, toolbar);
    }
    // Reached only through a break. getResourceName turns the saved integer id into its full
    // package:type/entry name, so a layout lacking title_section reports that name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
