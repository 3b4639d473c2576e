/*
 * Binds the item_step_step_no_photo layout, a LinearLayout root holding a WebView and a TextView,
 * to fields named after their ids. The inflate overloads create the view tree and defer to bind.
 * bind finds both children and throws, naming the first one absent; otherwise it returns a holder
 * whose getRoot gives back the same LinearLayout.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemStepStepNoPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mywebView;

  @NonNull
  public final TextView titleContentStep;

  private ItemStepStepNoPhotoBinding(@NonNull LinearLayout rootView, @NonNull WebView mywebView,
      @NonNull TextView titleContentStep) {
    this.rootView = rootView;
    this.mywebView = mywebView;
    this.titleContentStep = titleContentStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepStepNoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepStepNoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from that parent.
    // Only the addView below joins it to parent, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_step_step_no_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepStepNoPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mywebView is checked before titleContentStep, so when both are absent the message names
    // mywebView and titleContentStep is never looked up.
    missingId: {
      WebView mywebView = ViewBindings.findChildViewById(rootView, R.id.mywebView);
      if (mywebView == null) {
        id = R.id.mywebView;
        break missingId;
      }
      TextView titleContentStep = ViewBindings.findChildViewById(rootView, R.id.titleContentStep);
      if (titleContentStep == null) {
        id = R.id.titleContentStep;
        break missingId;
      }
      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here after both lookups succeed.
      return new ItemStepStepNoPhotoBinding((LinearLayout) rootView, mywebView, titleContentStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
