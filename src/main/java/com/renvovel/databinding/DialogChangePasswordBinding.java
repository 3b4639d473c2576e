/*
 * Binds the dialog_change_password layout, a LinearLayout root with three EditText children, to
 * typed fields. inflate creates the tree and bind resolves each child by id, then builds the
 * instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming its id instead of returning a partial binding.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its id, R.id.VerificationCode, unlike the other two
   * fields.
   */
  @NonNull
  public final EditText VerificationCode;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final EditText newPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText VerificationCode, @NonNull EditText confirmNewPassword,
      @NonNull EditText newPassword) {
    this.rootView = rootView;
    this.VerificationCode = VerificationCode;
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order: VerificationCode, then confirmNewPassword, then newPassword; the
      // first null one decides the id in the exception.
      id = R.id.VerificationCode;
      EditText VerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (VerificationCode == null) {
        break missingId;
      }

      id = R.id.confirmNewPassword;
      EditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // All three fields are non-null at this point; the cast fails with ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, VerificationCode,
          confirmNewPassword, newPassword);
    }
    // id holds the value set just before the break that led here, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
