/*
 * Binds general_webview to its LinearLayout root and one required WebView found beneath it by id
 * webviewgeneral. inflate builds the tree and hands the root to bind, which throws a
 * NullPointerException naming the id if the WebView is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class GeneralWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewgeneral;

  private GeneralWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewgeneral) {
    this.rootView = rootView;
    this.webviewgeneral = webviewgeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind expects. addView does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.general_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webviewgeneral;
      WebView webviewgeneral = ViewBindings.findChildViewById(rootView, id);
      if (webviewgeneral == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new GeneralWebviewBinding((LinearLayout) rootView, webviewgeneral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
