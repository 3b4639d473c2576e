/*
 * Binds the R.layout.template_fragment_purchase_item layout to three typed fields, two image views
 * and a label, under a LinearLayout root. inflate creates the view tree and bind finds each child
 * by ID in declaration order, constructing the binding only when all three exist.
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

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateFragmentPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LabelView name;

  @NonNull
  public final ImageView video1;

  /**
   * Private; bind calls it only after every argument has been found.
   */
  private TemplateFragmentPurchaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull LabelView name, @NonNull ImageView video1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.name = name;
    this.video1 = video1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFragmentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFragmentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does that, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_fragment_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFragmentPurchaseItemBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the exception after the block can name the first absent
    // view, for example name when imageView1 exists but name does not.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.video1;
      ImageView video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new TemplateFragmentPurchaseItemBinding((LinearLayout) rootView, imageView1, name,
          video1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
