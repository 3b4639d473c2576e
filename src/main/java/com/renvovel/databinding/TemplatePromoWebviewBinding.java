/*
 * Binds a layout under a RelativeLayout root with a WebViewSwipeRefreshLayout, a WebView, a
 * Toolbar, and an included view exposed as a nested ToolbarBinding. inflate builds the tree and
 * passes it to bind. bind finds each view by id in order, wraps the included one, and throws,
 * naming the first id it could not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.WebViewSwipeRefreshLayout;
import com.renvovel.R;

public final class TemplatePromoWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebViewSwipeRefreshLayout swipeContainer;

  /**
   * This field holds a nested binding, not a view. Views inside the included layout are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final WebView webview;

  /**
   * This is a direct Toolbar reference, kept apart from the toolbarContainer binding. The two come
   * from different ids.
   */
  @NonNull
  public final Toolbar webviewToolbar;

  private TemplatePromoWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebViewSwipeRefreshLayout swipeContainer,
      @NonNull ToolbarBinding toolbarContainer, @NonNull WebView webview,
      @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.toolbarContainer = toolbarContainer;
    this.webview = webview;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePromoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePromoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false.
    View root = inflater.inflate(R.layout.template_promo_webview, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePromoWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.swipeContainer;
      WebViewSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // The view is looked up as a plain View because it is only passed on as the root of
      // ToolbarBinding.bind.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // This runs only after the null check, so ToolbarBinding.bind never receives null. It
      // happens before webview and webviewToolbar are looked up.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewToolbar;
      Toolbar webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups. A root of another type throws
      // ClassCastException here.
      return new TemplatePromoWebviewBinding((RelativeLayout) rootView, swipeContainer,
          binding_toolbarContainer, webview, webviewToolbar);
    }
    // For example, if webviewToolbar is missing, id was last set to R.id.webviewToolbar and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
