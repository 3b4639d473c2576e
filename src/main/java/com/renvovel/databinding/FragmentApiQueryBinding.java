/*
 * Gives typed access to the seven required views of the fragment_api_query layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the view tree and hand it to bind. bind
 * checks each ID in order and either builds the binding through the private constructor or throws
 * NullPointerException for the first ID it cannot find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentApiQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper, but bind requires it under its ID like any visible
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageUpdate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView mScroll;

  @NonNull
  public final TextView tvTextUpdate;

  @NonNull
  public final TextView tvTitleUpdate;

  @NonNull
  public final Button updateButtonApk;

  private FragmentApiQueryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageUpdate, @NonNull ImageView imageView, @NonNull ScrollView mScroll,
      @NonNull TextView tvTextUpdate, @NonNull TextView tvTitleUpdate,
      @NonNull Button updateButtonApk) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageUpdate = imageUpdate;
    this.imageView = imageView;
    this.mScroll = mScroll;
    this.tvTextUpdate = tvTextUpdate;
    this.tvTitleUpdate = tvTitleUpdate;
    this.updateButtonApk = updateButtonApk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout. When attachToParent is true the root is added to parent by hand,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_api_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApiQueryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. The lookups
    // run in field order, and the first missing one is the one reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_update;
      ImageView imageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mScroll;
      ScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.tv_text_Update;
      TextView tvTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title_update;
      TextView tvTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpdate == null) {
        break missingId;
      }

      id = R.id.update_button_apk;
      Button updateButtonApk = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonApk == null) {
        break missingId;
      }

      // The root is only cast, not looked up by ID, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException after all the child lookups have
      // passed.
      return new FragmentApiQueryBinding((ConstraintLayout) rootView, guideline, imageUpdate,
          imageView, mScroll, tvTextUpdate, tvTitleUpdate, updateButtonApk);
    }
    // Builds a message such as "Missing required view with ID: com.renvovel:id/mScroll" before
    // throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
