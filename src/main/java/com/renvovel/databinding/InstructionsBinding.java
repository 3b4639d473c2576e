/*
 * Gives typed access to the instructions layout: a label from the melvevio UI package, a progress
 * bar inside a progress container, and a WebView, all under a LinearLayout root. inflate builds
 * the tree and delegates to bind. bind looks up the label, progress bar, container and WebView in
 * that order. It returns a binding only if all four exist, and otherwise throws an exception
 * naming the first ID it could not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class InstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView labelView1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final WebView webView1;

  private InstructionsBinding(@NonNull LinearLayout rootView, @NonNull LabelView labelView1,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout progressContainer,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.labelView1 = labelView1;
    this.progressBar1 = progressBar1;
    this.progressContainer = progressContainer;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the inflated layout. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block name whichever view was
    // missing.
    missingId: {
      id = R.id.labelView1;
      // The view under labelView1 must be a com.melvevio.ui LabelView or a subclass, or this
      // assignment throws ClassCastException.
      LabelView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.webView1;
      // A view under webView1 that is not a WebView or a subclass makes this assignment throw
      // ClassCastException.
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type throws ClassCastException even
      // after all four children were found.
      return new InstructionsBinding((LinearLayout) rootView, labelView1, progressBar1,
          progressContainer, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
