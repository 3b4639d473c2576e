/*
 * Binds the fragment_purchase_item layout, whose root is itself a ViewAnimator, to typed fields
 * for its children, including an included toolbar wrapped in its own binding. inflate creates the
 * tree and passes the root to bind. bind takes the root as the animator field, then looks up the
 * thirteen remaining views by id in field order, wrapping the toolbarContainer view in a
 * ToolbarGrayBinding. The first id not found ends the lookups with a NullPointerException naming
 * it, and no object is built.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.base.VideoPlayerKiwi;
import com.melvevio.ui.ButtonView;
import com.melvevio.ui.GridViewScrollable;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * Refers to the same ViewAnimator object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final GridViewScrollable grid;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final LabelView intro;

  @NonNull
  public final VideoPlayerKiwi kiwiPlayer;

  @NonNull
  public final ViewAnimator mediaContainer;

  @NonNull
  public final ProgressBar progressMediaContainer;

  @NonNull
  public final ButtonView purchaseButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LabelView title;

  /**
   * A ToolbarGrayBinding wrapped around the included view with id toolbarContainer, not that View
   * itself.
   */
  @NonNull
  public final ToolbarGrayBinding toolbarContainer;

  @NonNull
  public final ImageView video1;

  private FragmentPurchaseItemBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull LinearLayout descriptionContainer,
      @NonNull GridViewScrollable grid, @NonNull ImageView imageView1,
      @NonNull FrameLayout imgContainer, @NonNull LabelView intro, @NonNull VideoPlayerKiwi kiwiPlayer,
      @NonNull ViewAnimator mediaContainer, @NonNull ProgressBar progressMediaContainer,
      @NonNull ButtonView purchaseButton, @NonNull ScrollView scrollContainer,
      @NonNull LabelView title, @NonNull ToolbarGrayBinding toolbarContainer,
      @NonNull ImageView video1) {
    this.rootView = rootView;
    this.animator = animator;
    this.descriptionContainer = descriptionContainer;
    this.grid = grid;
    this.imageView1 = imageView1;
    this.imgContainer = imgContainer;
    this.intro = intro;
    this.kiwiPlayer = kiwiPlayer;
    this.mediaContainer = mediaContainer;
    this.progressMediaContainer = progressMediaContainer;
    this.purchaseButton = purchaseButton;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.video1 = video1;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ViewAnimator root instead of the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.fragment_purchase_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast and used as animator rather than searched for by id. A root that is not a
      // ViewAnimator throws ClassCastException here, before any child lookup and outside the
      // missing-id handling.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.grid;
      GridViewScrollable grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.intro;
      LabelView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.kiwiPlayer;
      // Custom view types such as VideoPlayerKiwi, LabelView and ButtonView are assigned straight
      // from the lookup, so the layout must declare these ids with the matching classes.
      VideoPlayerKiwi kiwiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (kiwiPlayer == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ViewAnimator mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.progressMediaContainer;
      ProgressBar progressMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressMediaContainer == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      ButtonView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Built only after the null check, so a missing toolbarContainer is reported by its id
      // rather than failing inside ToolbarGrayBinding.bind.
      ToolbarGrayBinding binding_toolbarContainer = ToolbarGrayBinding.bind(toolbarContainer);

      // video1 is checked last, so when it is missing the toolbar binding above has already been
      // built and is dropped along with the other lookups.
      id = R.id.video1;
      ImageView video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, as rootView
      // and as animator.
      return new FragmentPurchaseItemBinding((ViewAnimator) rootView, animator, descriptionContainer,
          grid, imageView1, imgContainer, intro, kiwiPlayer, mediaContainer, progressMediaContainer,
          purchaseButton, scrollContainer, title, binding_toolbarContainer, video1);
    }
    // id still holds the last value assigned before the break, for example R.id.grid when
    // descriptionContainer was found but grid was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
