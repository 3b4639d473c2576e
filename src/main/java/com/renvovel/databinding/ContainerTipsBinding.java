/*
 * Binds the container_tips layout: a LinearLayout root with two text views and a WebView. bind
 * looks up the three children by ID and throws, naming the first one absent, so a returned binding
 * never holds a null view.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout file {@code container_tips.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class ContainerTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onfailedTip;

  @NonNull
  public final TextView textView;

  /**
   * WebView child found by ID like the others. It is required, so a layout without it makes bind
   * throw.
   */
  @NonNull
  public final WebView tipsforRecipe;

  private ContainerTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView onfailedTip,
      @NonNull TextView textView, @NonNull WebView tipsforRecipe) {
    this.rootView = rootView;
    this.onfailedTip = onfailedTip;
    this.textView = textView;
    this.tipsforRecipe = tipsforRecipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so bind receives the layout's root. When attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.container_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search; the break on a null result leaves it at the missing view's
    // ID.
    missingId: {
      id = R.id.onfailedTip;
      TextView onfailedTip = ViewBindings.findChildViewById(rootView, id);
      if (onfailedTip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tipsforRecipe;
      WebView tipsforRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tipsforRecipe == null) {
        break missingId;
      }

      return new ContainerTipsBinding((LinearLayout) rootView, onfailedTip, textView,
          tipsforRecipe);
    }
    // Reached only after a break. For example, if tipsforRecipe is absent, id is
    // R.id.tipsforRecipe and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
