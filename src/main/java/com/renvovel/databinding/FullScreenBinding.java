/*
 * Binds the full_screen layout, whose root is a ConstraintLayout, to typed references for ten
 * required descendants plus the root itself. inflate only creates the view tree and defers to
 * bind, which resolves each id in a fixed order and then calls the private constructor. A missing
 * id aborts with a NullPointerException that names it. The root appears twice: as rootView behind
 * getRoot and as the public fullConstrain field, both the same object.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageView containSensor;

  /**
   * This field is not looked up by id; it is the root view cast to ConstraintLayout, so it always
   * refers to the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fullConstrain;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TableLayout ingredientsContainer;

  @NonNull
  public final ScrollView ingredientsScrool;

  @NonNull
  public final TextView ingredientsShow;

  @NonNull
  public final TextView ingredientsTable;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout suplantToolbar;

  @NonNull
  public final LinearLayout touchGone;

  /**
   * Takes the root twice, as rootView and as fullConstrain; bind passes the same object for both.
   */
  private FullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ImageView containSensor,
      @NonNull ConstraintLayout fullConstrain, @NonNull CirclePageIndicator indicator,
      @NonNull TableLayout ingredientsContainer, @NonNull ScrollView ingredientsScrool,
      @NonNull TextView ingredientsShow, @NonNull TextView ingredientsTable,
      @NonNull ViewPager pager, @NonNull LinearLayout suplantToolbar,
      @NonNull LinearLayout touchGone) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.containSensor = containSensor;
    this.fullConstrain = fullConstrain;
    this.indicator = indicator;
    this.ingredientsContainer = ingredientsContainer;
    this.ingredientsScrool = ingredientsScrool;
    this.ingredientsShow = ingredientsShow;
    this.ingredientsTable = ingredientsTable;
    this.pager = pager;
    this.suplantToolbar = suplantToolbar;
    this.touchGone = touchGone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects.
    // Attachment, when requested, is the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from this block leaves id on the first required view not found; only the final
    // return exits it normally.
    missingId: {
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.containSensor;
      ImageView containSensor = ViewBindings.findChildViewById(rootView, id);
      if (containSensor == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be matched
      // that way, and the root is taken by cast instead. The cast runs after the first two
      // lookups, so a wrong root type throws ClassCastException only once actionsContainer and
      // containSensor have been found.
      ConstraintLayout fullConstrain = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ingredientsContainer;
      TableLayout ingredientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContainer == null) {
        break missingId;
      }

      id = R.id.ingredientsScrool;
      ScrollView ingredientsScrool = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsScrool == null) {
        break missingId;
      }

      id = R.id.ingredientsShow;
      TextView ingredientsShow = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsShow == null) {
        break missingId;
      }

      id = R.id.ingredientsTable;
      TextView ingredientsTable = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTable == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.suplantToolbar;
      LinearLayout suplantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (suplantToolbar == null) {
        break missingId;
      }

      // The resource id keeps its underscore (touch_gone) while the field is touchGone, so search
      // the layout by the id name, not the field name.
      id = R.id.touch_gone;
      LinearLayout touchGone = ViewBindings.findChildViewById(rootView, id);
      if (touchGone == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so by this point it cannot fail.
      return new FullScreenBinding((ConstraintLayout) rootView, actionsContainer, containSensor,
          fullConstrain, indicator, ingredientsContainer, ingredientsScrool, ingredientsShow,
          ingredientsTable, pager, suplantToolbar, touchGone);
    }
    // The message carries the full resource name of the first absent view, for example the entry
    // touch_gone when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
