/*
 * Binds a layout whose root LinearLayout holds a single sign-up ButtonView. inflate creates the
 * view, optionally adds it to a parent, and hands it to bind. bind finds the button by id or
 * throws, naming the missing id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.renvovel.R;

public final class TemplateNavigationNotLoggedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView signUpButton;

  private TemplateNavigationNotLoggedBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView signUpButton) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationNotLoggedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationNotLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here. attachToRoot is false, so the view
    // is added, if at all, by the next step.
    View root = inflater.inflate(R.layout.template_navigation_not_logged, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationNotLoggedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.signUpButton;
      ButtonView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a root of another type
      // throws ClassCastException here.
      return new TemplateNavigationNotLoggedBinding((LinearLayout) rootView, signUpButton);
    }
    // Only one id is checked, so this message can only ever name the sign-up button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
