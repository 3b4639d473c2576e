/*
 * Binds the picker_activity layout, whose RelativeLayout root holds nine looked-up descendants:
 * two ButtonViews, three LinearLayouts, a ViewPager, a PagerTabStrip, a FrameLayout and a
 * LabelView. Each is kept in a public final field. Both inflate overloads end in bind, which
 * resolves the nine ids in declaration order. It either returns a binding holding all of them or
 * throws on the first one missing.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class PickerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView actionBtnCancel;

  @NonNull
  public final LinearLayout actionBtnContianer;

  @NonNull
  public final ButtonView actionBtnDone;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerTabStrip pagerTabStrip;

  @NonNull
  public final LinearLayout selectedPhotosContainer;

  @NonNull
  public final FrameLayout selectedPhotosContainerFrame;

  @NonNull
  public final LabelView selectedPhotosEmpty;

  private PickerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView actionBtnCancel, @NonNull LinearLayout actionBtnContianer,
      @NonNull ButtonView actionBtnDone, @NonNull LinearLayout buttonBar,
      @NonNull ViewPager pager, @NonNull PagerTabStrip pagerTabStrip,
      @NonNull LinearLayout selectedPhotosContainer,
      @NonNull FrameLayout selectedPhotosContainerFrame,
      @NonNull LabelView selectedPhotosEmpty) {
    this.rootView = rootView;
    this.actionBtnCancel = actionBtnCancel;
    this.actionBtnContianer = actionBtnContianer;
    this.actionBtnDone = actionBtnDone;
    this.buttonBar = buttonBar;
    this.pager = pager;
    this.pagerTabStrip = pagerTabStrip;
    this.selectedPhotosContainer = selectedPhotosContainer;
    this.selectedPhotosContainerFrame = selectedPhotosContainerFrame;
    this.selectedPhotosEmpty = selectedPhotosEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params here; the attaching happens below, and attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Example: if selected_photos_container_frame is absent, seven lookups succeed, the eighth
    // sets id to that frame's id and breaks, and the views already found are discarded.
    missingId: {
      id = R.id.action_btn_cancel;
      ButtonView actionBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnCancel == null) {
        break missingId;
      }

      id = R.id.action_btn_contianer;
      LinearLayout actionBtnContianer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnContianer == null) {
        break missingId;
      }

      id = R.id.action_btn_done;
      ButtonView actionBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnDone == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.pager;
      // pager and pagerTabStrip are looked up independently; bind does not check where the strip
      // sits relative to the pager.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_tab_strip;
      PagerTabStrip pagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.selected_photos_container;
      LinearLayout selectedPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotosContainer == null) {
        break missingId;
      }

      id = R.id.selected_photos_container_frame;
      FrameLayout selectedPhotosContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotosContainerFrame == null) {
        break missingId;
      }

      id = R.id.selected_photos_empty;
      LabelView selectedPhotosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotosEmpty == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, so a root of another type passes all nine
      // lookups and then fails with ClassCastException.
      return new PickerActivityBinding((RelativeLayout) rootView, actionBtnCancel,
          actionBtnContianer, actionBtnDone, buttonBar, pager, pagerTabStrip,
          selectedPhotosContainer, selectedPhotosContainerFrame, selectedPhotosEmpty);
    }
    // Reached only through a break, so id holds the id of the missing view, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
