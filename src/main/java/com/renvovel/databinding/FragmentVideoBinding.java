/*
 * Binds the fragment_video layout to typed, non-null references to its views. A static inflate
 * builds the view tree and hands the root to bind. bind looks up twelve required descendants by id
 * and passes them, with the root, to the private constructor. The resulting object only holds
 * final references set once, so callers read views straight from its fields and reach the top
 * LinearLayout through getRoot. If the layout lacks any of these ids, bind throws a
 * NullPointerException naming the first absent one instead of returning a partly filled binding.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.base.VideoPlayerKiwi;
import com.renvovel.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, held as the layout's root type; only
   * getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView controlmute;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageView imageFragment;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout playandpause;

  @NonNull
  public final ImageView playpause;

  @NonNull
  public final ConstraintLayout premiumController;

  @NonNull
  public final ImageView startPlayer;

  @NonNull
  public final VideoPlayerKiwi videoPlayer;

  @NonNull
  public final RelativeLayout videoPlayerWithAdPlayback;

  @NonNull
  public final AppCompatSeekBar volumeController;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the
   * arguments without checks and relies on bind having already proven each one non-null.
   */
  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView controlmute, @NonNull ImageView fullScreenButton,
      @NonNull ImageView imageFragment, @NonNull LinearLayout next,
      @NonNull LinearLayout playandpause, @NonNull ImageView playpause,
      @NonNull ConstraintLayout premiumController, @NonNull ImageView startPlayer,
      @NonNull VideoPlayerKiwi videoPlayer, @NonNull RelativeLayout videoPlayerWithAdPlayback,
      @NonNull AppCompatSeekBar volumeController) {
    this.rootView = rootView;
    this.back = back;
    this.controlmute = controlmute;
    this.fullScreenButton = fullScreenButton;
    this.imageFragment = imageFragment;
    this.next = next;
    this.playandpause = playandpause;
    this.playpause = playpause;
    this.premiumController = premiumController;
    this.startPlayer = startPlayer;
    this.videoPlayer = videoPlayer;
    this.videoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
    this.volumeController = volumeController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to generate layout params
    // for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only serves
    // to build layout params, and the addView below does the attaching, so bind still receives the
    // layout root rather than the parent. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the resource that was
    // not found. Views are checked in this fixed order, so if next and volumeController are both
    // missing, the error names next.
    missingId: {
      id = R.id.back;
      // findChildViewById infers its result type from the variable. A view with this id but of
      // another class therefore fails with ClassCastException here instead of returning null.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controlmute;
      ImageView controlmute = ViewBindings.findChildViewById(rootView, id);
      if (controlmute == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.imageFragment;
      ImageView imageFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageFragment == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.playandpause;
      LinearLayout playandpause = ViewBindings.findChildViewById(rootView, id);
      if (playandpause == null) {
        break missingId;
      }

      id = R.id.playpause;
      ImageView playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

      id = R.id.premiumController;
      ConstraintLayout premiumController = ViewBindings.findChildViewById(rootView, id);
      if (premiumController == null) {
        break missingId;
      }

      id = R.id.startPlayer;
      ImageView startPlayer = ViewBindings.findChildViewById(rootView, id);
      if (startPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayerKiwi videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerWithAdPlayback;
      RelativeLayout videoPlayerWithAdPlayback = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerWithAdPlayback == null) {
        break missingId;
      }

      id = R.id.volumeController;
      AppCompatSeekBar volumeController = ViewBindings.findChildViewById(rootView, id);
      if (volumeController == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException only when every child was found.
      return new FragmentVideoBinding((LinearLayout) rootView, back, controlmute, fullScreenButton,
          imageFragment, next, playandpause, playpause, premiumController, startPlayer,
          videoPlayer, videoPlayerWithAdPlayback, volumeController);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
