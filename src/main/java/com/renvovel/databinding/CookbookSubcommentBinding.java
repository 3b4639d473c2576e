package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout <code>cookbook_subcomment.xml</code>. Provides direct access to all the views
 * with identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root
 * view.
 */
public final class CookbookSubcommentBinding implements ViewBinding {
  /**
   * Same object as chefDataSub: both fields are set from the one root view given to bind.
   */
  @NonNull private final LinearLayout rootView;

  // Root view if tagged with an ID.
  @NonNull public final LinearLayout chefDataSub;

  @NonNull public final ImageView chefUserImage;

  @NonNull public final LabelView commentText;

  @NonNull public final LabelView commentUser;

  private CookbookSubcommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chefDataSub, @NonNull ImageView chefUserImage,
      @NonNull LabelView commentText, @NonNull LabelView commentUser) {
    this.rootView = rootView;
    this.chefDataSub = chefDataSub;
    this.chefUserImage = chefUserImage;
    this.commentText = commentText;
    this.commentUser = commentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static CookbookSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static CookbookSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so parent only supplies layout params. Attaching, when
    // asked for, is done by addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.cookbook_subcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link CookbookSubcommentBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CookbookSubcommentBinding bind(@NonNull View rootView) {
    // The root carries the chefDataSub ID. It is taken by cast, not lookup, because
    // findChildViewById searches below rootView. A root of another type throws ClassCastException
    // before any child lookup.
    LinearLayout chefDataSub = (LinearLayout) rootView;

    // id always holds the last ID looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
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

      id = R.id.commentUser;
      LabelView commentUser = ViewBindings.findChildViewById(rootView, id);
      if (commentUser == null) {
        break missingId;
      }

      return new CookbookSubcommentBinding((LinearLayout) rootView, chefDataSub, chefUserImage,
          commentText, commentUser);
    }
    // Reached only through a break. Only the first missing view, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
