/*
 * Binds the activity_signup layout, a LinearLayout root, to nineteen typed child views. inflate
 * creates the tree and passes its root to bind. bind fetches each child by ID in a fixed order
 * into a local, and calls the private constructor with them and the root only when all nineteen
 * lookups return non-null. On the first null lookup it leaves the labelled block and throws a
 * NullPointerException carrying that ID's resource name, so bind never returns a partly filled
 * binding.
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
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptContainer;

  @NonNull
  public final CheckBoxView chefAccept;

  @NonNull
  public final LabelView chefAcceptLabel;

  @NonNull
  public final EditTextView chefEmail;

  @NonNull
  public final EditTextView chefLastname;

  @NonNull
  public final EditTextView chefName;

  @NonNull
  public final CheckBoxView chefNews;

  @NonNull
  public final EditTextView chefPassworConfirm;

  @NonNull
  public final EditTextView chefPassword;

  @NonNull
  public final LinearLayout passwordsContainer;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final LabelView signupChangePasswordSeparator;

  @NonNull
  public final LabelView signupGeneralSeparator;

  /**
   * Field names follow the ID with underscores turned into camel case, e.g.
   * R.id.signup_general_separator_no becomes signupGeneralSeparatorNo. IDs already in camel case,
   * such as chefPassworConfirm, keep their spelling.
   */
  @NonNull
  public final LabelView signupGeneralSeparatorNo;

  @NonNull
  public final LinearLayout signupLabelCompleteProfile;

  @NonNull
  public final LabelView signupLabelSocialItems;

  @NonNull
  public final LabelView signupSetEditable;

  @NonNull
  public final LinearLayout space;

  /**
   * Declared as plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptContainer, @NonNull CheckBoxView chefAccept,
      @NonNull LabelView chefAcceptLabel, @NonNull EditTextView chefEmail,
      @NonNull EditTextView chefLastname, @NonNull EditTextView chefName,
      @NonNull CheckBoxView chefNews, @NonNull EditTextView chefPassworConfirm,
      @NonNull EditTextView chefPassword, @NonNull LinearLayout passwordsContainer,
      @NonNull ButtonView sendButton, @NonNull LabelView signupChangePasswordSeparator,
      @NonNull LabelView signupGeneralSeparator, @NonNull LabelView signupGeneralSeparatorNo,
      @NonNull LinearLayout signupLabelCompleteProfile, @NonNull LabelView signupLabelSocialItems,
      @NonNull LabelView signupSetEditable, @NonNull LinearLayout space,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.acceptContainer = acceptContainer;
    this.chefAccept = chefAccept;
    this.chefAcceptLabel = chefAcceptLabel;
    this.chefEmail = chefEmail;
    this.chefLastname = chefLastname;
    this.chefName = chefName;
    this.chefNews = chefNews;
    this.chefPassworConfirm = chefPassworConfirm;
    this.chefPassword = chefPassword;
    this.passwordsContainer = passwordsContainer;
    this.sendButton = sendButton;
    this.signupChangePasswordSeparator = signupChangePasswordSeparator;
    this.signupGeneralSeparator = signupGeneralSeparator;
    this.signupGeneralSeparatorNo = signupGeneralSeparatorNo;
    this.signupLabelCompleteProfile = signupLabelCompleteProfile;
    this.signupLabelSocialItems = signupLabelSocialItems;
    this.signupSetEditable = signupSetEditable;
    this.space = space;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, which bind requires;
    // parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so calling with attachToParent true and a null parent
      // throws at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the failing view.
    // For example, if chefEmail is absent, bind leaves after four lookups with id equal to
    // R.id.chefEmail.
    missingId: {
      id = R.id.acceptContainer;
      // findChildViewById searches only the children of rootView. Its generic result is cast to
      // LinearLayout on assignment, so a view of another type under this ID throws
      // ClassCastException instead of yielding null.
      LinearLayout acceptContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptContainer == null) {
        break missingId;
      }

      id = R.id.chefAccept;
      CheckBoxView chefAccept = ViewBindings.findChildViewById(rootView, id);
      if (chefAccept == null) {
        break missingId;
      }

      id = R.id.chefAcceptLabel;
      LabelView chefAcceptLabel = ViewBindings.findChildViewById(rootView, id);
      if (chefAcceptLabel == null) {
        break missingId;
      }

      id = R.id.chefEmail;
      EditTextView chefEmail = ViewBindings.findChildViewById(rootView, id);
      if (chefEmail == null) {
        break missingId;
      }

      id = R.id.chefLastname;
      EditTextView chefLastname = ViewBindings.findChildViewById(rootView, id);
      if (chefLastname == null) {
        break missingId;
      }

      id = R.id.chefName;
      EditTextView chefName = ViewBindings.findChildViewById(rootView, id);
      if (chefName == null) {
        break missingId;
      }

      id = R.id.chefNews;
      CheckBoxView chefNews = ViewBindings.findChildViewById(rootView, id);
      if (chefNews == null) {
        break missingId;
      }

      id = R.id.chefPassworConfirm;
      EditTextView chefPassworConfirm = ViewBindings.findChildViewById(rootView, id);
      if (chefPassworConfirm == null) {
        break missingId;
      }

      id = R.id.chefPassword;
      EditTextView chefPassword = ViewBindings.findChildViewById(rootView, id);
      if (chefPassword == null) {
        break missingId;
      }

      id = R.id.passwordsContainer;
      LinearLayout passwordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordsContainer == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The order of these steps decides which view is reported when several are missing, since
      // only the first failure is named.
      id = R.id.signup_change_password_separator;
      LabelView signupChangePasswordSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signupChangePasswordSeparator == null) {
        break missingId;
      }

      id = R.id.signup_general_separator;
      LabelView signupGeneralSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signupGeneralSeparator == null) {
        break missingId;
      }

      id = R.id.signup_general_separator_no;
      LabelView signupGeneralSeparatorNo = ViewBindings.findChildViewById(rootView, id);
      if (signupGeneralSeparatorNo == null) {
        break missingId;
      }

      id = R.id.signup_label_complete_profile;
      LinearLayout signupLabelCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (signupLabelCompleteProfile == null) {
        break missingId;
      }

      id = R.id.signupLabelSocialItems;
      LabelView signupLabelSocialItems = ViewBindings.findChildViewById(rootView, id);
      if (signupLabelSocialItems == null) {
        break missingId;
      }

      id = R.id.signup_set_editable;
      LabelView signupSetEditable = ViewBindings.findChildViewById(rootView, id);
      if (signupSetEditable == null) {
        break missingId;
      }

      id = R.id.space;
      LinearLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Adjacent parameters of the
      // same type, such as the EditTextView or LabelView ones, would still compile if swapped but
      // would bind the wrong views.
      return new ActivitySignupBinding((LinearLayout) rootView, acceptContainer, chefAccept,
          chefAcceptLabel, chefEmail, chefLastname, chefName, chefNews, chefPassworConfirm,
          chefPassword, passwordsContainer, sendButton, signupChangePasswordSeparator,
          signupGeneralSeparator, signupGeneralSeparatorNo, signupLabelCompleteProfile,
          signupLabelSocialItems, signupSetEditable, space, viewSeparator);
    }
    // Reached only through a break; resolving the resource name here gives a readable ID in the
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
