/*
 * Binds the R.layout.template_footer_loading layout, a LinearLayout root with a label and a
 * progress bar, to typed fields. inflate creates the layout and bind resolves both children by ID,
 * throwing with the missing view's resource name if either is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are set once by the constructor and are never null, as bind checks them first.
   */
  @NonNull
  public final LabelView loadingLabel;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private TemplateFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView loadingLabel, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. The view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFooterLoadingBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried: if loadingLabel is found but loadingProgressBar is not, the error
    // names loadingProgressBar.
    int id;
    missingId: {
      id = R.id.loadingLabel;
      LabelView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      return new TemplateFooterLoadingBinding((LinearLayout) rootView, loadingLabel,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
