/*
 * Binds the activity_full_screen_pro layout, whose root is a ConstraintLayout holding a ViewPager
 * with a CirclePageIndicator, a TableLayout, a ScrollView, two text views, an image view and three
 * LinearLayout containers. inflate builds the tree and optionally adds it to a parent. bind then
 * looks up all ten children by id in a fixed order and throws on the first one that is absent. The
 * root has no public field of its own; callers reach it only through getRoot.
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

public final class ActivityFullScreenProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout here, whereas the field of the same name in the other bindings above is an
   * AppBarLayout, so code that reuses the name across screens cannot treat them alike.
   */
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageView containSensor;

  /**
   * findChildViewById returns its result as the requested type, so the view under id indicator
   * must be this com.viewpagerindicator widget or the assignment throws ClassCastException.
   */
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

  private ActivityFullScreenProBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ImageView containSensor,
      @NonNull CirclePageIndicator indicator, @NonNull TableLayout ingredientsContainer,
      @NonNull ScrollView ingredientsScrool, @NonNull TextView ingredientsShow,
      @NonNull TextView ingredientsTable, @NonNull ViewPager pager,
      @NonNull LinearLayout suplantToolbar, @NonNull LinearLayout touchGone) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.containSensor = containSensor;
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
  public static ActivityFullScreenProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent supplies layout params without adding the view; the
    // explicit addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenProBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order; if both pager and touch_gone are missing, id ends as
    // pager's id because the break happens at the first failure.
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

      // The resource id is spelled touch_gone while the field is touchGone; renaming only one side
      // makes this lookup fail with the missing-view exception.
      id = R.id.touch_gone;
      LinearLayout touchGone = ViewBindings.findChildViewById(rootView, id);
      if (touchGone == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type surfaces
      // as ClassCastException only when the layout is otherwise complete.
      return new ActivityFullScreenProBinding((ConstraintLayout) rootView, actionsContainer,
          containSensor, indicator, ingredientsContainer, ingredientsScrool, ingredientsShow,
          ingredientsTable, pager, suplantToolbar, touchGone);
    }
    // Runs only after a break; the message carries the full resource name of the id saved before
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
