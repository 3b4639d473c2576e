/*
 * Binds the supportinformation layout: a LinearLayout root with seven required children, three
 * LabelViews and four TextViews. The inflate overloads only inflate and delegate to bind. bind
 * checks the ids in a fixed order and throws at the first miss, naming it. Field names follow the
 * layout ids exactly, including the capitalised TvidNotification, so renaming an id in the layout
 * changes the field name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class SupportinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvidNotification;

  /**
   * Declared as LabelView, so the view carrying this id must be a LabelView. The generic lookup
   * returns it typed as LabelView, and a view of another type throws ClassCastException when it is
   * bound here.
   */
  @NonNull
  public final LabelView idNotification;

  @NonNull
  public final LabelView idUser;

  @NonNull
  public final LabelView idapp;

  @NonNull
  public final TextView tvicClosed;

  @NonNull
  public final TextView tvidUser;

  @NonNull
  public final TextView tvidapp;

  private SupportinformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvidNotification, @NonNull LabelView idNotification,
      @NonNull LabelView idUser, @NonNull LabelView idapp, @NonNull TextView tvicClosed,
      @NonNull TextView tvidUser, @NonNull TextView tvidapp) {
    this.rootView = rootView;
    this.TvidNotification = TvidNotification;
    this.idNotification = idNotification;
    this.idUser = idUser;
    this.idapp = idapp;
    this.tvicClosed = tvicClosed;
    this.tvidUser = tvidUser;
    this.tvidapp = tvidapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportinformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.supportinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportinformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // The lookup order here fixes which id is reported when several are missing: only the first
      // in this sequence is named.
      id = R.id.TvidNotification;
      TextView TvidNotification = ViewBindings.findChildViewById(rootView, id);
      if (TvidNotification == null) {
        break missingId;
      }

      id = R.id.idNotification;
      LabelView idNotification = ViewBindings.findChildViewById(rootView, id);
      if (idNotification == null) {
        break missingId;
      }

      id = R.id.idUser;
      LabelView idUser = ViewBindings.findChildViewById(rootView, id);
      if (idUser == null) {
        break missingId;
      }

      // Example: if idUser is present but idapp is absent, id holds R.id.idapp at the break.
      // tvicClosed, tvidUser and tvidapp are skipped, and the message names idapp.
      id = R.id.idapp;
      LabelView idapp = ViewBindings.findChildViewById(rootView, id);
      if (idapp == null) {
        break missingId;
      }

      id = R.id.tvicClosed;
      TextView tvicClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvicClosed == null) {
        break missingId;
      }

      id = R.id.tvidUser;
      TextView tvidUser = ViewBindings.findChildViewById(rootView, id);
      if (tvidUser == null) {
        break missingId;
      }

      id = R.id.tvidapp;
      TextView tvidapp = ViewBindings.findChildViewById(rootView, id);
      if (tvidapp == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The root is cast to LinearLayout,
      // not looked up.
      return new SupportinformationBinding((LinearLayout) rootView, TvidNotification,
          idNotification, idUser, idapp, tvicClosed, tvidUser, tvidapp);
    }
    // The resource name of the stored id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
