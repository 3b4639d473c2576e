/*
 * Binds a layout whose root LinearLayout holds two ImageViews, an EditTextView, two ButtonViews
 * and a LabelView. inflate builds the tree, optionally attaches it, and calls bind. bind looks up
 * each view by id in field order and either builds the binding or throws, naming the first id it
 * could not find. Callers then use the public fields directly, for example to read the
 * EditTextView or to set listeners on the two buttons.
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

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * The field name is camelCase, but the resource id is recipe_comment, as bind shows. Search the
   * layout for the snake_case name. The same holds for shareCancel, shareCommit and shareProvider.
   */
  @NonNull
  public final EditTextView recipeComment;

  @NonNull
  public final ButtonView shareCancel;

  @NonNull
  public final ButtonView shareCommit;

  @NonNull
  public final LabelView shareProvider;

  /**
   * No checks are made here. bind calls this constructor only after all six lookups return
   * non-null.
   */
  private TemplateShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull EditTextView recipeComment,
      @NonNull ButtonView shareCancel, @NonNull ButtonView shareCommit,
      @NonNull LabelView shareProvider) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recipeComment = recipeComment;
    this.shareCancel = shareCancel;
    this.shareCommit = shareCommit;
    this.shareProvider = shareProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Adding the view is left to the
    // next step.
    View root = inflater.inflate(R.layout.template_share, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A null then breaks out of the block with id naming that view,
    // and all later lookups are skipped.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.recipe_comment;
      // The view under this id must be an EditTextView or a subclass. Otherwise the assignment
      // throws ClassCastException instead of the missing-id error.
      EditTextView recipeComment = ViewBindings.findChildViewById(rootView, id);
      if (recipeComment == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      ButtonView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_commit;
      // shareCancel and shareCommit share the ButtonView type but come from different ids.
      // Swapping the ids in the layout would swap the fields without any error.
      ButtonView shareCommit = ViewBindings.findChildViewById(rootView, id);
      if (shareCommit == null) {
        break missingId;
      }

      id = R.id.share_provider;
      LabelView shareProvider = ViewBindings.findChildViewById(rootView, id);
      if (shareProvider == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six views are found.
      return new TemplateShareBinding((LinearLayout) rootView, imageView1, imageView2, recipeComment,
          shareCancel, shareCommit, shareProvider);
    }
    // For example, if share_commit is absent while the earlier four were found, id holds
    // R.id.share_commit and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
