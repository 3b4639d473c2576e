/*
 * Binds the article_item layout, a FrameLayout root with an image, two text views for meta and
 * subtitle, and a LabelView title. bind resolves image, meta, subtitle and title by id and takes
 * the root itself for teeest. It throws a NullPointerException naming the first required child it
 * cannot find. inflate creates the tree and always ends in bind.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView meta;

  @NonNull
  public final TextView subtitle;

  /**
   * Same object as rootView; it is obtained by casting the root, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout teeest;

  @NonNull
  public final LabelView title;

  private ArticleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView meta, @NonNull TextView subtitle, @NonNull FrameLayout teeest,
      @NonNull LabelView title) {
    this.rootView = rootView;
    this.image = image;
    this.meta = meta;
    this.subtitle = subtitle;
    this.teeest = teeest;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root joins parent only through addView below. That call
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.meta;
      TextView meta = ViewBindings.findChildViewById(rootView, id);
      if (meta == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-FrameLayout root is reported as
      // ClassCastException only when image, meta and subtitle were all found.
      FrameLayout teeest = (FrameLayout) rootView;

      id = R.id.title;
      // The lookup is generic and the result is cast to the declared LabelView type, so a view
      // with this id but of another type fails here with ClassCastException.
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ArticleItemBinding((FrameLayout) rootView, image, meta, subtitle, teeest, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
