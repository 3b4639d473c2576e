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

import com.renvovel.R;

/**
 * A view binding class for the layout <code>crafo_normal_item_on_kiwi.xml</code>. Provides direct access to all the
 * views with identifiers in this layout, organized into a public field per view. Use {@link #getRoot()} to access the
 * root view.
 */
public final class CrafoNormalItemOnKiwiBinding implements ViewBinding {
  /**
   * No public field repeats the root here, so the root is reachable only through getRoot().
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView numberSteep;

  @NonNull public final ImageView previewstep;

  @NonNull public final WebView webviewnophoto;

  private CrafoNormalItemOnKiwiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberSteep, @NonNull ImageView previewstep,
      @NonNull WebView webviewnophoto) {
    this.rootView = rootView;
    this.numberSteep = numberSteep;
    this.previewstep = previewstep;
    this.webviewnophoto = webviewnophoto;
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
  public static CrafoNormalItemOnKiwiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static CrafoNormalItemOnKiwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.crafo_normal_item_on_kiwi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link CrafoNormalItemOnKiwiBinding
   * binding} instance.
   * <p>
   * The provided {@code rootView} is used as the root of the returned binding.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CrafoNormalItemOnKiwiBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first view absent from the layout.
    int id;
    missingId: {
      id = R.id.numberSteep;
      TextView numberSteep = ViewBindings.findChildViewById(rootView, id);
      if (numberSteep == null) {
        break missingId;
      }

      id = R.id.previewstep;
      ImageView previewstep = ViewBindings.findChildViewById(rootView, id);
      if (previewstep == null) {
        break missingId;
      }

      id = R.id.webviewnophoto;
      WebView webviewnophoto = ViewBindings.findChildViewById(rootView, id);
      if (webviewnophoto == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is reported even when
      // the root is not a LinearLayout.
      return new CrafoNormalItemOnKiwiBinding((LinearLayout) rootView, numberSteep, previewstep,
          webviewnophoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view fails the whole bind. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
