/*
 * Holds typed references to the preferences_preparations layout's ConstraintLayout root and
 * seventeen of its descendants: labels, a SeekBar, four CheckBoxes, and plain Views for margins
 * and separators. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind finds each descendant by ID in a fixed order and stops at the first one that
 * is absent. A binding therefore exists only when all seventeen views were found, so every field
 * is final and non-null.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding for {@link com.renvovel.R.layout#preferences_preparations}.
 */
public final class PreferencesPreparationsBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final TextView allergies;

  @NonNull
  public final TextView desiredAmount;

  /**
   * bind assigns the lookup result to a SeekBar variable, so the element with this ID must be a
   * SeekBar or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar desiredAmountBar;

  @NonNull
  public final CheckBox fagotsAllergy;

  @NonNull
  public final CheckBox glutenAllergy;

  /**
   * Typed only as View, so any widget with this ID satisfies bind; only its presence is checked,
   * as for the other margin and separator fields.
   */
  @NonNull
  public final View margin0;

  @NonNull
  public final View margin1;

  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView sixtyMn;

  @NonNull
  public final CheckBox soyAllergy;

  @NonNull
  public final TextView thirtyMn;

  @NonNull
  public final TextView unlimitedMn;

  @NonNull
  public final CheckBox walnutsAllergy;

  @NonNull
  public final TextView yourPreferences;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private PreferencesPreparationsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView allergies, @NonNull final TextView desiredAmount,
      @NonNull final SeekBar desiredAmountBar, @NonNull final CheckBox fagotsAllergy,
      @NonNull final CheckBox glutenAllergy, @NonNull final View margin0, @NonNull final View margin1,
      @NonNull final View separator0, @NonNull final View separator1, @NonNull final View separator2,
      @NonNull final View separator3, @NonNull final TextView sixtyMn,
      @NonNull final CheckBox soyAllergy, @NonNull final TextView thirtyMn,
      @NonNull final TextView unlimitedMn, @NonNull final CheckBox walnutsAllergy,
      @NonNull final TextView yourPreferences) {
    this.rootView = rootView;
    this.allergies = allergies;
    this.desiredAmount = desiredAmount;
    this.desiredAmountBar = desiredAmountBar;
    this.fagotsAllergy = fagotsAllergy;
    this.glutenAllergy = glutenAllergy;
    this.margin0 = margin0;
    this.margin1 = margin1;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.sixtyMn = sixtyMn;
    this.soyAllergy = soyAllergy;
    this.thirtyMn = thirtyMn;
    this.unlimitedMn = unlimitedMn;
    this.walnutsAllergy = walnutsAllergy;
    this.yourPreferences = yourPreferences;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesPreparationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind requires; parent is used only
    // for layout params, and attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.preferences_preparations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesPreparationsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block to the error path after it; the return
    // at its end is reached only when all seventeen views were found.
    missingId: {
      // Lookups run in this order, and id is updated before each one, so the reported ID is always
      // the first absent one in this sequence.
      id = R.id.allergies;
      final TextView allergies = ViewBindings.findChildViewById(rootView, id);
      if (allergies == null) {
        break missingId;
      }

      id = R.id.desired_amount;
      final TextView desiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (desiredAmount == null) {
        break missingId;
      }

      id = R.id.desired_amount_bar;
      final SeekBar desiredAmountBar = ViewBindings.findChildViewById(rootView, id);
      if (desiredAmountBar == null) {
        break missingId;
      }

      id = R.id.fagots_allergy;
      final CheckBox fagotsAllergy = ViewBindings.findChildViewById(rootView, id);
      if (fagotsAllergy == null) {
        break missingId;
      }

      id = R.id.gluten_allergy;
      final CheckBox glutenAllergy = ViewBindings.findChildViewById(rootView, id);
      if (glutenAllergy == null) {
        break missingId;
      }

      // Margin and separator views are required just like the input widgets: removing any of them
      // from the layout makes bind throw.
      id = R.id.margin_0;
      final View margin0 = ViewBindings.findChildViewById(rootView, id);
      if (margin0 == null) {
        break missingId;
      }

      id = R.id.margin_1;
      final View margin1 = ViewBindings.findChildViewById(rootView, id);
      if (margin1 == null) {
        break missingId;
      }

      id = R.id.separator_0;
      final View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      final View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      final View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      final View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.sixty_mn;
      final TextView sixtyMn = ViewBindings.findChildViewById(rootView, id);
      if (sixtyMn == null) {
        break missingId;
      }

      id = R.id.soy_allergy;
      final CheckBox soyAllergy = ViewBindings.findChildViewById(rootView, id);
      if (soyAllergy == null) {
        break missingId;
      }

      id = R.id.thirty_mn;
      final TextView thirtyMn = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMn == null) {
        break missingId;
      }

      id = R.id.unlimited_mn;
      final TextView unlimitedMn = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedMn == null) {
        break missingId;
      }

      id = R.id.walnuts_allergy;
      final CheckBox walnutsAllergy = ViewBindings.findChildViewById(rootView, id);
      if (walnutsAllergy == null) {
        break missingId;
      }

      id = R.id.your_preferences;
      final TextView yourPreferences = ViewBindings.findChildViewById(rootView, id);
      if (yourPreferences == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PreferencesPreparationsBinding((ConstraintLayout) rootView, allergies,
          desiredAmount, desiredAmountBar, fagotsAllergy, glutenAllergy, margin0, margin1,
          separator0, separator1, separator2, separator3, sixtyMn, soyAllergy, thirtyMn,
          unlimitedMn, walnutsAllergy, yourPreferences);
    }
    // getResourceName gives the full package:type/entry name; if only separator_2 were absent, the
    // message would end with ":id/separator_2".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
