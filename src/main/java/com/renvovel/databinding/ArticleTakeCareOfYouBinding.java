/*
 * Binds the article_take_care_of_you layout, a ConstraintLayout root with an ImageView, a
 * description text, a title text and a Guideline. bind looks up all four children in order and
 * throws a NullPointerException naming the first absent one. Only when all four are present is the
 * root cast and the binding built. inflate produces the view tree detached and optionally adds it
 * to parent before binding.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ArticleTakeCareOfYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ArticleTakeCareOfYou;

  @NonNull
  public final TextView descriptionArtitleTakeCareOfYou;

  /**
   * Guideline is a ConstraintLayout helper view. It is still a required field, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final TextView tileArtitleTakeCareOfYou;

  private ArticleTakeCareOfYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ArticleTakeCareOfYou,
      @NonNull TextView descriptionArtitleTakeCareOfYou, @NonNull Guideline guideline10,
      @NonNull TextView tileArtitleTakeCareOfYou) {
    this.rootView = rootView;
    this.ArticleTakeCareOfYou = ArticleTakeCareOfYou;
    this.descriptionArtitleTakeCareOfYou = descriptionArtitleTakeCareOfYou;
    this.guideline10 = guideline10;
    this.tileArtitleTakeCareOfYou = tileArtitleTakeCareOfYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTakeCareOfYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTakeCareOfYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params to the inflated root here.
    View root = inflater.inflate(R.layout.article_take_care_of_you, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTakeCareOfYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ArticleTakeCareOfYou;
      ImageView ArticleTakeCareOfYou = ViewBindings.findChildViewById(rootView, id);
      if (ArticleTakeCareOfYou == null) {
        break missingId;
      }

      id = R.id.descriptionArtitleTakeCareOfYou;
      TextView descriptionArtitleTakeCareOfYou = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArtitleTakeCareOfYou == null) {
        break missingId;
      }

      // The Guideline is checked like the visible views. For example, if only guideline10 is
      // missing, id holds R.id.guideline10 at the break and the exception names it.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.tileArtitleTakeCareOfYou;
      TextView tileArtitleTakeCareOfYou = ViewBindings.findChildViewById(rootView, id);
      if (tileArtitleTakeCareOfYou == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new ArticleTakeCareOfYouBinding((ConstraintLayout) rootView, ArticleTakeCareOfYou,
          descriptionArtitleTakeCareOfYou, guideline10, tileArtitleTakeCareOfYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
