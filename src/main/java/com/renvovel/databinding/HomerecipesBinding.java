/*
 * Wraps the homerecipes layout, whose only tracked child is a RecyclerView. inflate creates the
 * tree and delegates to bind. bind fetches that child by ID and either returns a binding holding
 * it and the root, or throws an exception naming the missing ID.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class HomerecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvrecipeshome;

  private HomerecipesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvrecipeshome) {
    this.rootView = rootView;
    this.rcvrecipeshome = rcvrecipeshome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomerecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomerecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned root is always the inflated
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.homerecipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomerecipesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that the code after the block can report the ID that failed.
    missingId: {
      id = R.id.rcvrecipeshome;
      RecyclerView rcvrecipeshome = ViewBindings.findChildViewById(rootView, id);
      if (rcvrecipeshome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException instead of
      // the missing-view exception.
      return new HomerecipesBinding((LinearLayout) rootView, rcvrecipeshome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
