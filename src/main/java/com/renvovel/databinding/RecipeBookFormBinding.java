/*
 * Holds typed references to the views of the recipe_book_form layout: a ConstraintLayout root with
 * four EditText inputs, three TextViews and three Guidelines. Both inflate overloads build the
 * view tree and then call bind, and callers can also pass an already inflated root to bind
 * directly. bind resolves every child by id before the private constructor runs, so any instance
 * handed out has all ten children present; one absent child makes bind throw instead. The fields
 * are final and set once, so a binding describes one inflated tree only.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class RecipeBookFormBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText formEmail;

  @NonNull
  public final EditText formName;

  @NonNull
  public final EditText formPhone;

  @NonNull
  public final EditText formZipCode;

  @NonNull
  public final TextView labelDay;

  /**
   * A Guideline draws nothing, but it is still required: bind throws if it is missing.
   */
  @NonNull
  public final Guideline percent10;

  @NonNull
  public final Guideline percent40;

  @NonNull
  public final Guideline percent70;

  @NonNull
  public final TextView titleBirthdayDate;

  @NonNull
  public final TextView titleFormRecipeBook;

  private RecipeBookFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText formEmail,
      @NonNull EditText formName, @NonNull EditText formPhone, @NonNull EditText formZipCode,
      @NonNull TextView labelDay, @NonNull Guideline percent10, @NonNull Guideline percent40,
      @NonNull Guideline percent70, @NonNull TextView titleBirthdayDate,
      @NonNull TextView titleFormRecipeBook) {
    this.rootView = rootView;
    this.formEmail = formEmail;
    this.formName = formName;
    this.formPhone = formPhone;
    this.formZipCode = formZipCode;
    this.labelDay = labelDay;
    this.percent10 = percent10;
    this.percent40 = percent40;
    this.percent70 = percent70;
    this.titleBirthdayDate = titleBirthdayDate;
    this.titleFormRecipeBook = titleFormRecipeBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeBookFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeBookFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent when it attaches, and bind needs the layout's own
    // root. Passing parent still lets it produce layout params for that root.
    View root = inflater.inflate(R.layout.recipe_book_form, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and binding stops at the first one not found, so only
   * that one is reported even if several are missing. rootView must be a ConstraintLayout: the
   * cast happens only after every lookup succeeds, and any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  public static RecipeBookFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // child that failed.
      id = R.id.form_email;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. The
      // generic result is cast to EditText on assignment, so a view of another class carrying this
      // id throws ClassCastException here.
      EditText formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_name;
      EditText formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.form_phone;
      EditText formPhone = ViewBindings.findChildViewById(rootView, id);
      if (formPhone == null) {
        break missingId;
      }

      id = R.id.form_zip_code;
      EditText formZipCode = ViewBindings.findChildViewById(rootView, id);
      if (formZipCode == null) {
        break missingId;
      }

      id = R.id.label_day;
      TextView labelDay = ViewBindings.findChildViewById(rootView, id);
      if (labelDay == null) {
        break missingId;
      }

      id = R.id.percent_10;
      Guideline percent10 = ViewBindings.findChildViewById(rootView, id);
      if (percent10 == null) {
        break missingId;
      }

      id = R.id.percent_40;
      Guideline percent40 = ViewBindings.findChildViewById(rootView, id);
      if (percent40 == null) {
        break missingId;
      }

      id = R.id.percent_70;
      Guideline percent70 = ViewBindings.findChildViewById(rootView, id);
      if (percent70 == null) {
        break missingId;
      }

      id = R.id.title_birthday_date;
      TextView titleBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (titleBirthdayDate == null) {
        break missingId;
      }

      id = R.id.title_form_recipe_book;
      TextView titleFormRecipeBook = ViewBindings.findChildViewById(rootView, id);
      if (titleFormRecipeBook == null) {
        break missingId;
      }

      return new RecipeBookFormBinding((ConstraintLayout) rootView, formEmail, formName, formPhone,
          formZipCode, labelDay, percent10, percent40, percent70, titleBirthdayDate,
          titleFormRecipeBook);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing email field
    // yields a message ending in id/form_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
