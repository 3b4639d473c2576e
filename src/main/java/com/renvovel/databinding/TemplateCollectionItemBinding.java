/*
 * Exposes ten views from the R.layout.template_collection_item layout as typed, final fields.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each view by ID in a fixed order and constructs the object
 * only when all are found, so no field of a built binding is null. The layout's top view must be a
 * FrameLayout, which getRoot returns.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateCollectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a view bind has already checked,
   * so it is never null while the binding exists.
   */
  @NonNull
  public final ImageView collectionCookBook1;

  @NonNull
  public final ImageView collectionCookBook2;

  @NonNull
  public final ImageView collectionCookBook3;

  @NonNull
  public final ImageView collectionCookBook4;

  @NonNull
  public final LabelView collectionName;

  @NonNull
  public final LabelView collectionSubtitle;

  @NonNull
  public final Button editCollectionButton2;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final LinearLayout thumbsContainer;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private TemplateCollectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collectionCookBook1, @NonNull ImageView collectionCookBook2,
      @NonNull ImageView collectionCookBook3, @NonNull ImageView collectionCookBook4,
      @NonNull LabelView collectionName, @NonNull LabelView collectionSubtitle,
      @NonNull Button editCollectionButton2, @NonNull View separatorBottom,
      @NonNull View separatorTop, @NonNull LinearLayout thumbsContainer) {
    this.rootView = rootView;
    this.collectionCookBook1 = collectionCookBook1;
    this.collectionCookBook2 = collectionCookBook2;
    this.collectionCookBook3 = collectionCookBook3;
    this.collectionCookBook4 = collectionCookBook4;
    this.collectionName = collectionName;
    this.collectionSubtitle = collectionSubtitle;
    this.editCollectionButton2 = editCollectionButton2;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.thumbsContainer = thumbsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent to build the root's
    // layout params. The view is then added by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCollectionItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names the first view not found.
    // If collectionCookBook1 to 3 exist but collectionCookBook4 does not, the message names
    // collectionCookBook4 and no later ID is checked.
    int id;
    // Every break skips to the exception below; only a run with all ten views found returns from
    // inside.
    missingId: {
      id = R.id.collectionCookBook1;
      ImageView collectionCookBook1 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook1 == null) {
        break missingId;
      }

      id = R.id.collectionCookBook2;
      ImageView collectionCookBook2 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook2 == null) {
        break missingId;
      }

      id = R.id.collectionCookBook3;
      ImageView collectionCookBook3 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook3 == null) {
        break missingId;
      }

      id = R.id.collectionCookBook4;
      ImageView collectionCookBook4 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook4 == null) {
        break missingId;
      }

      id = R.id.collectionName;
      LabelView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collectionSubtitle;
      LabelView collectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionSubtitle == null) {
        break missingId;
      }

      id = R.id.editCollectionButton2;
      Button editCollectionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (editCollectionButton2 == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.thumbsContainer;
      LinearLayout thumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new TemplateCollectionItemBinding((FrameLayout) rootView, collectionCookBook1,
          collectionCookBook2, collectionCookBook3, collectionCookBook4, collectionName,
          collectionSubtitle, editCollectionButton2, separatorBottom, separatorTop,
          thumbsContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
