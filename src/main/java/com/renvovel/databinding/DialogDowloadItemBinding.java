/*
 * Gives typed access to the dialog_dowload_item layout: a ScrollView root with a button, a
 * LinearLayout container, an image and two text views. inflate builds the view tree from the
 * resource, and bind finds the five children by id and passes them to the private constructor.
 * Both entry points end in bind, so a missing child surfaces the same way, as a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class DialogDowloadItemBinding implements ViewBinding {
  /**
   * The ScrollView root; getRoot returns it typed as ScrollView, not as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button actionButtonRecipe;

  /**
   * Typed as LinearLayout, so bind's lookup yields a LinearLayout for this id.
   */
  @NonNull
  public final LinearLayout additionalContainer;

  @NonNull
  public final TextView descriptionCookbook;

  @NonNull
  public final ImageView imageRecipeBook;

  @NonNull
  public final TextView titleCookbook;

  private DialogDowloadItemBinding(@NonNull ScrollView rootView,
      @NonNull Button actionButtonRecipe, @NonNull LinearLayout additionalContainer,
      @NonNull TextView descriptionCookbook, @NonNull ImageView imageRecipeBook,
      @NonNull TextView titleCookbook) {
    this.rootView = rootView;
    this.actionButtonRecipe = actionButtonRecipe;
    this.additionalContainer = additionalContainer;
    this.descriptionCookbook = descriptionCookbook;
    this.imageRecipeBook = imageRecipeBook;
    this.titleCookbook = titleCookbook;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDowloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDowloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method always returns the layout's root, then adds it to
    // parent only if asked.
    View root = inflater.inflate(R.layout.dialog_dowload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDowloadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, which is what lets the code after the
      // block report the right name.
      id = R.id.action_button_recipe;
      Button actionButtonRecipe = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonRecipe == null) {
        break missingId;
      }

      id = R.id.additional_container;
      LinearLayout additionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalContainer == null) {
        break missingId;
      }

      id = R.id.description_cookbook;
      TextView descriptionCookbook = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCookbook == null) {
        break missingId;
      }

      id = R.id.image_recipe_book;
      ImageView imageRecipeBook = ViewBindings.findChildViewById(rootView, id);
      if (imageRecipeBook == null) {
        break missingId;
      }

      id = R.id.title_cookbook;
      TextView titleCookbook = ViewBindings.findChildViewById(rootView, id);
      if (titleCookbook == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null; the cast needs the bound view to
      // be a ScrollView.
      return new DialogDowloadItemBinding((ScrollView) rootView, actionButtonRecipe,
          additionalContainer, descriptionCookbook, imageRecipeBook, titleCookbook);
    }
    // The error text is the fixed prefix followed by the full resource name, for example the name
    // of title_cookbook if that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
