/*
 * Binds the validate code layout: a RelativeLayout root with a LabelView, an EditTextView and two
 * ButtonView children. inflate loads the layout and hands it to bind, which finds closeButton,
 * field, sendCodeLabel and validateAccountButton in that order and throws on the first that is
 * absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateValidateCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelView closeButton;

  @NonNull
  public final EditTextView field;

  @NonNull
  public final ButtonView sendCodeLabel;

  @NonNull
  public final ButtonView validateAccountButton;

  private TemplateValidateCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelView closeButton, @NonNull EditTextView field, @NonNull ButtonView sendCodeLabel,
      @NonNull ButtonView validateAccountButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.field = field;
    this.sendCodeLabel = sendCodeLabel;
    this.validateAccountButton = validateAccountButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The view is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.template_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateValidateCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it on the missing view.
    int id;
    // Each null result breaks out of this labeled block. The return inside is reached only when
    // all four views exist.
    missingId: {
      id = R.id.closeButton;
      LabelView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.field;
      EditTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.sendCodeLabel;
      ButtonView sendCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeLabel == null) {
        break missingId;
      }

      id = R.id.validateAccountButton;
      ButtonView validateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (validateAccountButton == null) {
        break missingId;
      }

      return new TemplateValidateCodeBinding((RelativeLayout) rootView, closeButton, field,
          sendCodeLabel, validateAccountButton);
    }
    // Example: if closeButton and field are found but sendCodeLabel is missing, id is
    // R.id.sendCodeLabel and validateAccountButton is never looked up. The message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
