/*
 * Gives typed access to the recycler and title views of the home_compilations_section layout.
 * inflate builds the layout and passes its root to bind. bind looks up the recycler first and then
 * the title. It either wraps both, together with the root, in a new instance or throws an
 * exception naming the first ID it could not find.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class HomeCompilationsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCookingIdeas;

  @NonNull
  public final TextView titleCompilations;

  private HomeCompilationsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCookingIdeas, @NonNull TextView titleCompilations) {
    this.rootView = rootView;
    this.rcvCookingIdeas = rcvCookingIdeas;
    this.titleCompilations = titleCompilations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompilationsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompilationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps root as the layout's top view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_compilations_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompilationsSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it holding the ID that was not
    // found. For example, a missing rcv_cooking_ideas is reported even if title_compilations is
    // also absent.
    missingId: {
      id = R.id.rcv_cooking_ideas;
      RecyclerView rcvCookingIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rcvCookingIdeas == null) {
        break missingId;
      }

      id = R.id.title_compilations;
      TextView titleCompilations = ViewBindings.findChildViewById(rootView, id);
      if (titleCompilations == null) {
        break missingId;
      }

      // Both children have been found by this point. The root must still be a LinearLayout, or
      // this cast throws ClassCastException.
      return new HomeCompilationsSectionBinding((LinearLayout) rootView, rcvCookingIdeas,
          titleCompilations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
