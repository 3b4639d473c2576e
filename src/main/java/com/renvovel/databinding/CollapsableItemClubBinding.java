/*
 * Wraps the view tree of the collapsable_item_club layout, whose root is a ConstraintLayout, and
 * keeps final references to its named views so callers need no repeated lookups. The inflate
 * overloads build the tree and hand it to bind. bind looks up each child by ID in a fixed order
 * and returns a binding only when every one is found; otherwise it throws, naming the first absent
 * ID. The instance holds no state beyond these view references.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout file {@code collapsable_item_club.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CollapsableItemClubBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Benefits;

  @NonNull
  public final ImageView actionLevelPro;

  @NonNull
  public final ConstraintLayout containerButtonLevel;

  @NonNull
  public final ConstraintLayout containerDescription;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching the children, so
   * changes made through this field affect the root.
   */
  @NonNull
  public final ConstraintLayout containerLevelPro;

  @NonNull
  public final ImageView icLabelPro;

  @NonNull
  public final TextView labelLevelClub;

  @NonNull
  public final TextView pointsToLeveup;

  private CollapsableItemClubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Benefits,
      @NonNull ImageView actionLevelPro, @NonNull ConstraintLayout containerButtonLevel,
      @NonNull ConstraintLayout containerDescription,
      @NonNull ConstraintLayout containerLevelPro, @NonNull ImageView icLabelPro,
      @NonNull TextView labelLevelClub, @NonNull TextView pointsToLeveup) {
    this.rootView = rootView;
    this.Benefits = Benefits;
    this.actionLevelPro = actionLevelPro;
    this.containerButtonLevel = containerButtonLevel;
    this.containerDescription = containerDescription;
    this.containerLevelPro = containerLevelPro;
    this.icLabelPro = icLabelPro;
    this.labelLevelClub = labelLevelClub;
    this.pointsToLeveup = pointsToLeveup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsableItemClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsableItemClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind always gets the
    // layout's own root and not the parent; the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.collapsable_item_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsableItemClubBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, so a break leaves id holding the first missing
    // view's ID, which the code after the block turns into a name.
    missingId: {
      id = R.id.Benefits;
      TextView Benefits = ViewBindings.findChildViewById(rootView, id);
      if (Benefits == null) {
        break missingId;
      }

      id = R.id.action_level_pro;
      ImageView actionLevelPro = ViewBindings.findChildViewById(rootView, id);
      if (actionLevelPro == null) {
        break missingId;
      }

      id = R.id.container_button_level;
      ConstraintLayout containerButtonLevel = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonLevel == null) {
        break missingId;
      }

      id = R.id.container_description;
      ConstraintLayout containerDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerDescription == null) {
        break missingId;
      }

      // No lookup or null check here; the root itself is cast, which throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout containerLevelPro = (ConstraintLayout) rootView;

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

      id = R.id.points_to_leveup;
      TextView pointsToLeveup = ViewBindings.findChildViewById(rootView, id);
      if (pointsToLeveup == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded; the same cast root fills the private
      // root field.
      return new CollapsableItemClubBinding((ConstraintLayout) rootView, Benefits, actionLevelPro,
          containerButtonLevel, containerDescription, containerLevelPro, icLabelPro,
          labelLevelClub, pointsToLeveup);
    }
    // Runs only after a break. For example, if action_level_pro is absent, Benefits was already
    // found, id equals R.id.action_level_pro, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
