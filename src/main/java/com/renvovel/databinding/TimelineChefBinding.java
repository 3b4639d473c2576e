/*
 * Gives typed access to the views of the timeline_chef layout, whose root is a LinearLayout.
 * inflate builds the tree from that layout and passes its root to bind. bind finds nine required
 * descendants by ID and fails on the first one missing; otherwise it builds the binding through
 * the private constructor. Callers keep the binding and read its public final fields instead of
 * calling findViewById.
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

import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TimelineChefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxView actionFollow;

  @NonNull
  public final LabelView coleccionesLabel;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LabelView dateTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView listasLabel;

  @NonNull
  public final LabelView message;

  @NonNull
  public final LabelView recetasLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private TimelineChefBinding(@NonNull LinearLayout rootView, @NonNull CheckBoxView actionFollow,
      @NonNull LabelView coleccionesLabel, @NonNull LinearLayout data,
      @NonNull LinearLayout dataContainer, @NonNull LabelView dateTime, @NonNull ImageView image,
      @NonNull LabelView listasLabel, @NonNull LabelView message, @NonNull LabelView recetasLabel) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.coleccionesLabel = coleccionesLabel;
    this.data = data;
    this.dataContainer = dataContainer;
    this.dateTime = dateTime;
    this.image = image;
    this.listasLabel = listasLabel;
    this.message = message;
    this.recetasLabel = recetasLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineChefBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root. Adding to
    // parent is done by hand when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.timeline_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineChefBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its ID in id, and a miss breaks out of the labelled block with
      // id still holding that ID. With actionFollow present and coleccionesLabel absent, the break
      // leaves R.id.coleccionesLabel in id for the message below.
      id = R.id.actionFollow;
      CheckBoxView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.coleccionesLabel;
      LabelView coleccionesLabel = ViewBindings.findChildViewById(rootView, id);
      if (coleccionesLabel == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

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

      id = R.id.listasLabel;
      LabelView listasLabel = ViewBindings.findChildViewById(rootView, id);
      if (listasLabel == null) {
        break missingId;
      }

      id = R.id.message;
      LabelView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recetasLabel;
      LabelView recetasLabel = ViewBindings.findChildViewById(rootView, id);
      if (recetasLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TimelineChefBinding((LinearLayout) rootView, actionFollow, coleccionesLabel, data,
          dataContainer, dateTime, image, listasLabel, message, recetasLabel);
    }
    // Reached only through a break, so id is the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
