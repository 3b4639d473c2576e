/*
 * Binds the fragment_recomendados_land layout, a LinearLayout root holding a LabelView title and a
 * RecyclerView. inflate creates the tree and hands its root to bind. bind looks up
 * recomendadosTitle, then recycler_view, and either returns a binding holding both or throws a
 * NullPointerException naming the first missing id.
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

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentRecomendadosLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView recomendadosTitle;

  /**
   * The layout id is recycler_view while the field is recyclerView; bind maps one to the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecomendadosLandBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView recomendadosTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recomendadosTitle = recomendadosTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecomendadosLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecomendadosLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout for bind; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recomendados_land, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecomendadosLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recomendadosTitle;
      LabelView recomendadosTitle = ViewBindings.findChildViewById(rootView, id);
      if (recomendadosTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecomendadosLandBinding((LinearLayout) rootView, recomendadosTitle,
          recyclerView);
    }
    // Reached only through a break, so id names the first missing view, for example recycler_view
    // when the title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
