/*
 * Binds the recommended_view layout, whose ConstraintLayout root holds a header container, a user
 * code row with its text, a recommendation list, an empty-message Group, several TextViews, an
 * icon and a Guideline. The inflate overloads create the tree and call bind. bind resolves all
 * eleven children by id before building the binding, and the first one not found stops binding
 * with a NullPointerException. Every reference is final, so binding a different inflated tree
 * requires a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class RecommendedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from codeUserTxt. Lookups search whole subtrees, so the text view is found
   * even if it sits inside this row.
   */
  @NonNull
  public final LinearLayout codeUser;

  @NonNull
  public final TextView codeUserTxt;

  @NonNull
  public final LinearLayout containerHeader;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references by id, so this one
   * field can show or hide those views together.
   */
  @NonNull
  public final Group groupRecommendEmptyMessage;

  @NonNull
  public final ImageView icAdmin;

  @NonNull
  public final TextView messageRecommend;

  /**
   * Required like any other child, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline percent05;

  /**
   * No adapter is attached here; the binding only exposes the list view.
   */
  @NonNull
  public final RecyclerView rcvListRecommend;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView titleRecommend;

  @NonNull
  public final TextView titleSection;

  /**
   * Parameter order must match the argument order in bind, because all but the root share types;
   * swapping two TextView arguments would compile and silently misassign fields.
   */
  private RecommendedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout codeUser, @NonNull TextView codeUserTxt,
      @NonNull LinearLayout containerHeader, @NonNull Group groupRecommendEmptyMessage,
      @NonNull ImageView icAdmin, @NonNull TextView messageRecommend, @NonNull Guideline percent05,
      @NonNull RecyclerView rcvListRecommend, @NonNull TextView textView11,
      @NonNull TextView titleRecommend, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.codeUser = codeUser;
    this.codeUserTxt = codeUserTxt;
    this.containerHeader = containerHeader;
    this.groupRecommendEmptyMessage = groupRecommendEmptyMessage;
    this.icAdmin = icAdmin;
    this.messageRecommend = messageRecommend;
    this.percent05 = percent05;
    this.rcvListRecommend = rcvListRecommend;
    this.textView11 = textView11;
    this.titleRecommend = titleRecommend;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Adding to the parent happens
    // below, so bind gets the inflated ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.recommended_view, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookup order here sets which id appears in the error: for example, if both code_user
      // and title_section are absent, code_user is reported.
      id = R.id.code_user;
      LinearLayout codeUser = ViewBindings.findChildViewById(rootView, id);
      if (codeUser == null) {
        break missingId;
      }

      id = R.id.code_user_txt;
      TextView codeUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeUserTxt == null) {
        break missingId;
      }

      id = R.id.container_header;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.group_recommend_empty_message;
      // A Group is a view class in its own right, so it is located like any other child; a view of
      // another class with this id throws ClassCastException on assignment.
      Group groupRecommendEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendEmptyMessage == null) {
        break missingId;
      }

      id = R.id.ic_admin;
      ImageView icAdmin = ViewBindings.findChildViewById(rootView, id);
      if (icAdmin == null) {
        break missingId;
      }

      id = R.id.message_recommend;
      TextView messageRecommend = ViewBindings.findChildViewById(rootView, id);
      if (messageRecommend == null) {
        break missingId;
      }

      id = R.id.percent_05;
      Guideline percent05 = ViewBindings.findChildViewById(rootView, id);
      if (percent05 == null) {
        break missingId;
      }

      id = R.id.rcv_list_recommend;
      RecyclerView rcvListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvListRecommend == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.title_recommend;
      TextView titleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommend == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // eleven lookups pass.
      return new RecommendedViewBinding((ConstraintLayout) rootView, codeUser, codeUserTxt,
          containerHeader, groupRecommendEmptyMessage, icAdmin, messageRecommend, percent05,
          rcvListRecommend, textView11, titleRecommend, titleSection);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
