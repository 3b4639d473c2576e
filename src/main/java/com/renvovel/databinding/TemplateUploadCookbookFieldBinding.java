/*
 * Binds one upload cookbook field row: a LinearLayout root holding an ImageView and an
 * EditTextView. inflate loads the layout and defers to bind, which finds fieldAction, then
 * fieldText, by ID and throws on the first one absent, naming it.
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

import com.melvevio.ui.EditTextView;
import com.renvovel.R;

public final class TemplateUploadCookbookFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fieldAction;

  @NonNull
  public final EditTextView fieldText;

  private TemplateUploadCookbookFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fieldAction, @NonNull EditTextView fieldText) {
    this.rootView = rootView;
    this.fieldAction = fieldAction;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUploadCookbookFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUploadCookbookFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_upload_cookbook_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUploadCookbookFieldBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the message names the missing view.
    int id;
    missingId: {
      id = R.id.fieldAction;
      ImageView fieldAction = ViewBindings.findChildViewById(rootView, id);
      if (fieldAction == null) {
        break missingId;
      }

      id = R.id.fieldText;
      EditTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      // Reached only when both children exist. The root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new TemplateUploadCookbookFieldBinding((LinearLayout) rootView, fieldAction,
          fieldText);
    }
    // Example: if fieldAction is absent, id is R.id.fieldAction and fieldText is never looked up.
    // The resource name of that ID ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
