/*
 * Binds header_item, a layout with a FrameLayout root, to typed references for nine required
 * descendants: three LinearLayouts, four ImageViews suffixed 0 to 3, a TextView and a LabelView.
 * inflate creates the tree and passes the root to bind. bind finds each id in declaration order
 * and throws a NullPointerException naming the first absent one. Instances come only from bind and
 * hold final fields set once in the private constructor, so the view references never change after
 * binding.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout HuaweiPleca;

  /**
   * The four image fields differ only by their numeric suffix. Each is a separate required id, so
   * the layout must define all four.
   */
  @NonNull
  public final ImageView clasificacionreceta0;

  @NonNull
  public final ImageView clasificacionreceta1;

  @NonNull
  public final ImageView clasificacionreceta2;

  @NonNull
  public final ImageView clasificacionreceta3;

  @NonNull
  public final LinearLayout clasificacionrecetaimage;

  @NonNull
  public final LinearLayout originalPleca;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as LabelView rather than TextView, so the layout's title element must be that class or a
   * subclass; otherwise bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LabelView title;

  /**
   * Stores the root and the nine views without checks; bind has already proven each one non-null.
   */
  private HeaderItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout HuaweiPleca,
      @NonNull ImageView clasificacionreceta0, @NonNull ImageView clasificacionreceta1,
      @NonNull ImageView clasificacionreceta2, @NonNull ImageView clasificacionreceta3,
      @NonNull LinearLayout clasificacionrecetaimage, @NonNull LinearLayout originalPleca,
      @NonNull TextView subtitle, @NonNull LabelView title) {
    this.rootView = rootView;
    this.HuaweiPleca = HuaweiPleca;
    this.clasificacionreceta0 = clasificacionreceta0;
    this.clasificacionreceta1 = clasificacionreceta1;
    this.clasificacionreceta2 = clasificacionreceta2;
    this.clasificacionreceta3 = clasificacionreceta3;
    this.clasificacionrecetaimage = clasificacionrecetaimage;
    this.originalPleca = originalPleca;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no layout params are generated for the root
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given. The
    // explicit addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in field order. If both subtitle and title are missing, the exception
    // names subtitle, because its lookup comes first.
    missingId: {
      id = R.id.HuaweiPleca;
      LinearLayout HuaweiPleca = ViewBindings.findChildViewById(rootView, id);
      if (HuaweiPleca == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the code after the block report the correct
      // resource name.
      id = R.id.clasificacionreceta0;
      ImageView clasificacionreceta0 = ViewBindings.findChildViewById(rootView, id);
      if (clasificacionreceta0 == null) {
        break missingId;
      }

      id = R.id.clasificacionreceta1;
      ImageView clasificacionreceta1 = ViewBindings.findChildViewById(rootView, id);
      if (clasificacionreceta1 == null) {
        break missingId;
      }

      id = R.id.clasificacionreceta2;
      ImageView clasificacionreceta2 = ViewBindings.findChildViewById(rootView, id);
      if (clasificacionreceta2 == null) {
        break missingId;
      }

      id = R.id.clasificacionreceta3;
      ImageView clasificacionreceta3 = ViewBindings.findChildViewById(rootView, id);
      if (clasificacionreceta3 == null) {
        break missingId;
      }

      id = R.id.clasificacionrecetaimage;
      LinearLayout clasificacionrecetaimage = ViewBindings.findChildViewById(rootView, id);
      if (clasificacionrecetaimage == null) {
        break missingId;
      }

      id = R.id.originalPleca;
      LinearLayout originalPleca = ViewBindings.findChildViewById(rootView, id);
      if (originalPleca == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups pass, so a non-FrameLayout root
      // surfaces as ClassCastException only when every child exists.
      return new HeaderItemBinding((FrameLayout) rootView, HuaweiPleca, clasificacionreceta0,
          clasificacionreceta1, clasificacionreceta2, clasificacionreceta3, clasificacionrecetaimage,
          originalPleca, subtitle, title);
    }
    // Reached only through a break, with id still holding the missing resource; getResourceName
    // turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
