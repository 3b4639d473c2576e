/*
 * Binds a layout under a FrameLayout root with fourteen required views: ImageViews, TextViews, a
 * RelativeLayout, a CardView, a LinearLayout, a Guideline and a LabelView price. inflate builds
 * the tree and calls bind. bind checks each id in a fixed order and throws, naming the first view
 * it cannot find. If the layout loses any of these ids, the whole binding fails rather than
 * leaving that field null.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplatePremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectionCookBook1;

  @NonNull
  public final ImageView collectionCookBook2;

  @NonNull
  public final ImageView collectionCookBook3;

  /**
   * collectionName is a TextView here, so its resource must be a TextView or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView collectionName;

  @NonNull
  public final RelativeLayout containerCollectionImg;

  @NonNull
  public final CardView containerSingleImage;

  @NonNull
  public final LinearLayout content;

  /**
   * A Guideline is a ConstraintLayout helper view. It is looked up and required like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageNone;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView itemNew;

  /**
   * price is typed as LabelView, so the view under R.id.price must be that class.
   */
  @NonNull
  public final LabelView price;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final TextView titletype;

  private TemplatePremiumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collectionCookBook1, @NonNull ImageView collectionCookBook2,
      @NonNull ImageView collectionCookBook3, @NonNull TextView collectionName,
      @NonNull RelativeLayout containerCollectionImg, @NonNull CardView containerSingleImage,
      @NonNull LinearLayout content, @NonNull Guideline guideline15, @NonNull ImageView imageNone,
      @NonNull ImageView imageView11, @NonNull TextView itemNew, @NonNull LabelView price,
      @NonNull ImageView singleImage, @NonNull TextView titletype) {
    this.rootView = rootView;
    this.collectionCookBook1 = collectionCookBook1;
    this.collectionCookBook2 = collectionCookBook2;
    this.collectionCookBook3 = collectionCookBook3;
    this.collectionName = collectionName;
    this.containerCollectionImg = containerCollectionImg;
    this.containerSingleImage = containerSingleImage;
    this.content = content;
    this.guideline15 = guideline15;
    this.imageNone = imageNone;
    this.imageView11 = imageView11;
    this.itemNew = itemNew;
    this.price = price;
    this.singleImage = singleImage;
    this.titletype = titletype;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. The next step decides
    // whether to add the view.
    View root = inflater.inflate(R.layout.template_premium, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field declaration order, and id is updated before each one. When a null
    // breaks out of the block, id names the view being sought at that moment.
    missingId: {
      id = R.id.collectionCookBook1;
      // findChildViewById returns the type the assignment asks for. A view of the wrong class
      // under this id fails with ClassCastException at this line, not with the missing-id message.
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

      id = R.id.collectionName;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.container_collection_img;
      RelativeLayout containerCollectionImg = ViewBindings.findChildViewById(rootView, id);
      if (containerCollectionImg == null) {
        break missingId;
      }

      id = R.id.container_single_image;
      CardView containerSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (containerSingleImage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline15;
      // Like the other views, a null here stops the lookups. All views after it (imageNone through
      // titletype) are then not checked.
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.imageNone;
      ImageView imageNone = ViewBindings.findChildViewById(rootView, id);
      if (imageNone == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.itemNew;
      TextView itemNew = ViewBindings.findChildViewById(rootView, id);
      if (itemNew == null) {
        break missingId;
      }

      id = R.id.price;
      // price is the only LabelView in this binding. A plain TextView under this id would pass the
      // null check but fail the cast on assignment.
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.single_image;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.titletype;
      TextView titletype = ViewBindings.findChildViewById(rootView, id);
      if (titletype == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all fourteen lookups succeed. A wrong root type is
      // therefore reported only when every child is present.
      return new TemplatePremiumBinding((FrameLayout) rootView, collectionCookBook1,
          collectionCookBook2, collectionCookBook3, collectionName, containerCollectionImg,
          containerSingleImage, content, guideline15, imageNone, imageView11, itemNew, price,
          singleImage, titletype);
    }
    // For example, if itemNew is absent while all earlier views were found, id holds R.id.itemNew
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
