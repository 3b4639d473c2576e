/*
 * Holds typed references to the proclub_no_member layout's NestedScrollView root and twenty-three
 * of its descendants, including text views, images, containers, a RecyclerView and two
 * ConstraintLayout helpers. Both inflate overloads build the view tree from the resource and pass
 * its root to bind. bind finds every descendant by ID in a fixed order and throws on the first one
 * that is absent, naming it. Each field is therefore non-null once a binding exists. The binding
 * only finds views; it sets no content, listeners or adapters.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding for {@link com.renvovel.R.layout#proclub_no_member}.
 */
public final class ProclubNoMemberBinding implements ViewBinding {

  /**
   * The scrolling container returned by getRoot; bind casts the received view to this type.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull
  public final ImageView backgroundClubKiwi;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView clubStepOne;

  @NonNull
  public final TextView clubStepTree;

  @NonNull
  public final TextView clubStepTwo;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final LinearLayout containerTitleNoLoged;

  /**
   * A ConstraintLayout Group is not drawn itself but controls the visibility of the views it
   * references; bind only requires it to exist.
   */
  @NonNull
  public final Group groupTitleLevels;

  @NonNull
  public final ConstraintLayout headerImage;

  @NonNull
  public final ImageView icAdmin;

  @NonNull
  public final ImageView icClub;

  /**
   * bind attaches neither an adapter nor a layout manager; the caller has to set both before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView levelsPro;

  @NonNull
  public final TextView onlyClub;

  /**
   * A Guideline only positions constrained siblings; like the Group, it is looked up by ID and
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline percent05;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleClubIsNotUser;

  @NonNull
  public final TextView subtitleClubIsNotUserEnd;

  @NonNull
  public final TextView subtitleLevels;

  @NonNull
  public final TextView textSeeVerificationButton;

  @NonNull
  public final TextView titleKiwiProWhat;

  @NonNull
  public final TextView titleLevels;

  @NonNull
  public final TextView titleSection;

  /**
   * Typed as a LinearLayout rather than a Button, so any click handling for it goes on this
   * container.
   */
  @NonNull
  public final LinearLayout verificationButton;

  /**
   * Private, so instances come only from bind, after each of the twenty-four arguments has been
   * checked non-null.
   */
  private ProclubNoMemberBinding(@NonNull final NestedScrollView rootView,
      @NonNull final ImageView backgroundClubKiwi, @NonNull final TextView brief,
      @NonNull final TextView clubStepOne, @NonNull final TextView clubStepTree,
      @NonNull final TextView clubStepTwo, @NonNull final LinearLayout containerHeader,
      @NonNull final LinearLayout containerTitleNoLoged, @NonNull final Group groupTitleLevels,
      @NonNull final ConstraintLayout headerImage, @NonNull final ImageView icAdmin,
      @NonNull final ImageView icClub, @NonNull final RecyclerView levelsPro,
      @NonNull final TextView onlyClub, @NonNull final Guideline percent05,
      @NonNull final TextView subtitle, @NonNull final TextView subtitleClubIsNotUser,
      @NonNull final TextView subtitleClubIsNotUserEnd, @NonNull final TextView subtitleLevels,
      @NonNull final TextView textSeeVerificationButton, @NonNull final TextView titleKiwiProWhat,
      @NonNull final TextView titleLevels, @NonNull final TextView titleSection,
      @NonNull final LinearLayout verificationButton) {
    this.rootView = rootView;
    this.backgroundClubKiwi = backgroundClubKiwi;
    this.brief = brief;
    this.clubStepOne = clubStepOne;
    this.clubStepTree = clubStepTree;
    this.clubStepTwo = clubStepTwo;
    this.containerHeader = containerHeader;
    this.containerTitleNoLoged = containerTitleNoLoged;
    this.groupTitleLevels = groupTitleLevels;
    this.headerImage = headerImage;
    this.icAdmin = icAdmin;
    this.icClub = icClub;
    this.levelsPro = levelsPro;
    this.onlyClub = onlyClub;
    this.percent05 = percent05;
    this.subtitle = subtitle;
    this.subtitleClubIsNotUser = subtitleClubIsNotUser;
    this.subtitleClubIsNotUserEnd = subtitleClubIsNotUserEnd;
    this.subtitleLevels = subtitleLevels;
    this.textSeeVerificationButton = textSeeVerificationButton;
    this.titleKiwiProWhat = titleKiwiProWhat;
    this.titleLevels = titleLevels;
    this.titleSection = titleSection;
    this.verificationButton = verificationButton;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProclubNoMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root from the layout's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProclubNoMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; when attachToParent is
    // true, parent must not be null because it is added by hand next.
    final View root = inflater.inflate(R.layout.proclub_no_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProclubNoMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so reaching the
    // constructor call proves all twenty-three views were found.
    missingId: {
      // id is reassigned before each lookup so that the error path after the block can report
      // exactly which ID was missing.
      id = R.id.background_club_kiwi;
      final ImageView backgroundClubKiwi = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClubKiwi == null) {
        break missingId;
      }

      id = R.id.brief;
      final TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.club_step_one;
      final TextView clubStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clubStepOne == null) {
        break missingId;
      }

      id = R.id.club_step_tree;
      final TextView clubStepTree = ViewBindings.findChildViewById(rootView, id);
      if (clubStepTree == null) {
        break missingId;
      }

      id = R.id.club_step_two;
      final TextView clubStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clubStepTwo == null) {
        break missingId;
      }

      id = R.id.container_header;
      final LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_title_no_loged;
      final LinearLayout containerTitleNoLoged = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleNoLoged == null) {
        break missingId;
      }

      // The lookup result is assigned to a Group variable, so the element with this ID must be a
      // Group, or bind throws ClassCastException.
      id = R.id.group_title_levels;
      final Group groupTitleLevels = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleLevels == null) {
        break missingId;
      }

      id = R.id.header_image;
      final ConstraintLayout headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ic_admin;
      final ImageView icAdmin = ViewBindings.findChildViewById(rootView, id);
      if (icAdmin == null) {
        break missingId;
      }

      id = R.id.ic_club;
      final ImageView icClub = ViewBindings.findChildViewById(rootView, id);
      if (icClub == null) {
        break missingId;
      }

      id = R.id.levels_pro;
      final RecyclerView levelsPro = ViewBindings.findChildViewById(rootView, id);
      if (levelsPro == null) {
        break missingId;
      }

      id = R.id.only_club;
      final TextView onlyClub = ViewBindings.findChildViewById(rootView, id);
      if (onlyClub == null) {
        break missingId;
      }

      id = R.id.percent_05;
      final Guideline percent05 = ViewBindings.findChildViewById(rootView, id);
      if (percent05 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_club_is_not_user;
      final TextView subtitleClubIsNotUser = ViewBindings.findChildViewById(rootView, id);
      if (subtitleClubIsNotUser == null) {
        break missingId;
      }

      id = R.id.subtitle_club_is_not_user_end;
      final TextView subtitleClubIsNotUserEnd = ViewBindings.findChildViewById(rootView, id);
      if (subtitleClubIsNotUserEnd == null) {
        break missingId;
      }

      id = R.id.subtitle_levels;
      final TextView subtitleLevels = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLevels == null) {
        break missingId;
      }

      id = R.id.text_see_verification_button;
      final TextView textSeeVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (textSeeVerificationButton == null) {
        break missingId;
      }

      // The resource ID keeps its mixed case while the field is titleKiwiProWhat; renaming the ID
      // in the layout means changing it here too.
      id = R.id.title_kiwiPro_what;
      final TextView titleKiwiProWhat = ViewBindings.findChildViewById(rootView, id);
      if (titleKiwiProWhat == null) {
        break missingId;
      }

      id = R.id.title_levels;
      final TextView titleLevels = ViewBindings.findChildViewById(rootView, id);
      if (titleLevels == null) {
        break missingId;
      }

      id = R.id.title_section;
      final TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.verification_button;
      final LinearLayout verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ProclubNoMemberBinding((NestedScrollView) rootView, backgroundClubKiwi, brief,
          clubStepOne, clubStepTree, clubStepTwo, containerHeader, containerTitleNoLoged,
          groupTitleLevels, headerImage, icAdmin, icClub, levelsPro, onlyClub, percent05, subtitle,
          subtitleClubIsNotUser, subtitleClubIsNotUserEnd, subtitleLevels, textSeeVerificationButton,
          titleKiwiProWhat, titleLevels, titleSection, verificationButton);
    }
    // If, say, ic_club were absent, every lookup before it would already have succeeded, and the
    // message would end with ":id/ic_club".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
