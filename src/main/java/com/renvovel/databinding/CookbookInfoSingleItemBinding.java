/*
 * Binds the cookbook_info_single_item layout, a LinearLayout root with a LabelView and a CheckBox
 * found by ID. The tableRow1 field is the LinearLayout root itself, so it and getRoot return the
 * same object. bind throws, naming the first missing child ID, when a lookup fails.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout file {@code cookbook_info_single_item.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CookbookInfoSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView infoText;

  @NonNull
  public final CheckBox ingredientChecker;

  /**
   * Typed LinearLayout and set to the root itself in bind, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout tableRow1;

  private CookbookInfoSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView infoText, @NonNull CheckBox ingredientChecker,
      @NonNull LinearLayout tableRow1) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.ingredientChecker = ingredientChecker;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookbookInfoSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookbookInfoSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind sees the layout's own root; a true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cookbook_info_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookbookInfoSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break carries the failing ID to the exception
    // below.
    missingId: {
      id = R.id.infoText;
      LabelView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.ingredientChecker;
      CheckBox ingredientChecker = ViewBindings.findChildViewById(rootView, id);
      if (ingredientChecker == null) {
        break missingId;
      }

      // Root cast directly with no lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout tableRow1 = (LinearLayout) rootView;

      return new CookbookInfoSingleItemBinding((LinearLayout) rootView, infoText, ingredientChecker,
          tableRow1);
    }
    // For example, if infoText is missing, the second lookup never runs and the message names
    // R.id.infoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
