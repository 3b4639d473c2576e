/*
 * Binds the cookbook_commen layout: a LinearLayout root holding a view animator, a progress bar, a
 * rating bar, an image and three LabelView texts. inflate produces the tree, and bind resolves
 * seven children by ID in order, while chefData is simply the root itself. Either every field is
 * set or bind throws, naming the first ID it could not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout file {@code cookbook_commen.xml}
 * <p>
 * Use {@link #inflate(LayoutInflater)} to instantiate the bindings.
 */
@SuppressWarnings("unused")
public final class CookbookCommenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  /**
   * Same object as rootView: bind fills it from the cast root rather than a child lookup, so it is
   * non-null whenever bind returns.
   */
  @NonNull
  public final LinearLayout chefData;

  @NonNull
  public final RatingBar chefRating;

  @NonNull
  public final ImageView chefUserImage;

  /**
   * bind requires a child with this ID. If that child is some other view class, the assignment to
   * LabelView fails with ClassCastException.
   */
  @NonNull
  public final LabelView commentText;

  @NonNull
  public final LabelView commentTimer;

  @NonNull
  public final LabelView commentUser;

  @NonNull
  public final ProgressBar progress;

  private CookbookCommenBinding(@NonNull LinearLayout rootView, @NonNull ViewAnimator animator,
      @NonNull LinearLayout chefData, @NonNull RatingBar chefRating,
      @NonNull ImageView chefUserImage, @NonNull LabelView commentText,
      @NonNull LabelView commentTimer, @NonNull LabelView commentUser,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.animator = animator;
    this.chefData = chefData;
    this.chefRating = chefRating;
    this.chefUserImage = chefUserImage;
    this.commentText = commentText;
    this.commentTimer = commentTimer;
    this.commentUser = commentUser;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookbookCommenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookbookCommenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; with attachToParent true the root is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.cookbook_commen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookbookCommenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break exits with the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      // Root taken directly and cast. Unlike the other fields there is no null check, and a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout chefData = (LinearLayout) rootView;

      id = R.id.chefRating;
      RatingBar chefRating = ViewBindings.findChildViewById(rootView, id);
      if (chefRating == null) {
        break missingId;
      }

      id = R.id.chefUserImage;
      ImageView chefUserImage = ViewBindings.findChildViewById(rootView, id);
      if (chefUserImage == null) {
        break missingId;
      }

      id = R.id.commentText;
      LabelView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTimer;
      LabelView commentTimer = ViewBindings.findChildViewById(rootView, id);
      if (commentTimer == null) {
        break missingId;
      }

      id = R.id.commentUser;
      LabelView commentUser = ViewBindings.findChildViewById(rootView, id);
      if (commentUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all seven searched children were found.
      return new CookbookCommenBinding((LinearLayout) rootView, animator, chefData, chefRating,
          chefUserImage, commentText, commentTimer, commentUser, progress);
    }
    // For example, if chefRating is missing, animator was found and chefData needed no lookup, so
    // the message names R.id.chefRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
