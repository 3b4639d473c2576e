/*
 * Gives typed access to the list_group layout: a LinearLayout root with a list_title TextView and
 * a replacement_indicator ImageView. inflate creates the tree, attaches it only when asked, and
 * calls bind. bind resolves both children in order and returns a holder only if both are present;
 * otherwise it throws, naming the first one missing.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  /**
   * Like listTitle, never null in a constructed instance, because bind checks both before calling
   * the constructor.
   */
  @NonNull
  public final ImageView replacementIndicator;

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull ImageView replacementIndicator) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.replacementIndicator = replacementIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation; attaching is left to addView, which runs
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // list_title is looked up first, so if both children are missing the message names list_title
    // and replacement_indicator is not searched.
    missingId: {
      TextView listTitle = ViewBindings.findChildViewById(rootView, R.id.list_title);
      if (listTitle == null) {
        id = R.id.list_title;
        break missingId;
      }
      ImageView replacementIndicator = ViewBindings.findChildViewById(rootView, R.id.replacement_indicator);
      if (replacementIndicator == null) {
        id = R.id.replacement_indicator;
        break missingId;
      }
      return new ListGroupBinding((LinearLayout) rootView, listTitle, replacementIndicator);
    }
    // Turns the int id into its package:id/entry resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
