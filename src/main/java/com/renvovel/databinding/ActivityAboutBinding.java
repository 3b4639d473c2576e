/*
 * Gives typed access to the views of the activity_about layout. inflate creates the tree and
 * passes it to bind, which looks up nine required children by id and constructs the binding only
 * when all of them are found. The root is stored as a plain View without a cast, so bind accepts a
 * root of any class. The ButtonView and LabelView fields use the imported com.melvevio.ui types.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ButtonView buttonView0;

  @NonNull
  public final ButtonView buttonView1;

  @NonNull
  public final ButtonView buttonView2;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LabelView copyright;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LabelView version;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityAboutBinding(@NonNull View rootView, @NonNull ImageView appLogo,
      @NonNull ButtonView buttonView0, @NonNull ButtonView buttonView1,
      @NonNull ButtonView buttonView2, @NonNull LinearLayout buttons, @NonNull LabelView copyright,
      @NonNull LinearLayout dataContainer, @NonNull Toolbar toolbar, @NonNull LabelView version) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.buttonView0 = buttonView0;
    this.buttonView1 = buttonView1;
    this.buttonView2 = buttonView2;
    this.buttons = buttons;
    this.copyright = copyright;
    this.dataContainer = dataContainer;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: the parent only supplies layout params, and the next step does any
    // attaching, so root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id before its null check, so the exception names
    // the first missing view. Example: if only toolbar is absent, every earlier check passes and
    // id is R.id.toolbar when the block is left.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.buttonView0;
      ButtonView buttonView0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonView0 == null) {
        break missingId;
      }

      id = R.id.buttonView1;
      ButtonView buttonView1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonView1 == null) {
        break missingId;
      }

      id = R.id.buttonView2;
      ButtonView buttonView2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonView2 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.copyright;
      LabelView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The expected class is androidx.appcompat's Toolbar; a view of another class under this id
      // fails the inferred cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      LabelView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is not cast, so the only requirement is that the nine children exist and match
      // their types.
      return new ActivityAboutBinding(rootView, appLogo, buttonView0, buttonView1, buttonView2,
          buttons, copyright, dataContainer, toolbar, version);
    }
    // The message carries the full resource name, for example "com.renvovel:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
