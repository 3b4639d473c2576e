/*
 * Binds the R.layout.template_fragment_purchase_item_holder layout, a LinearLayout with two
 * labels, to the price and title fields. bind looks up price and then title, and builds the
 * binding only if both are found.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateFragmentPurchaseItemHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView title;

  /**
   * Private, so every instance comes from bind with both labels present.
   */
  private TemplateFragmentPurchaseItemHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView price, @NonNull LabelView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFragmentPurchaseItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFragmentPurchaseItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_fragment_purchase_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFragmentPurchaseItemHolderBinding bind(@NonNull View rootView) {
    // Ends up holding R.id.title if price is found and title is not, so the error names title.
    int id;
    missingId: {
      id = R.id.price;
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateFragmentPurchaseItemHolderBinding((LinearLayout) rootView, price, title);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
