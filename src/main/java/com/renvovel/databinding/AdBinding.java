/*
 * Binds the ad layout, whose root is itself an AdManagerAdView, so no child lookups are needed and
 * both fields reference the same view.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvovel.R;

public final class AdBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView adView;

  private AdBinding(@NonNull AdManagerAdView rootView, @NonNull AdManagerAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed here, but attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, the only check is on the argument itself. A non-null view of
    // another type gets past this check and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdManagerAdView adView = (AdManagerAdView) rootView;

    return new AdBinding((AdManagerAdView) rootView, adView);
  }
}
