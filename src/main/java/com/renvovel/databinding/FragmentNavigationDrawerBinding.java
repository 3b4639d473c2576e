/*
 * Exposes the navigation drawer layout's toolbar, account section, login control and list as typed
 * final fields, so callers skip manual view lookups. inflate builds
 * R.layout.fragment_navigation_drawer and passes its root to bind. bind resolves each child ID in
 * a fixed order and throws NullPointerException with the resource name of the first one it cannot
 * find. The root must be a ConstraintLayout and is exposed twice, through getRoot and
 * mainActivityNavigationDrawerRootLayout.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to ConstraintLayout, so a layout with
   * another top-level class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar actionToolbar;

  @NonNull
  public final ImageView isPro;

  @NonNull
  public final ButtonView loginButton;

  /**
   * This is the same object as rootView; bind sets it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainActivityNavigationDrawerRootLayout;

  @NonNull
  public final LabelView navigationDrawerAccountInformationDisplayName;

  @NonNull
  public final LabelView navigationDrawerAccountInformationEmail;

  @NonNull
  public final ConstraintLayout navigationDrawerAccountSection;

  @NonNull
  public final PercentRelativeLayout navigationDrawerAccountView;

  @NonNull
  public final ImageView navigationDrawerUserAccountPictureCover;

  @NonNull
  public final ImageView navigationDrawerUserAccountPictureProfile;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class under the separatorShadow ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View separatorShadow;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup returned non-null.
   */
  private FragmentNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar actionToolbar, @NonNull ImageView isPro, @NonNull ButtonView loginButton,
      @NonNull ConstraintLayout mainActivityNavigationDrawerRootLayout,
      @NonNull LabelView navigationDrawerAccountInformationDisplayName,
      @NonNull LabelView navigationDrawerAccountInformationEmail,
      @NonNull ConstraintLayout navigationDrawerAccountSection,
      @NonNull PercentRelativeLayout navigationDrawerAccountView,
      @NonNull ImageView navigationDrawerUserAccountPictureCover,
      @NonNull ImageView navigationDrawerUserAccountPictureProfile,
      @NonNull RecyclerView recyclerView, @NonNull View separatorShadow) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.isPro = isPro;
    this.loginButton = loginButton;
    this.mainActivityNavigationDrawerRootLayout = mainActivityNavigationDrawerRootLayout;
    this.navigationDrawerAccountInformationDisplayName = navigationDrawerAccountInformationDisplayName;
    this.navigationDrawerAccountInformationEmail = navigationDrawerAccountInformationEmail;
    this.navigationDrawerAccountSection = navigationDrawerAccountSection;
    this.navigationDrawerAccountView = navigationDrawerAccountView;
    this.navigationDrawerUserAccountPictureCover = navigationDrawerUserAccountPictureCover;
    this.navigationDrawerUserAccountPictureProfile = navigationDrawerUserAccountPictureProfile;
    this.recyclerView = recyclerView;
    this.separatorShadow = separatorShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout parameters. addView then
    // attaches the view, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each null check breaks out of this block, skipping the remaining lookups. For example, if
    // actionToolbar, isPro and loginButton are found but the display-name label is not, id stays
    // at R.id.navigation_drawer_account_information_display_name and the later views are never
    // searched.
    missingId: {
      id = R.id.actionToolbar;
      Toolbar actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }

      id = R.id.isPro;
      ImageView isPro = ViewBindings.findChildViewById(rootView, id);
      if (isPro == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // The cast to ButtonView happens on assignment, so a view of another class under loginButton
      // throws ClassCastException instead of the missing-view exception.
      ButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Taken from the root between the lookups. It needs no null check because rootView is
      // declared @NonNull, but the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainActivityNavigationDrawerRootLayout = (ConstraintLayout) rootView;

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
      ConstraintLayout navigationDrawerAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountSection == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_account_view;
      PercentRelativeLayout navigationDrawerAccountView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerAccountView == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorShadow;
      View separatorShadow = ViewBindings.findChildViewById(rootView, id);
      if (separatorShadow == null) {
        break missingId;
      }

      return new FragmentNavigationDrawerBinding((ConstraintLayout) rootView, actionToolbar, isPro,
          loginButton, mainActivityNavigationDrawerRootLayout,
          navigationDrawerAccountInformationDisplayName, navigationDrawerAccountInformationEmail,
          navigationDrawerAccountSection, navigationDrawerAccountView,
          navigationDrawerUserAccountPictureCover, navigationDrawerUserAccountPictureProfile,
          recyclerView, separatorShadow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
