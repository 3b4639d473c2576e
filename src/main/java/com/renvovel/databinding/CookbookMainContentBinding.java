/*
 * Gives typed access to the views of the cookbook_main_content layout, whose root is a
 * LinearLayout holding an image and three included sub-layouts that get their own bindings. Both
 * inflate overloads inflate the layout and hand the result to bind. Callers that already have an
 * inflated root can call bind directly. bind looks up each required child by ID and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class CookbookMainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CookbookTitleBinding ContentTitle;

  @NonNull
  public final CookbookMainDataBinding contentRecipe;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView noPhotoPlace;

  @NonNull
  public final TemplatePagerBinding templatePager;

  private CookbookMainContentBinding(@NonNull LinearLayout rootView,
      @NonNull CookbookTitleBinding ContentTitle, @NonNull CookbookMainDataBinding contentRecipe,
      @NonNull LinearLayout mainContent, @NonNull ImageView noPhotoPlace,
      @NonNull TemplatePagerBinding templatePager) {
    this.rootView = rootView;
    this.ContentTitle = ContentTitle;
    this.contentRecipe = contentRecipe;
    this.mainContent = mainContent;
    this.noPhotoPlace = noPhotoPlace;
    this.templatePager = templatePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookbookMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root element of the layout are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookbookMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the add
    // happens explicitly below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cookbook_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookbookMainContentBinding bind(@NonNull View rootView) {
    // Each lookup that fails records its ID and jumps out to the shared error path below.
    int id;
    missingId: {
      View ContentTitle = ViewBindings.findChildViewById(rootView, R.id.ContentTitle);
      if (ContentTitle == null) {
        id = R.id.ContentTitle;
        break missingId;
      }
      // The included layout is bound through its own binding class, whose bind can throw in the
      // same way if its own children are missing.
      CookbookTitleBinding binding_ContentTitle = CookbookTitleBinding.bind(ContentTitle);

      View contentRecipe = ViewBindings.findChildViewById(rootView, R.id.contentRecipe);
      if (contentRecipe == null) {
        id = R.id.contentRecipe;
        break missingId;
      }
      CookbookMainDataBinding binding_contentRecipe = CookbookMainDataBinding.bind(contentRecipe);

      // The root itself serves as mainContent, so mainContent and getRoot() refer to the same
      // LinearLayout; the cast fails if the root is a different view type.
      LinearLayout mainContent = (LinearLayout) rootView;

      ImageView noPhotoPlace = ViewBindings.findChildViewById(rootView, R.id.noPhotoPlace);
      if (noPhotoPlace == null) {
        id = R.id.noPhotoPlace;
        break missingId;
      }

      View templatePager = ViewBindings.findChildViewById(rootView, R.id.template_pager);
      if (templatePager == null) {
        id = R.id.template_pager;
        break missingId;
      }
      TemplatePagerBinding binding_templatePager = TemplatePagerBinding.bind(templatePager);

      return new CookbookMainContentBinding((LinearLayout) rootView, binding_ContentTitle,
          binding_contentRecipe, mainContent, noPhotoPlace, binding_templatePager);
    }
    // getResourceName returns the fully qualified "package:type/entry" form, so the message
    // identifies the view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
