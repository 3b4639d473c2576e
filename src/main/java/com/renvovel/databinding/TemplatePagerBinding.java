/*
 * Binds a pager layout under a LinearLayout root. It holds a SmartViewPager, a
 * CirclePageIndicator, a ConstraintLayout, a Button, an ImageView, a TextView, and an included
 * menu exposed as a ColapsedMenuImageBinding. inflate builds the tree and calls bind. bind looks
 * up each required view by id in field order and throws, naming the first one that is absent. The
 * menu's own views are reached through menuPager's fields, not through this class.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.SmartViewPager;
import com.renvovel.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class TemplatePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout blockPagerPro;

  @NonNull
  public final Button buttonScript;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * This field holds a nested binding, not a view. The view found under menu_pager is passed to
   * ColapsedMenuImageBinding.bind, and the result is stored here.
   */
  @NonNull
  public final ColapsedMenuImageBinding menuPager;

  @NonNull
  public final SmartViewPager pager;

  /**
   * This is the same object as getRoot(). bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final TextView scriptProPager;

  private TemplatePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout blockPagerPro, @NonNull Button buttonScript,
      @NonNull ImageView iconLock, @NonNull CirclePageIndicator indicator,
      @NonNull ColapsedMenuImageBinding menuPager, @NonNull SmartViewPager pager,
      @NonNull LinearLayout pagerContainer, @NonNull TextView scriptProPager) {
    this.rootView = rootView;
    this.blockPagerPro = blockPagerPro;
    this.buttonScript = buttonScript;
    this.iconLock = iconLock;
    this.indicator = indicator;
    this.menuPager = menuPager;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.scriptProPager = scriptProPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. Attaching happens
    // just below.
    View root = inflater.inflate(R.layout.template_pager, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id and then breaks out on null. id therefore names exactly the view
    // that was missing.
    missingId: {
      id = R.id.block_pager_pro;
      ConstraintLayout blockPagerPro = ViewBindings.findChildViewById(rootView, id);
      if (blockPagerPro == null) {
        break missingId;
      }

      id = R.id.button_script;
      Button buttonScript = ViewBindings.findChildViewById(rootView, id);
      if (buttonScript == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_pager;
      // The menu view is looked up as a plain View because it is only used as the root handed to
      // the nested binding's bind.
      View menuPager = ViewBindings.findChildViewById(rootView, id);
      if (menuPager == null) {
        break missingId;
      }
      // This call runs only after the null check above, so the nested bind never receives null.
      ColapsedMenuImageBinding binding_menuPager = ColapsedMenuImageBinding.bind(menuPager);

      id = R.id.pager;
      SmartViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // No id lookup happens here; the root itself is used. The cast throws ClassCastException if
      // the root is not a LinearLayout, but only after the five earlier lookups have passed.
      LinearLayout pagerContainer = (LinearLayout) rootView;

      id = R.id.script_pro_pager;
      TextView scriptProPager = ViewBindings.findChildViewById(rootView, id);
      if (scriptProPager == null) {
        break missingId;
      }

      return new TemplatePagerBinding((LinearLayout) rootView, blockPagerPro, buttonScript,
          iconLock, indicator, binding_menuPager, pager, pagerContainer, scriptProPager);
    }
    // For example, if indicator is missing, id was last set to R.id.indicator and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
