/*
 * Exposes seven views from R.layout.template_collection_purchase_item as typed, final fields:
 * three image views, three labels and a relative layout. inflate builds the layout and passes the
 * root to bind. bind looks each view up by ID and builds the binding only when all seven are
 * present, throwing otherwise. The top view must be a LinearLayout, which getRoot returns.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateCollectionPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are set once in the constructor from lookups bind has already checked, so
   * none is null.
   */
  @NonNull
  public final ImageView collectionCookBook1;

  @NonNull
  public final ImageView collectionCookBook2;

  @NonNull
  public final ImageView collectionCookBook3;

  @NonNull
  public final LabelView collectionName;

  @NonNull
  public final LabelView collectionSubtitle;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LabelView price;

  private TemplateCollectionPurchaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectionCookBook1, @NonNull ImageView collectionCookBook2,
      @NonNull ImageView collectionCookBook3, @NonNull LabelView collectionName,
      @NonNull LabelView collectionSubtitle, @NonNull RelativeLayout mainContainer,
      @NonNull LabelView price) {
    this.rootView = rootView;
    this.collectionCookBook1 = collectionCookBook1;
    this.collectionCookBook2 = collectionCookBook2;
    this.collectionCookBook3 = collectionCookBook3;
    this.collectionName = collectionName;
    this.collectionSubtitle = collectionSubtitle;
    this.mainContainer = mainContainer;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCollectionPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is unattached and its root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCollectionPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without attaching it.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_collection_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCollectionPurchaseItemBinding bind(@NonNull View rootView) {
    // Tracks the ID now being looked up. If only price is absent, all six earlier lookups pass and
    // the message names price.
    int id;
    // A break here jumps past the return to the error path.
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

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.price;
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException unless the top view is a LinearLayout.
      return new TemplateCollectionPurchaseItemBinding((LinearLayout) rootView, collectionCookBook1,
          collectionCookBook2, collectionCookBook3, collectionName, collectionSubtitle,
          mainContainer, price);
    }
    // Converts the failed ID into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
