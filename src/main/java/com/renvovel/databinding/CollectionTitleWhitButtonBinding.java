/*
 * Holds typed references to the six named views inside the collection_title_whit_button layout,
 * whose root is a ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves
 * each view by ID in declaration order and either returns a fully populated binding or throws,
 * naming the first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

/**
 * A view binding class for the layout file {@code collection_title_whit_button.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CollectionTitleWhitButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final ImageView iconPro;

  /**
   * Guidelines are looked up like any other child and are required: a layout without them makes
   * bind throw.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final TextView titlePleca;

  private CollectionTitleWhitButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerTitle, @NonNull ImageView iconPro, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide, @NonNull TextView titleHeader, @NonNull TextView titlePleca) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.iconPro = iconPro;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.titleHeader = titleHeader;
    this.titlePleca = titlePleca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionTitleWhitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionTitleWhitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root
    // itself. The parent only supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.collection_title_whit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionTitleWhitButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its search, so breaking out leaves id at the missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.header_title;
      LinearLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.icon_pro;
      ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.title_pleca;
      TextView titlePleca = ViewBindings.findChildViewById(rootView, id);
      if (titlePleca == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new CollectionTitleWhitButtonBinding((ConstraintLayout) rootView, headerTitle, iconPro,
          leftGuide, rightGuide, titleHeader, titlePleca);
    }
    // For example, a missing title_pleca, the last view checked, is reported only after the five
    // earlier lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
