/*
 * Binds R.layout.fragment_open_recipe_books, whose root is a ViewAnimator holding a required
 * RecyclerView, rcvRecipeBooks. inflate builds the layout and delegates to bind. bind casts the
 * root, looks the list up by ID, and throws NullPointerException naming rcv_recipe_books if it is
 * absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class FragmentOpenRecipeBooksBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * This is the same object as rootView, reachable through a named field as well as getRoot.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final RecyclerView rcvRecipeBooks;

  private FragmentOpenRecipeBooksBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull RecyclerView rcvRecipeBooks) {
    this.rootView = rootView;
    this.animator = animator;
    this.rcvRecipeBooks = rcvRecipeBooks;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenRecipeBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenRecipeBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; with attachToParent true, addView is called on
    // parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_open_recipe_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenRecipeBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // even when the list exists. Java's definite-assignment rules accept id being unset here
      // because every break follows its assignment.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.rcv_recipe_books;
      RecyclerView rcvRecipeBooks = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecipeBooks == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object that animator already holds.
      return new FragmentOpenRecipeBooksBinding((ViewAnimator) rootView, animator, rcvRecipeBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
