/*
 * Binds the short searcher layout: a LinearLayout root holding three EditTextView children found
 * by ID. inflate loads the layout and defers to bind, which looks up each child in a fixed order
 * and fails on the first one absent, naming it in the exception.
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

import com.melvevio.ui.EditTextView;
import com.renvovel.R;

public final class TemplateShortSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextView ingredient01;

  @NonNull
  public final EditTextView ingredient02;

  @NonNull
  public final EditTextView ingredient03;

  private TemplateShortSearcherBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextView ingredient01, @NonNull EditTextView ingredient02,
      @NonNull EditTextView ingredient03) {
    this.rootView = rootView;
    this.ingredient01 = ingredient01;
    this.ingredient02 = ingredient02;
    this.ingredient03 = ingredient03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShortSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShortSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_short_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShortSearcherBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. The block returns
    // only when all three views are found.
    missingId: {
      id = R.id.ingredient01;
      EditTextView ingredient01 = ViewBindings.findChildViewById(rootView, id);
      if (ingredient01 == null) {
        break missingId;
      }

      id = R.id.ingredient02;
      EditTextView ingredient02 = ViewBindings.findChildViewById(rootView, id);
      if (ingredient02 == null) {
        break missingId;
      }

      id = R.id.ingredient03;
      EditTextView ingredient03 = ViewBindings.findChildViewById(rootView, id);
      if (ingredient03 == null) {
        break missingId;
      }

      return new TemplateShortSearcherBinding((LinearLayout) rootView, ingredient01, ingredient02,
          ingredient03);
    }
    // Example: if ingredient01 and ingredient02 are found but ingredient03 is not, id still holds
    // R.id.ingredient03. getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
