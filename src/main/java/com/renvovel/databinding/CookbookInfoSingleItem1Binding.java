/*
 * Binds the cookbook_info_single_item_1 layout, a TableRow root containing a LabelView and a
 * CheckBox. bind looks both up by ID and exposes the root twice: as rootView through getRoot and
 * as the public tableRow1 field. A missing child makes bind throw, naming its ID.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout file {@code cookbook_info_single_item_1.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CookbookInfoSingleItem1Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final LabelView infoText;

  @NonNull
  public final CheckBox ingredientChecker;

  /**
   * Refers to the root row itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final TableRow tableRow1;

  private CookbookInfoSingleItem1Binding(@NonNull TableRow rootView,
      @NonNull LabelView infoText, @NonNull CheckBox ingredientChecker,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.ingredientChecker = ingredientChecker;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CookbookInfoSingleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookbookInfoSingleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind always receives the TableRow root; when attachToParent is true it is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.cookbook_info_single_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookbookInfoSingleItem1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it at the child that was not found.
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

      // Root cast to TableRow with no lookup. Any other root type throws ClassCastException rather
      // than the missing-view exception.
      TableRow tableRow1 = (TableRow) rootView;

      return new CookbookInfoSingleItem1Binding((TableRow) rootView, infoText, ingredientChecker,
          tableRow1);
    }
    // For example, an absent ingredientChecker leaves id at R.id.ingredientChecker, since infoText
    // was checked and found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
