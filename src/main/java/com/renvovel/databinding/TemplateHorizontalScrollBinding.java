/*
 * Gives typed access to a layout whose root LinearLayout holds a LabelView label, a RecyclerView
 * list and a separator view. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not a child lookup. bind stores the root LinearLayout here, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout containerFamily;

  @NonNull
  public final LabelView label;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View separator;

  private TemplateHorizontalScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFamily, @NonNull LabelView label,
      @NonNull RecyclerView list, @NonNull View separator) {
    this.rootView = rootView;
    this.containerFamily = containerFamily;
    this.label = label;
    this.list = list;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater can take layout params from it
    // without adding the view. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.template_horizontal_scroll, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontalScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException, not with the missing-id error.
      LinearLayout containerFamily = (LinearLayout) rootView;

      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new TemplateHorizontalScrollBinding((LinearLayout) rootView, containerFamily, label,
          list, separator);
    }
    // id still holds the last id tried. For example, if label was found but list was not, the
    // message names the list resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
