/*
 * Exposes the views of the fragment_upload_cookbook layout as typed, non-null fields, so callers
 * can fill and read the form without lookups. The inflate overloads inflate the layout and hand
 * the root to bind. bind checks each required child in a fixed order and builds an instance only
 * when all are present. It throws on the first id that is missing. The root ScrollView is kept
 * twice: as the private rootView returned by getRoot and as the public uploadCookBookScrollView.
 * Both hold the same object, because the root is taken directly rather than searched for among its
 * descendants. No state is kept beyond these view references.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentUploadCookbookBinding implements ViewBinding {
  /**
   * The inflated root, cast to ScrollView in bind; getRoot returns it, and every other field
   * except uploadCookBookScrollView is found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatarImageUpload;

  @NonNull
  public final EditTextView cookbookDescription;

  @NonNull
  public final EditTextView cookbookMinsPreparation;

  @NonNull
  public final EditTextView cookbookName;

  @NonNull
  public final EditTextView cookbookPortions;

  @NonNull
  public final EditTextView cookbookPresentation;

  @NonNull
  public final EditTextView cookbookTips;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView infoDescription;

  @NonNull
  public final ImageView infoDificulty;

  @NonNull
  public final ImageView infoIngredients;

  @NonNull
  public final ImageView infoMins;

  @NonNull
  public final ImageView infoPortions;

  @NonNull
  public final ImageView infoPreparation;

  @NonNull
  public final ImageView infoPresentation;

  @NonNull
  public final ImageView infoTips;

  @NonNull
  public final ImageView infotitle;

  @NonNull
  public final EditTextView ingredientsField;

  @NonNull
  public final TextView ingredientsLabel;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final LabelView labelView2;

  @NonNull
  public final LabelView labelView3;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LabelView nameAvatar;

  @NonNull
  public final EditTextView pasosField;

  @NonNull
  public final TextView pasosLabel;

  @NonNull
  public final LinearLayout photos;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final HorizontalScrollView photosHorizontalScrollView;

  @NonNull
  public final LabelView photosLabel;

  @NonNull
  public final ConstraintLayout pickerButton;

  @NonNull
  public final Spinner selectDifficulty;

  @NonNull
  public final ViewPager showImageUpload;

  @NonNull
  public final ButtonView submitButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Always the same object as rootView, since bind assigns the cast root here instead of looking
   * it up.
   */
  @NonNull
  public final ScrollView uploadCookBookScrollView;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which passes 39 views it has checked for null plus
   * the root; no field of a constructed binding can be null.
   */
  private FragmentUploadCookbookBinding(@NonNull ScrollView rootView,
      @NonNull ImageView avatarImageUpload, @NonNull EditTextView cookbookDescription,
      @NonNull EditTextView cookbookMinsPreparation, @NonNull EditTextView cookbookName,
      @NonNull EditTextView cookbookPortions, @NonNull EditTextView cookbookPresentation,
      @NonNull EditTextView cookbookTips, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView infoDescription,
      @NonNull ImageView infoDificulty, @NonNull ImageView infoIngredients,
      @NonNull ImageView infoMins, @NonNull ImageView infoPortions,
      @NonNull ImageView infoPreparation, @NonNull ImageView infoPresentation,
      @NonNull ImageView infoTips, @NonNull ImageView infotitle,
      @NonNull EditTextView ingredientsField, @NonNull TextView ingredientsLabel,
      @NonNull LabelView labelView, @NonNull LabelView labelView2, @NonNull LabelView labelView3,
      @NonNull LinearLayout linearLayout8, @NonNull LabelView nameAvatar,
      @NonNull EditTextView pasosField, @NonNull TextView pasosLabel, @NonNull LinearLayout photos,
      @NonNull LinearLayout photosContainer,
      @NonNull HorizontalScrollView photosHorizontalScrollView, @NonNull LabelView photosLabel,
      @NonNull ConstraintLayout pickerButton, @NonNull Spinner selectDifficulty,
      @NonNull ViewPager showImageUpload, @NonNull ButtonView submitButton,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull ScrollView uploadCookBookScrollView, @NonNull View view4) {
    this.rootView = rootView;
    this.avatarImageUpload = avatarImageUpload;
    this.cookbookDescription = cookbookDescription;
    this.cookbookMinsPreparation = cookbookMinsPreparation;
    this.cookbookName = cookbookName;
    this.cookbookPortions = cookbookPortions;
    this.cookbookPresentation = cookbookPresentation;
    this.cookbookTips = cookbookTips;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.infoDescription = infoDescription;
    this.infoDificulty = infoDificulty;
    this.infoIngredients = infoIngredients;
    this.infoMins = infoMins;
    this.infoPortions = infoPortions;
    this.infoPreparation = infoPreparation;
    this.infoPresentation = infoPresentation;
    this.infoTips = infoTips;
    this.infotitle = infotitle;
    this.ingredientsField = ingredientsField;
    this.ingredientsLabel = ingredientsLabel;
    this.labelView = labelView;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.linearLayout8 = linearLayout8;
    this.nameAvatar = nameAvatar;
    this.pasosField = pasosField;
    this.pasosLabel = pasosLabel;
    this.photos = photos;
    this.photosContainer = photosContainer;
    this.photosHorizontalScrollView = photosHorizontalScrollView;
    this.photosLabel = photosLabel;
    this.pickerButton = pickerButton;
    this.selectDifficulty = selectDifficulty;
    this.showImageUpload = showImageUpload;
    this.submitButton = submitButton;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.uploadCookBookScrollView = uploadCookBookScrollView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and its layout parameters are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through; the root is inflated against parent only for layout
    // parameters, then added by hand. Requesting attachment with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upload_cookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCookbookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this sequence is reported; avatarImageUpload is always checked first.
      id = R.id.avatarImageUpload;
      // findChildViewById returns null when no descendant has the id. The generic result is cast
      // on assignment, so a view with the right id but an incompatible class throws
      // ClassCastException here, not the missing-view error.
      ImageView avatarImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageUpload == null) {
        break missingId;
      }

      id = R.id.cookbookDescription;
      EditTextView cookbookDescription = ViewBindings.findChildViewById(rootView, id);
      if (cookbookDescription == null) {
        break missingId;
      }

      id = R.id.cookbookMinsPreparation;
      EditTextView cookbookMinsPreparation = ViewBindings.findChildViewById(rootView, id);
      if (cookbookMinsPreparation == null) {
        break missingId;
      }

      id = R.id.cookbookName;
      EditTextView cookbookName = ViewBindings.findChildViewById(rootView, id);
      if (cookbookName == null) {
        break missingId;
      }

      id = R.id.cookbookPortions;
      EditTextView cookbookPortions = ViewBindings.findChildViewById(rootView, id);
      if (cookbookPortions == null) {
        break missingId;
      }

      id = R.id.cookbookPresentation;
      EditTextView cookbookPresentation = ViewBindings.findChildViewById(rootView, id);
      if (cookbookPresentation == null) {
        break missingId;
      }

      id = R.id.cookbookTips;
      EditTextView cookbookTips = ViewBindings.findChildViewById(rootView, id);
      if (cookbookTips == null) {
        break missingId;
      }

      id = R.id.imageView5;
      // Like every lookup before it, the null check keeps id unchanged on exit, which is what lets
      // the code after the block name the failing view.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      ImageView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoDificulty;
      ImageView infoDificulty = ViewBindings.findChildViewById(rootView, id);
      if (infoDificulty == null) {
        break missingId;
      }

      id = R.id.infoIngredients;
      ImageView infoIngredients = ViewBindings.findChildViewById(rootView, id);
      if (infoIngredients == null) {
        break missingId;
      }

      id = R.id.infoMins;
      ImageView infoMins = ViewBindings.findChildViewById(rootView, id);
      if (infoMins == null) {
        break missingId;
      }

      id = R.id.infoPortions;
      ImageView infoPortions = ViewBindings.findChildViewById(rootView, id);
      if (infoPortions == null) {
        break missingId;
      }

      id = R.id.infoPreparation;
      ImageView infoPreparation = ViewBindings.findChildViewById(rootView, id);
      if (infoPreparation == null) {
        break missingId;
      }

      id = R.id.infoPresentation;
      ImageView infoPresentation = ViewBindings.findChildViewById(rootView, id);
      if (infoPresentation == null) {
        break missingId;
      }

      id = R.id.infoTips;
      ImageView infoTips = ViewBindings.findChildViewById(rootView, id);
      if (infoTips == null) {
        break missingId;
      }

      id = R.id.infotitle;
      ImageView infotitle = ViewBindings.findChildViewById(rootView, id);
      if (infotitle == null) {
        break missingId;
      }

      id = R.id.ingredientsField;
      EditTextView ingredientsField = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsField == null) {
        break missingId;
      }

      id = R.id.ingredientsLabel;
      TextView ingredientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLabel == null) {
        break missingId;
      }

      id = R.id.labelView;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelView2;
      LabelView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.labelView3;
      LabelView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.nameAvatar;
      LabelView nameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nameAvatar == null) {
        break missingId;
      }

      id = R.id.pasosField;
      EditTextView pasosField = ViewBindings.findChildViewById(rootView, id);
      if (pasosField == null) {
        break missingId;
      }

      id = R.id.pasosLabel;
      TextView pasosLabel = ViewBindings.findChildViewById(rootView, id);
      if (pasosLabel == null) {
        break missingId;
      }

      id = R.id.photos;
      LinearLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photosContainer;
      LinearLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.photosHorizontalScrollView;
      HorizontalScrollView photosHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (photosHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.photosLabel;
      LabelView photosLabel = ViewBindings.findChildViewById(rootView, id);
      if (photosLabel == null) {
        break missingId;
      }

      id = R.id.pickerButton;
      // Only the declared type is checked: a ConstraintLayout must carry this id, whatever role it
      // plays on screen.
      ConstraintLayout pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      id = R.id.selectDifficulty;
      Spinner selectDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficulty == null) {
        break missingId;
      }

      id = R.id.showImageUpload;
      // A ViewPager is required here; finding the id on a view of another class fails with
      // ClassCastException, as above.
      ViewPager showImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (showImageUpload == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root itself is cast instead of being looked up, and the cast comes before the view4
      // check. A root that is not a ScrollView therefore throws ClassCastException even when view4
      // is missing too.
      ScrollView uploadCookBookScrollView = (ScrollView) rootView;

      id = R.id.view4;
      // The last required lookup; a missing view4 is reported only after every earlier view and
      // the root cast have passed.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView appears both as the first argument and, through uploadCookBookScrollView, near
      // the end, so two fields refer to one view.
      return new FragmentUploadCookbookBinding((ScrollView) rootView, avatarImageUpload,
          cookbookDescription, cookbookMinsPreparation, cookbookName, cookbookPortions,
          cookbookPresentation, cookbookTips, imageView5, imageView6, infoDescription,
          infoDificulty, infoIngredients, infoMins, infoPortions, infoPreparation,
          infoPresentation, infoTips, infotitle, ingredientsField, ingredientsLabel, labelView,
          labelView2, labelView3, linearLayout8, nameAvatar, pasosField, pasosLabel, photos,
          photosContainer, photosHorizontalScrollView, photosLabel, pickerButton, selectDifficulty,
          showImageUpload, submitButton, textView6, textView7, uploadCookBookScrollView, view4);
    }
    // Example: if only cookbookTips is missing, the first six lookups succeed, id holds
    // R.id.cookbookTips at the break, and this yields the full resource name, ending in
    // id/cookbookTips.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as NullPointerException carrying the resource name, so
    // callers see which id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
