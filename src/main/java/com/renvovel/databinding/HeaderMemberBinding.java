/*
 * Binds header_member, whose root is a ConstraintLayout, to twelve required descendants: five
 * TextViews, three plain Views, a constraint Group, an ImageView and two LinearLayouts. Each field
 * name is its id with underscores removed and the next letter capitalised, so the layout's
 * snake_case ids map to camelCase fields. bind resolves them in a fixed order and throws a
 * NullPointerException naming the first missing id. inflate only builds the tree and delegates to
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class HeaderMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the id Learn_about; the id's leading capital is kept, so this field starts
   * upper-case.
   */
  @NonNull
  public final TextView LearnAbout;

  @NonNull
  public final TextView detailUserPoints;

  /**
   * Typed as a plain View, so any view class carrying the id divider_gray satisfies the lookup;
   * the same holds for spacerLeft and spacerRight.
   */
  @NonNull
  public final View dividerGray;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so it is found by id like the others,
   * and its absence also aborts bind.
   */
  @NonNull
  public final Group groupOnLevel;

  @NonNull
  public final ImageView icLabelPro;

  @NonNull
  public final TextView labelLevelClub;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout nameUser;

  @NonNull
  public final TextView nameUserTxt;

  @NonNull
  public final View spacerLeft;

  @NonNull
  public final View spacerRight;

  @NonNull
  public final TextView textSeeList;

  /**
   * Stores the root and the twelve views without checks; bind has already proven each one
   * non-null.
   */
  private HeaderMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView LearnAbout,
      @NonNull TextView detailUserPoints, @NonNull View dividerGray, @NonNull Group groupOnLevel,
      @NonNull ImageView icLabelPro, @NonNull TextView labelLevelClub,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout nameUser,
      @NonNull TextView nameUserTxt, @NonNull View spacerLeft, @NonNull View spacerRight,
      @NonNull TextView textSeeList) {
    this.rootView = rootView;
    this.LearnAbout = LearnAbout;
    this.detailUserPoints = detailUserPoints;
    this.dividerGray = dividerGray;
    this.groupOnLevel = groupOnLevel;
    this.icLabelPro = icLabelPro;
    this.labelLevelClub = labelLevelClub;
    this.linearLayout9 = linearLayout9;
    this.nameUser = nameUser;
    this.nameUserTxt = nameUserTxt;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
    this.textSeeList = textSeeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The explicit addView attaches it and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order with id set first, so after a break id is the first required view
    // not found. For example, with name_user and spacer_left both absent, it is name_user.
    missingId: {
      // Id names differ from field names by the underscore conversion, so searching the layout by
      // field name will not find them.
      id = R.id.Learn_about;
      TextView LearnAbout = ViewBindings.findChildViewById(rootView, id);
      if (LearnAbout == null) {
        break missingId;
      }

      id = R.id.detail_user_points;
      TextView detailUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (detailUserPoints == null) {
        break missingId;
      }

      id = R.id.divider_gray;
      View dividerGray = ViewBindings.findChildViewById(rootView, id);
      if (dividerGray == null) {
        break missingId;
      }

      id = R.id.group_on_level;
      Group groupOnLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupOnLevel == null) {
        break missingId;
      }

      id = R.id.ic_label_pro;
      ImageView icLabelPro = ViewBindings.findChildViewById(rootView, id);
      if (icLabelPro == null) {
        break missingId;
      }

      id = R.id.label_level_club;
      TextView labelLevelClub = ViewBindings.findChildViewById(rootView, id);
      if (labelLevelClub == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.name_user;
      LinearLayout nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.name_user_txt;
      TextView nameUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameUserTxt == null) {
        break missingId;
      }

      id = R.id.spacer_left;
      View spacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacerLeft == null) {
        break missingId;
      }

      id = R.id.spacer_right;
      View spacerRight = ViewBindings.findChildViewById(rootView, id);
      if (spacerRight == null) {
        break missingId;
      }

      id = R.id.text_see_list;
      TextView textSeeList = ViewBindings.findChildViewById(rootView, id);
      if (textSeeList == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups, so a wrong root type surfaces as
      // ClassCastException only in a layout that has every id.
      return new HeaderMemberBinding((ConstraintLayout) rootView, LearnAbout, detailUserPoints,
          dividerGray, groupOnLevel, icLabelPro, labelLevelClub, linearLayout9, nameUser,
          nameUserTxt, spacerLeft, spacerRight, textSeeList);
    }
    // Reached only through a break; the message gives the full resource name of the missing view,
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
