/*
 * Wraps the views of the fragment_super_list layout in typed, non-null fields, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass the resulting root to
 * bind. bind resolves ten required children under that root in a fixed order. It builds the
 * binding only when every child is found, and otherwise throws with the name of the first missing
 * id. Instances hold only references to views owned by the inflated hierarchy and keep no other
 * state.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvovel.R;

public final class FragmentSuperListBinding implements ViewBinding {
  /**
   * The inflated layout root, cast in bind and handed out by getRoot; every public field is a
   * descendant of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addIngredientImage;

  @NonNull
  public final ImageButton copypaste;

  @NonNull
  public final AppBarLayout one;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EditText putIngredient;

  @NonNull
  public final View separatorShadow;

  @NonNull
  public final LinearLayout shareContainerpro;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final ImageButton shareWhatssapButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentSuperListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addIngredientImage, @NonNull ImageButton copypaste,
      @NonNull AppBarLayout one, @NonNull ViewPager pager, @NonNull EditText putIngredient,
      @NonNull View separatorShadow, @NonNull LinearLayout shareContainerpro,
      @NonNull ImageButton shareMoreButton, @NonNull ImageButton shareWhatssapButton,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addIngredientImage = addIngredientImage;
    this.copypaste = copypaste;
    this.one = one;
    this.pager = pager;
    this.putIngredient = putIngredient;
    this.separatorShadow = separatorShadow;
    this.shareContainerpro = shareContainerpro;
    this.shareMoreButton = shareMoreButton;
    this.shareWhatssapButton = shareWhatssapButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no container to build the
    // root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is
    // always left to the explicit addView below; attachToParent true therefore needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_super_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSuperListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.addIngredientImage;
      ImageView addIngredientImage = ViewBindings.findChildViewById(rootView, id);
      if (addIngredientImage == null) {
        break missingId;
      }

      id = R.id.copypaste;
      ImageButton copypaste = ViewBindings.findChildViewById(rootView, id);
      if (copypaste == null) {
        break missingId;
      }

      id = R.id.one;
      AppBarLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.putIngredient;
      EditText putIngredient = ViewBindings.findChildViewById(rootView, id);
      if (putIngredient == null) {
        break missingId;
      }

      id = R.id.separatorShadow;
      View separatorShadow = ViewBindings.findChildViewById(rootView, id);
      if (separatorShadow == null) {
        break missingId;
      }

      id = R.id.shareContainerpro;
      LinearLayout shareContainerpro = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerpro == null) {
        break missingId;
      }

      id = R.id.shareMoreButton;
      ImageButton shareMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreButton == null) {
        break missingId;
      }

      id = R.id.shareWhatssapButton;
      ImageButton shareWhatssapButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatssapButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      return new FragmentSuperListBinding((CoordinatorLayout) rootView, addIngredientImage,
          copypaste, one, pager, putIngredient, separatorShadow, shareContainerpro, shareMoreButton,
          shareWhatssapButton, tabLayout);
    }
    // Example: if copypaste is absent, id still holds R.id.copypaste when the block exits, and the
    // message ends with the full resource name, which ends in id/copypaste.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
