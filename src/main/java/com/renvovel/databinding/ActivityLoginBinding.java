/*
 * Collects typed references to the login layout's views, so callers can use them after a single
 * inflate or bind. The inflate overloads feed into bind, which searches the root for each named
 * child in a fixed order. It stops at the first absent child and throws a NullPointerException
 * that names it. Two children, the social-items container and the toolbar, are included layouts:
 * bind finds their outer view, hands it to TemplateSocialItemsBinding.bind or ToolbarBinding.bind,
 * and stores the nested binding instead of the view. The root itself fills two fields, rootView
 * and contentLogin.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as contentLogin; both come from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included container view, so the views inside it are reached
   * through that binding rather than from here.
   */
  @NonNull
  public final TemplateSocialItemsBinding containerSocialItems;

  /**
   * Not looked up by id: bind assigns it the root view cast to ConstraintLayout, so it is the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLogin;

  @NonNull
  public final ImageView imageBackgroundLoging;

  @NonNull
  public final ScrollView login;

  @NonNull
  public final ButtonView loginButton;

  @NonNull
  public final ScrollView normalLoging;

  @NonNull
  public final EditTextView password;

  @NonNull
  public final LabelView recoverPasswordLabel;

  @NonNull
  public final ButtonView signInEmail;

  @NonNull
  public final ButtonView signInFacebook;

  @NonNull
  public final ButtonView signInHuaweiID;

  @NonNull
  public final ButtonView signUpButton;

  @NonNull
  public final ButtonView singInApple;

  @NonNull
  public final ButtonView singInGoogle;

  @NonNull
  public final TextView skiploging;

  @NonNull
  public final ToolbarBinding toolbarLogin;

  @NonNull
  public final EditTextView username;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateSocialItemsBinding containerSocialItems,
      @NonNull ConstraintLayout contentLogin, @NonNull ImageView imageBackgroundLoging,
      @NonNull ScrollView login, @NonNull ButtonView loginButton, @NonNull ScrollView normalLoging,
      @NonNull EditTextView password, @NonNull LabelView recoverPasswordLabel,
      @NonNull ButtonView signInEmail, @NonNull ButtonView signInFacebook,
      @NonNull ButtonView signInHuaweiID, @NonNull ButtonView signUpButton,
      @NonNull ButtonView singInApple, @NonNull ButtonView singInGoogle,
      @NonNull TextView skiploging, @NonNull ToolbarBinding toolbarLogin,
      @NonNull EditTextView username) {
    this.rootView = rootView;
    this.containerSocialItems = containerSocialItems;
    this.contentLogin = contentLogin;
    this.imageBackgroundLoging = imageBackgroundLoging;
    this.login = login;
    this.loginButton = loginButton;
    this.normalLoging = normalLoging;
    this.password = password;
    this.recoverPasswordLabel = recoverPasswordLabel;
    this.signInEmail = signInEmail;
    this.signInFacebook = signInFacebook;
    this.signInHuaweiID = signInHuaweiID;
    this.signUpButton = signUpButton;
    this.singInApple = singInApple;
    this.singInGoogle = singInGoogle;
    this.skiploging = skiploging;
    this.toolbarLogin = toolbarLogin;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // Each break jumps past the return to the throw at the end; only a run in which every view is
    // found leaves through the return.
    missingId: {
      id = R.id.containerSocialItems;
      View containerSocialItems = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialItems == null) {
        break missingId;
      }
      // The found view is handed to the included layout's bind, and the result, not the view, is
      // what gets stored.
      TemplateSocialItemsBinding binding_containerSocialItems = TemplateSocialItemsBinding.bind(containerSocialItems);

      // The cast happens after only the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining children are checked.
      ConstraintLayout contentLogin = (ConstraintLayout) rootView;

      id = R.id.imageBackgroundLoging;
      ImageView imageBackgroundLoging = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundLoging == null) {
        break missingId;
      }

      id = R.id.login;
      ScrollView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.normalLoging;
      ScrollView normalLoging = ViewBindings.findChildViewById(rootView, id);
      if (normalLoging == null) {
        break missingId;
      }

      id = R.id.password;
      EditTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.recoverPasswordLabel;
      LabelView recoverPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordLabel == null) {
        break missingId;
      }

      // The id constant is R.id.sign_in_email while the field is signInEmail. The other
      // underscored ids below are turned into field names the same way, which matters when
      // searching the layout for a field.
      id = R.id.sign_in_email;
      ButtonView signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_facebook;
      ButtonView signInFacebook = ViewBindings.findChildViewById(rootView, id);
      if (signInFacebook == null) {
        break missingId;
      }

      id = R.id.sign_in_HuaweiID;
      ButtonView signInHuaweiID = ViewBindings.findChildViewById(rootView, id);
      if (signInHuaweiID == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      ButtonView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sing_in_apple;
      ButtonView singInApple = ViewBindings.findChildViewById(rootView, id);
      if (singInApple == null) {
        break missingId;
      }

      id = R.id.sing_in_google;
      ButtonView singInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (singInGoogle == null) {
        break missingId;
      }

      id = R.id.skiploging;
      TextView skiploging = ViewBindings.findChildViewById(rootView, id);
      if (skiploging == null) {
        break missingId;
      }

      id = R.id.toolbar_login;
      View toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }
      // The toolbar is bound like the social container: its outer view is found here, and its
      // inner views are reached through ToolbarBinding.
      ToolbarBinding binding_toolbarLogin = ToolbarBinding.bind(toolbarLogin);

      id = R.id.username;
      EditTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same object already held in
      // contentLogin, so both fields point at one view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_containerSocialItems,
          contentLogin, imageBackgroundLoging, login, loginButton, normalLoging, password,
          recoverPasswordLabel, signInEmail, signInFacebook, signInHuaweiID, signUpButton,
          singInApple, singInGoogle, skiploging, binding_toolbarLogin, username);
    }
    // Runs only after a break. For example, if password is absent, id is R.id.password, and
    // recoverPasswordLabel through username are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
