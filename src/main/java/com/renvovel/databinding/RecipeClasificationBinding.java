/*
 * Binds the recipe_clasification layout, whose LinearLayout root contains two ImageViews, a
 * RecyclerView, two TextViews and a nested ConstraintLayout. Each inflate overload creates the
 * view tree and passes its root to bind. bind finds each of the six children by id and only then
 * calls the private constructor, so every field of a returned binding refers to a view that was
 * present.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class RecipeClasificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imagehuawei;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView recipedescription;

  @NonNull
  public final TextView titleTemp;

  /**
   * Held only as a container reference; its own children get no fields here, although bind can
   * still find them by id because lookups search whole subtrees.
   */
  @NonNull
  public final ConstraintLayout titleforTemp;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private RecipeClasificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView imagehuawei, @NonNull RecyclerView rcv,
      @NonNull TextView recipedescription, @NonNull TextView titleTemp,
      @NonNull ConstraintLayout titleforTemp) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imagehuawei = imagehuawei;
    this.rcv = rcv;
    this.recipedescription = recipedescription;
    this.titleTemp = titleTemp;
    this.titleforTemp = titleforTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeClasificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeClasificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView call below, so the
    // returned root is the layout's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.recipe_clasification, parent, false);
    // A true flag with a null parent fails on addView, so it needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeClasificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // The order of these steps decides which id is named when several children are missing: the
    // first failure in this sequence wins.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imagehuawei;
      ImageView imagehuawei = ViewBindings.findChildViewById(rootView, id);
      if (imagehuawei == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.recipedescription;
      TextView recipedescription = ViewBindings.findChildViewById(rootView, id);
      if (recipedescription == null) {
        break missingId;
      }

      id = R.id.titleTemp;
      TextView titleTemp = ViewBindings.findChildViewById(rootView, id);
      if (titleTemp == null) {
        break missingId;
      }

      id = R.id.titleforTemp;
      // The result is cast to ConstraintLayout on assignment, so a child with this id but another
      // view class throws ClassCastException rather than NullPointerException.
      ConstraintLayout titleforTemp = ViewBindings.findChildViewById(rootView, id);
      if (titleforTemp == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a LinearLayout passes every lookup and
      // fails only here.
      return new RecipeClasificationBinding((LinearLayout) rootView, imageView3, imagehuawei, rcv,
          recipedescription, titleTemp, titleforTemp);
    }
    // id still holds the value set just before the failed lookup, so the message names that
    // child's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
