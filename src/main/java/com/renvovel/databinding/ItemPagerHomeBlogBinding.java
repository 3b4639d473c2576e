/*
 * Holds typed references to the five child views of one slider page, so the code filling the page
 * can set the image, the texts and the strip color directly. inflate turns the layout into a view
 * tree and passes it to bind. bind finds each child by id in the order description, image,
 * plecaColor, title, type, and builds the holder only when every lookup succeeds.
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

import com.renvovel.R;

/**
 * Binds item_pager_home_blog, one page of the home blog slider: image, colored strip, type,
 * title and description.
 */
public final class ItemPagerHomeBlogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionItemSlider;

  @NonNull
  public final ImageView imageSlider;

  /**
   * Kept as a plain View, so only View methods such as setBackgroundColor apply to it without a
   * cast.
   */
  @NonNull
  public final View plecaColor;

  @NonNull
  public final TextView titleItemSlider;

  @NonNull
  public final TextView typeItemSlider;

  private ItemPagerHomeBlogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionItemSlider, @NonNull ImageView imageSlider,
      @NonNull View plecaColor, @NonNull TextView titleItemSlider,
      @NonNull TextView typeItemSlider) {
    this.rootView = rootView;
    this.descriptionItemSlider = descriptionItemSlider;
    this.imageSlider = imageSlider;
    this.plecaColor = plecaColor;
    this.titleItemSlider = titleItemSlider;
    this.typeItemSlider = typeItemSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerHomeBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means a true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_pager_home_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerHomeBlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return with id naming the missing view. For example, a
    // layout lacking titleItemSlider passes the first three checks and breaks at the fourth, so
    // the message names titleItemSlider.
    missingId: {
      id = R.id.descriptionItemSlider;
      TextView descriptionItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItemSlider == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.plecaColor;
      View plecaColor = ViewBindings.findChildViewById(rootView, id);
      if (plecaColor == null) {
        break missingId;
      }

      id = R.id.titleItemSlider;
      TextView titleItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (titleItemSlider == null) {
        break missingId;
      }

      id = R.id.typeItemSlider;
      TextView typeItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (typeItemSlider == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root.
      return new ItemPagerHomeBlogBinding((FrameLayout) rootView, descriptionItemSlider,
          imageSlider, plecaColor, titleItemSlider, typeItemSlider);
    }
    // The exception carries the resource name of id, so the message points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
