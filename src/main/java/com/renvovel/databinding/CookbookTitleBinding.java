package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

/**
 * A view binding class for the layout <code>cookbook_title.xml</code>. Provides direct access to all the views with
 * identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the root view.
 */
public final class CookbookTitleBinding implements ViewBinding {
  /**
   * Same object as cookbookTitle. Both fields come from the root passed to bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout aProRecipeHeader;

  @NonNull public final ImageView avatarImage;

  @NonNull public final LinearLayout contentinweb;

  // Root view if tagged with an ID.
  @NonNull public final LinearLayout cookbookTitle;

  @NonNull public final TextView descriptionPro;

  @NonNull public final WebView descriptionRecipe;

  @NonNull public final TextView identifierPro;

  @NonNull public final LabelView nameAvatar;

  @NonNull public final TextView onFailedText;

  @NonNull public final TextView titlePro;

  @NonNull public final TextView titleRecipe;

  private CookbookTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aProRecipeHeader, @NonNull ImageView avatarImage,
      @NonNull LinearLayout contentinweb, @NonNull LinearLayout cookbookTitle,
      @NonNull TextView descriptionPro, @NonNull WebView descriptionRecipe,
      @NonNull TextView identifierPro, @NonNull LabelView nameAvatar,
      @NonNull TextView onFailedText, @NonNull TextView titlePro, @NonNull TextView titleRecipe) {
    this.rootView = rootView;
    this.aProRecipeHeader = aProRecipeHeader;
    this.avatarImage = avatarImage;
    this.contentinweb = contentinweb;
    this.cookbookTitle = cookbookTitle;
    this.descriptionPro = descriptionPro;
    this.descriptionRecipe = descriptionRecipe;
    this.identifierPro = identifierPro;
    this.nameAvatar = nameAvatar;
    this.onFailedText = onFailedText;
    this.titlePro = titlePro;
    this.titleRecipe = titleRecipe;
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
  public static CookbookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static CookbookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cookbook_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link CookbookTitleBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CookbookTitleBinding bind(@NonNull View rootView) {
    // Lookups run in the order below and stop at the first missing view. id then holds that view's
    // ID for the error message.
    int id;
    missingId: {
      id = R.id.aProRecipeHeader;
      LinearLayout aProRecipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (aProRecipeHeader == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentinweb;
      LinearLayout contentinweb = ViewBindings.findChildViewById(rootView, id);
      if (contentinweb == null) {
        break missingId;
      }

      // cookbookTitle is the root's own ID, so it is taken by cast rather than looked up. Because
      // this comes after three lookups, a missing aProRecipeHeader, avatarImage or contentinweb is
      // reported before a wrong root type raises ClassCastException.
      LinearLayout cookbookTitle = (LinearLayout) rootView;

      id = R.id.description_pro;
      TextView descriptionPro = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPro == null) {
        break missingId;
      }

      id = R.id.descriptionRecipe;
      // The declared type must match the layout. A view with this ID but another class fails with
      // ClassCastException on assignment, not through the missing-view path.
      WebView descriptionRecipe = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRecipe == null) {
        break missingId;
      }

      id = R.id.identifier_pro;
      TextView identifierPro = ViewBindings.findChildViewById(rootView, id);
      if (identifierPro == null) {
        break missingId;
      }

      id = R.id.nameAvatar;
      LabelView nameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nameAvatar == null) {
        break missingId;
      }

      id = R.id.onFailedText;
      TextView onFailedText = ViewBindings.findChildViewById(rootView, id);
      if (onFailedText == null) {
        break missingId;
      }

      id = R.id.title_pro;
      TextView titlePro = ViewBindings.findChildViewById(rootView, id);
      if (titlePro == null) {
        break missingId;
      }

      id = R.id.titleRecipe;
      TextView titleRecipe = ViewBindings.findChildViewById(rootView, id);
      if (titleRecipe == null) {
        break missingId;
      }

      return new CookbookTitleBinding((LinearLayout) rootView, aProRecipeHeader, avatarImage,
          contentinweb, cookbookTitle, descriptionPro, descriptionRecipe, identifierPro,
          nameAvatar, onFailedText, titlePro, titleRecipe);
    }
    // The name has the form package:id/description_pro, which is more useful in a crash than the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
