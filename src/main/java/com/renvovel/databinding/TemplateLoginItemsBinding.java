/*
 * Binds three image buttons that are inflated straight into a parent the caller supplies. inflate
 * adds the layout's views to parent and then binds against parent itself, so the binding's root is
 * that parent and not a new view. bind looks up each button by id and throws, naming the first one
 * that is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class TemplateLoginItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton loginFacebookButton;

  @NonNull
  public final ImageButton loginGoogleButton;

  @NonNull
  public final ImageButton loginTwitterButton;

  private TemplateLoginItemsBinding(@NonNull View rootView,
      @NonNull ImageButton loginFacebookButton, @NonNull ImageButton loginGoogleButton,
      @NonNull ImageButton loginTwitterButton) {
    this.rootView = rootView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.loginTwitterButton = loginTwitterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLoginItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added to it and the lookups in bind run
    // against it. A null parent is rejected here with a NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // can find them by searching parent.
    inflater.inflate(R.layout.template_login_items, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateLoginItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The buttons are checked in the order facebook, google, twitter. The first null ends the
    // block with id set to that button's resource id.
    missingId: {
      id = R.id.loginFacebookButton;
      ImageButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.loginGoogleButton;
      ImageButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.loginTwitterButton;
      ImageButton loginTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginTwitterButton == null) {
        break missingId;
      }

      return new TemplateLoginItemsBinding(rootView, loginFacebookButton, loginGoogleButton,
          loginTwitterButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
