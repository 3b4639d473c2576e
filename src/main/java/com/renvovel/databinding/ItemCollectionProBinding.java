/*
 * Binds the item_collection_pro layout: a CardView root with three cook-book images, a content
 * container, a constraint guideline, another image and three text views. inflate creates the tree
 * and hands its root to bind. bind resolves the nine children in declaration order. On the first
 * one missing it stops and throws an exception with that ID's resource name. Otherwise it returns
 * a binding whose fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class ItemCollectionProBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns the card itself rather than its inner content
   * container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collectionCookBook1;

  @NonNull
  public final ImageView collectionCookBook2;

  @NonNull
  public final ImageView collectionCookBook3;

  @NonNull
  public final LinearLayout content;

  /**
   * A Guideline is a ConstraintLayout helper view. It must still exist under its ID, or bind fails
   * like it does for any other child.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView subtitleSpecial;

  @NonNull
  public final TextView titleAny;

  @NonNull
  public final TextView titletype;

  private ItemCollectionProBinding(@NonNull CardView rootView,
      @NonNull ImageView collectionCookBook1, @NonNull ImageView collectionCookBook2,
      @NonNull ImageView collectionCookBook3, @NonNull LinearLayout content,
      @NonNull Guideline guideline15, @NonNull ImageView imageView11,
      @NonNull TextView subtitleSpecial, @NonNull TextView titleAny, @NonNull TextView titletype) {
    this.rootView = rootView;
    this.collectionCookBook1 = collectionCookBook1;
    this.collectionCookBook2 = collectionCookBook2;
    this.collectionCookBook3 = collectionCookBook3;
    this.content = content;
    this.guideline15 = guideline15;
    this.imageView11 = imageView11;
    this.subtitleSpecial = subtitleSpecial;
    this.titleAny = titleAny;
    this.titletype = titletype;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated card itself because attachment is not delegated to the inflater. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before searching, so a break leaves id on the first ID not found in
    // this order. For example, if only titletype is absent, all eight earlier lookups succeed and
    // the message names titletype.
    missingId: {
      id = R.id.collectionCookBook1;
      ImageView collectionCookBook1 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook1 == null) {
        break missingId;
      }

      id = R.id.collectionCookBook2;
      ImageView collectionCookBook2 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook2 == null) {
        break missingId;
      }

      id = R.id.collectionCookBook3;
      ImageView collectionCookBook3 = ViewBindings.findChildViewById(rootView, id);
      if (collectionCookBook3 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The lookup result is cast to Guideline on assignment. A view of another class under this
      // ID throws ClassCastException.
      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.subtitleSpecial;
      TextView subtitleSpecial = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSpecial == null) {
        break missingId;
      }

      id = R.id.titleAny;
      TextView titleAny = ViewBindings.findChildViewById(rootView, id);
      if (titleAny == null) {
        break missingId;
      }

      id = R.id.titletype;
      TextView titletype = ViewBindings.findChildViewById(rootView, id);
      if (titletype == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The three cook-book ImageViews and the three
      // TextViews share types, so their argument order must match the constructor's parameters
      // exactly.
      return new ItemCollectionProBinding((CardView) rootView, collectionCookBook1,
          collectionCookBook2, collectionCookBook3, content, guideline15, imageView11,
          subtitleSpecial, titleAny, titletype);
    }
    // Converts the ID held at the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
