/*
 * Looks up the children of the navigation_drawer_header layout once and holds them in public final
 * fields: two LabelViews, two ImageViews, a LinearLayout and a RelativeLayout. Both inflate
 * overloads lead to bind, which checks each required child in a fixed order and throws on the
 * first one it cannot find. Nothing is stored until every lookup succeeds. The root also serves as
 * navigationDrawerAccountView, so those two fields always refer to the same PercentRelativeLayout.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  /**
   * Same object as navigationDrawerAccountView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout navigationDrawerAccountInformation;

  @NonNull
  public final LabelView navigationDrawerAccountInformationDisplayName;

  @NonNull
  public final LabelView navigationDrawerAccountInformationEmail;

  @NonNull
  public final RelativeLayout navigationDrawerAccountSection;

  @NonNull
  public final PercentRelativeLayout navigationDrawerAccountView;

  @NonNull
  public final ImageView navigationDrawerUserAccountPictureCover;

  @NonNull
  public final ImageView navigationDrawerUserAccountPictureProfile;

  private NavigationDrawerHeaderBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout navigationDrawerAccountInformation,
      @NonNull LabelView navigationDrawerAccountInformationDisplayName,
      @NonNull LabelView navigationDrawerAccountInformationEmail,
      @NonNull RelativeLayout navigationDrawerAccountSection,
      @NonNull PercentRelativeLayout navigationDrawerAccountView,
      @NonNull ImageView navigationDrawerUserAccountPictureCover,
      @NonNull ImageView navigationDrawerUserAccountPictureProfile) {
    this.rootView = rootView;
    this.navigationDrawerAccountInformation = navigationDrawerAccountInformation;
    this.navigationDrawerAccountInformationDisplayName = navigationDrawerAccountInformationDisplayName;
    this.navigationDrawerAccountInformationEmail = navigationDrawerAccountInformationEmail;
    this.navigationDrawerAccountSection = navigationDrawerAccountSection;
    this.navigationDrawerAccountView = navigationDrawerAccountView;
    this.navigationDrawerUserAccountPictureCover = navigationDrawerUserAccountPictureCover;
    this.navigationDrawerUserAccountPictureProfile = navigationDrawerUserAccountPictureProfile;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it,
    // while the explicit addView below does the attaching; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup that misses breaks out of this labelled block to the throw below; only a full
    // pass reaches the constructor.
    missingId: {
      id = R.id.navigation_drawer_account_information;
      LinearLayout navigationDrawerAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountInformation == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_account_information_display_name;
      LabelView navigationDrawerAccountInformationDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountInformationDisplayName == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_account_information_email;
      LabelView navigationDrawerAccountInformationEmail = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountInformationEmail == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_account_section;
      RelativeLayout navigationDrawerAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountSection == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes this field. The cast runs after four lookups, so a
      // root of another type with those four children present throws ClassCastException at this
      // line, while a missing earlier child throws the NullPointerException first.
      PercentRelativeLayout navigationDrawerAccountView = (PercentRelativeLayout) rootView;

      id = R.id.navigation_drawer_user_account_picture_cover;
      ImageView navigationDrawerUserAccountPictureCover = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerUserAccountPictureCover == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_user_account_picture_profile;
      ImageView navigationDrawerUserAccountPictureProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerUserAccountPictureProfile == null) {
        break missingId;
      }

      return new NavigationDrawerHeaderBinding((PercentRelativeLayout) rootView,
          navigationDrawerAccountInformation, navigationDrawerAccountInformationDisplayName,
          navigationDrawerAccountInformationEmail, navigationDrawerAccountSection,
          navigationDrawerAccountView, navigationDrawerUserAccountPictureCover,
          navigationDrawerUserAccountPictureProfile);
    }
    // Example: if the email view is absent, id still holds
    // R.id.navigation_drawer_account_information_email from just before the break, and
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
