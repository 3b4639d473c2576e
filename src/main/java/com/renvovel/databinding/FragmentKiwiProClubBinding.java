/*
 * Holds typed references to every view in the fragment_kiwi_pro_club layout so callers can use
 * them without repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds each required child by id, wraps the four included sub-layouts in their own
 * binding objects, and then calls the private constructor. A binding therefore exists only when
 * every listed view was found. The first absent view ends binding with a NullPointerException that
 * names its resource id.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentKiwiProClubBinding implements ViewBinding {
  /**
   * The private root and the public animator field hold the same ViewAnimator object, because bind
   * passes the root for both arguments.
   */
  @NonNull
  private final ViewAnimator rootView;

  /**
   * This is the root view itself cast to ViewAnimator, not a child looked up by id.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ImageView backgroundClubKiwi;

  @NonNull
  public final TextView clubStepOne;

  @NonNull
  public final TextView clubStepTree;

  @NonNull
  public final TextView clubStepTwo;

  @NonNull
  public final TextView codeUser;

  @NonNull
  public final LinearLayout containerCodeUser;

  @NonNull
  public final LinearLayout containerHeader;

  /**
   * emptyLayout, headerMember, notLoggedView and recommendedView are binding objects for included
   * sub-layouts, so their inner views are reached through these objects rather than through fields
   * here.
   */
  @NonNull
  public final FragmentEmptyBinding emptyLayout;

  /**
   * Both Group fields are ConstraintLayout Groups, so a visibility change on one applies to all of
   * the views it references.
   */
  @NonNull
  public final Group firstGroupContentHeader;

  @NonNull
  public final Group groupTitleLevels;

  @NonNull
  public final ConstraintLayout headerImage;

  @NonNull
  public final HeaderMemberBinding headerMember;

  @NonNull
  public final ImageView icAdmin;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView levelsPro;

  @NonNull
  public final ProclubNoMemberBinding notLoggedView;

  @NonNull
  public final LinearLayout overlappingProgressBar;

  @NonNull
  public final Guideline percent05;

  @NonNull
  public final RecommendedViewBinding recommendedView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleClub;

  @NonNull
  public final TextView subtitleLevels;

  @NonNull
  public final TextView titleLevels;

  @NonNull
  public final TextView titleSection;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup has returned a non-null view; none of these fields is ever null.
   */
  private FragmentKiwiProClubBinding(@NonNull ViewAnimator rootView, @NonNull ViewAnimator animator,
      @NonNull ImageView backgroundClubKiwi, @NonNull TextView clubStepOne,
      @NonNull TextView clubStepTree, @NonNull TextView clubStepTwo, @NonNull TextView codeUser,
      @NonNull LinearLayout containerCodeUser, @NonNull LinearLayout containerHeader,
      @NonNull FragmentEmptyBinding emptyLayout, @NonNull Group firstGroupContentHeader,
      @NonNull Group groupTitleLevels, @NonNull ConstraintLayout headerImage,
      @NonNull HeaderMemberBinding headerMember, @NonNull ImageView icAdmin,
      @NonNull ImageView imageEmpty, @NonNull RecyclerView levelsPro,
      @NonNull ProclubNoMemberBinding notLoggedView, @NonNull LinearLayout overlappingProgressBar,
      @NonNull Guideline percent05, @NonNull RecommendedViewBinding recommendedView,
      @NonNull TextView subtitle, @NonNull TextView subtitleClub, @NonNull TextView subtitleLevels,
      @NonNull TextView titleLevels, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.animator = animator;
    this.backgroundClubKiwi = backgroundClubKiwi;
    this.clubStepOne = clubStepOne;
    this.clubStepTree = clubStepTree;
    this.clubStepTwo = clubStepTwo;
    this.codeUser = codeUser;
    this.containerCodeUser = containerCodeUser;
    this.containerHeader = containerHeader;
    this.emptyLayout = emptyLayout;
    this.firstGroupContentHeader = firstGroupContentHeader;
    this.groupTitleLevels = groupTitleLevels;
    this.headerImage = headerImage;
    this.headerMember = headerMember;
    this.icAdmin = icAdmin;
    this.imageEmpty = imageEmpty;
    this.levelsPro = levelsPro;
    this.notLoggedView = notLoggedView;
    this.overlappingProgressBar = overlappingProgressBar;
    this.percent05 = percent05;
    this.recommendedView = recommendedView;
    this.subtitle = subtitle;
    this.subtitleClub = subtitleClub;
    this.subtitleLevels = subtitleLevels;
    this.titleLevels = titleLevels;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from the root's layout_
   * attributes, so the root has none until a caller adds it to a container.
   */
  @NonNull
  public static FragmentKiwiProClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiwiProClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below; the parent is
    // still passed so the root's LayoutParams are built for it. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_kiwi_pro_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiwiProClubBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ViewAnimator fails with
    // ClassCastException rather than the missing-view error.
    ViewAnimator rootView_ = (ViewAnimator) rootView;

    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups run in the order written, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.background_club_kiwi;
      // findChildViewById returns null when no matching view exists under the root; the root
      // itself is not matched.
      ImageView backgroundClubKiwi = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClubKiwi == null) {
        break missingId;
      }

      id = R.id.club_step_one;
      TextView clubStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clubStepOne == null) {
        break missingId;
      }

      id = R.id.club_step_tree;
      TextView clubStepTree = ViewBindings.findChildViewById(rootView, id);
      if (clubStepTree == null) {
        break missingId;
      }

      id = R.id.club_step_two;
      TextView clubStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clubStepTwo == null) {
        break missingId;
      }

      id = R.id.code_user;
      TextView codeUser = ViewBindings.findChildViewById(rootView, id);
      if (codeUser == null) {
        break missingId;
      }

      id = R.id.container_code_user;
      LinearLayout containerCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (containerCodeUser == null) {
        break missingId;
      }

      id = R.id.container_header;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // An included layout is first found as a plain View and then wrapped by its own binding's
      // bind; if that call throws, the exception leaves this method unchanged instead of reaching
      // the throw below.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      FragmentEmptyBinding binding_emptyLayout = FragmentEmptyBinding.bind(emptyLayout);

      id = R.id.first_group_content_header;
      Group firstGroupContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupContentHeader == null) {
        break missingId;
      }

      id = R.id.group_title_levels;
      Group groupTitleLevels = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleLevels == null) {
        break missingId;
      }

      id = R.id.header_image;
      ConstraintLayout headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_member;
      View headerMember = ViewBindings.findChildViewById(rootView, id);
      if (headerMember == null) {
        break missingId;
      }
      HeaderMemberBinding binding_headerMember = HeaderMemberBinding.bind(headerMember);

      id = R.id.ic_admin;
      ImageView icAdmin = ViewBindings.findChildViewById(rootView, id);
      if (icAdmin == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.levels_pro;
      RecyclerView levelsPro = ViewBindings.findChildViewById(rootView, id);
      if (levelsPro == null) {
        break missingId;
      }

      id = R.id.not_logged_view;
      View notLoggedView = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedView == null) {
        break missingId;
      }
      ProclubNoMemberBinding binding_notLoggedView = ProclubNoMemberBinding.bind(notLoggedView);

      id = R.id.overlapping_progress_bar;
      LinearLayout overlappingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (overlappingProgressBar == null) {
        break missingId;
      }

      id = R.id.percent_05;
      Guideline percent05 = ViewBindings.findChildViewById(rootView, id);
      if (percent05 == null) {
        break missingId;
      }

      id = R.id.recommended_view;
      View recommendedView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedView == null) {
        break missingId;
      }
      RecommendedViewBinding binding_recommendedView = RecommendedViewBinding.bind(recommendedView);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_club;
      TextView subtitleClub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleClub == null) {
        break missingId;
      }

      id = R.id.subtitle_levels;
      TextView subtitleLevels = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLevels == null) {
        break missingId;
      }

      id = R.id.title_levels;
      TextView titleLevels = ViewBindings.findChildViewById(rootView, id);
      if (titleLevels == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the animator field, which
      // is why getRoot and animator return the same object.
      return new FragmentKiwiProClubBinding((ViewAnimator) rootView, rootView_, backgroundClubKiwi,
          clubStepOne, clubStepTree, clubStepTwo, codeUser, containerCodeUser, containerHeader,
          binding_emptyLayout, firstGroupContentHeader, groupTitleLevels, headerImage,
          binding_headerMember, icAdmin, imageEmpty, levelsPro, binding_notLoggedView,
          overlappingProgressBar, percent05, binding_recommendedView, subtitle, subtitleClub,
          subtitleLevels, titleLevels, titleSection);
    }
    // Example: if club_step_tree is absent, the first five lookups succeed, the sixth breaks with
    // id set to R.id.club_step_tree, and getResourceName turns that id into a
    // "package:id/club_step_tree" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
