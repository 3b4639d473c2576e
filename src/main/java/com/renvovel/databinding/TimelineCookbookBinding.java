/*
 * Binds the timeline_cookbook layout: a LinearLayout root with four required descendants, a
 * container, a date label, an image and a message label. inflate creates the tree and hands its
 * root to bind. bind resolves the four IDs in order and either constructs the binding or throws,
 * naming the first ID it could not find.
 */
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

public final class TimelineCookbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LabelView dateTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView message;

  private TimelineCookbookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataContainer, @NonNull LabelView dateTime, @NonNull ImageView image,
      @NonNull LabelView message) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.dateTime = dateTime;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root even when a parent
    // is given. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.timeline_cookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineCookbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These lookups search only below rootView, so a view that carries one of these IDs on the
      // root itself would not count.
      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.dateTime;
      LabelView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      LabelView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new TimelineCookbookBinding((LinearLayout) rootView, dataContainer, dateTime, image,
          message);
    }
    // After a break, id still holds the failing lookup's ID; a missing image, for example, leaves
    // R.id.image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
