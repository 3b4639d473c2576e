/*
 * Provides typed access to the top_detail_compilation layout, a ConstraintLayout holding an
 * included ad block, title and description text, two images and a row of share buttons. inflate
 * creates the tree and passes its root to bind. bind resolves ten IDs in a fixed order, turns the
 * included ad view into its own nested binding, and constructs this binding once every lookup has
 * passed. A missing view stops binding with an exception that names the first ID not found.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class TopDetailCompilationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view with ID adds. Its fields reach into that view's subtree,
   * and the included view is reachable only through this binding.
   */
  @NonNull
  public final BannerAdMediumRectangleBinding adds;

  @NonNull
  public final TextView descriptionDetail;

  @NonNull
  public final ImageView hasVideo;

  @NonNull
  public final ImageView imageCompilation;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageButton shareFacebookButton;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final ImageButton shareTwitterButton;

  @NonNull
  public final ImageButton shareWhatssapButton;

  @NonNull
  public final TextView titleDetail;

  /**
   * Called only from bind once all lookups succeed, so every field is non-null.
   */
  private TopDetailCompilationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdMediumRectangleBinding adds, @NonNull TextView descriptionDetail,
      @NonNull ImageView hasVideo, @NonNull ImageView imageCompilation,
      @NonNull LinearLayout shareContainer, @NonNull ImageButton shareFacebookButton,
      @NonNull ImageButton shareMoreButton, @NonNull ImageButton shareTwitterButton,
      @NonNull ImageButton shareWhatssapButton, @NonNull TextView titleDetail) {
    this.rootView = rootView;
    this.adds = adds;
    this.descriptionDetail = descriptionDetail;
    this.hasVideo = hasVideo;
    this.imageCompilation = imageCompilation;
    this.shareContainer = shareContainer;
    this.shareFacebookButton = shareFacebookButton;
    this.shareMoreButton = shareMoreButton;
    this.shareTwitterButton = shareTwitterButton;
    this.shareWhatssapButton = shareWhatssapButton;
    this.titleDetail = titleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDetailCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDetailCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ConstraintLayout is what bind gets. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.top_detail_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDetailCompilationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ad view is looked up first, and its nested binding is built right away, before any of
      // the later lookups run.
      id = R.id.adds;
      View adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }
      BannerAdMediumRectangleBinding binding_adds = BannerAdMediumRectangleBinding.bind(adds);

      id = R.id.description_detail;
      TextView descriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetail == null) {
        break missingId;
      }

      id = R.id.hasVideo;
      ImageView hasVideo = ViewBindings.findChildViewById(rootView, id);
      if (hasVideo == null) {
        break missingId;
      }

      id = R.id.imageCompilation;
      ImageView imageCompilation = ViewBindings.findChildViewById(rootView, id);
      if (imageCompilation == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareFacebookButton;
      ImageButton shareFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookButton == null) {
        break missingId;
      }

      // Each of the share buttons is required. If shareMoreButton is missing while shareContainer
      // and shareFacebookButton exist, id holds R.id.shareMoreButton when the block is left, and
      // the exception names it.
      id = R.id.shareMoreButton;
      ImageButton shareMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreButton == null) {
        break missingId;
      }

      id = R.id.shareTwitterButton;
      ImageButton shareTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterButton == null) {
        break missingId;
      }

      id = R.id.shareWhatssapButton;
      ImageButton shareWhatssapButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatssapButton == null) {
        break missingId;
      }

      id = R.id.title_detail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // all lookups have already succeeded.
      return new TopDetailCompilationBinding((ConstraintLayout) rootView, binding_adds,
          descriptionDetail, hasVideo, imageCompilation, shareContainer, shareFacebookButton,
          shareMoreButton, shareTwitterButton, shareWhatssapButton, titleDetail);
    }
    // id holds the ID of the lookup that broke out, such as R.id.title_detail when only the last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
