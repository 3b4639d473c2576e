/*
 * Binds the social items layout: a FrameLayout root holding a LoginButton, a SignInButton, two
 * ButtonView buttons and a LinearLayout container, each found by ID. inflate loads the layout and
 * passes it to bind, which resolves the five children in declaration order and throws on the first
 * missing one.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.melvevio.ui.ButtonView;
import com.renvovel.R;

public final class TemplateSocialItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final ButtonView loginFacebookButton;

  @NonNull
  public final ButtonView loginGoogleButton;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final LinearLayout socialContainer;

  private TemplateSocialItemsBinding(@NonNull FrameLayout rootView,
      @NonNull LoginButton loginButton, @NonNull ButtonView loginFacebookButton,
      @NonNull ButtonView loginGoogleButton, @NonNull SignInButton signInButton,
      @NonNull LinearLayout socialContainer) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.signInButton = signInButton;
    this.socialContainer = socialContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSocialItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSocialItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.template_social_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSocialItemsBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the error below names the first view not found.
    int id;
    missingId: {
      // The IDs mix snake_case (login_button, sign_in_button) and camelCase, and each lookup must
      // use the name exactly as the layout resource declares it.
      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginFacebookButton;
      ButtonView loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.loginGoogleButton;
      ButtonView loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new TemplateSocialItemsBinding((FrameLayout) rootView, loginButton,
          loginFacebookButton, loginGoogleButton, signInButton, socialContainer);
    }
    // Example: if login_button and loginFacebookButton are found but loginGoogleButton is not, id
    // is R.id.loginGoogleButton and its resource name goes into the message. The later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
