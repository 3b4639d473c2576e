/*
 * Holds typed references to the views of the header_section_green_simple layout, so callers reach
 * them without their own ID lookups. Each inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by ID in a fixed order, stores them in final fields, and
 * fails on the first one that is absent. The layout's root also serves as the header container, so
 * that field and getRoot return the same LinearLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class HeaderSectionGreenSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapsedCorritor;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView imagedescription;

  @NonNull
  public final TextView numberOfChecks;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HeaderSectionGreenSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapsedCorritor, @NonNull LinearLayout headerContainer,
      @NonNull ImageView imagedescription, @NonNull TextView numberOfChecks,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedCorritor = collapsedCorritor;
    this.headerContainer = headerContainer;
    this.imagedescription = imagedescription;
    this.numberOfChecks = numberOfChecks;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSectionGreenSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSectionGreenSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself (third argument false), so root is the layout's
    // own top view and not the parent. When attachToParent is true, the view is added afterwards,
    // which needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.header_section_green_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSectionGreenSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and control leaves the block,
    // id still names the missing view. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.collapsedCorritor;
      ImageView collapsedCorritor = ViewBindings.findChildViewById(rootView, id);
      if (collapsedCorritor == null) {
        break missingId;
      }

      // There is no lookup here, because the header container is the root itself. A root that is
      // not a LinearLayout throws ClassCastException at this cast, before imagedescription and the
      // later views are searched.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.imagedescription;
      ImageView imagedescription = ViewBindings.findChildViewById(rootView, id);
      if (imagedescription == null) {
        break missingId;
      }

      id = R.id.number_of_checks;
      TextView numberOfChecks = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChecks == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderSectionGreenSimpleBinding((LinearLayout) rootView, collapsedCorritor,
          headerContainer, imagedescription, numberOfChecks, subtitle, title);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // absent view. For example, a layout without a title view fails with the title entry in the
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
