/*
 * Wraps the cookbook_main_data layout so callers get typed references to its views instead of
 * looking each one up by id. Either inflate method builds the view tree from
 * R.layout.cookbook_main_data and passes its root to bind. bind finds every child by id, wraps
 * included sub-layouts in their own binding types, and hands everything to the private
 * constructor. The resulting object holds only final references and does no work after
 * construction. A missing required view stops bind with a NullPointerException naming the
 * resource, while ic_camera_thumbnails alone may be absent and leaves its field null.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class CookbookMainDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with each underscore dropped and the next letter
   * capitalized, as R.id.actions_cookBook maps to actionsCookBook in bind.
   */
  @NonNull
  public final Button ButtonLogininCookbook;

  @NonNull
  public final ImageView ImageNutrientesInfo;

  /**
   * Binding for an included sub-layout rather than a plain view. bind finds the include's root by
   * id and passes it to ActionsCookbookBinding.bind, so the views inside it are reached through
   * this object.
   */
  @NonNull
  public final ActionsCookbookBinding actionsCookBook;

  /**
   * Another nested binding, built the same way from the view with id adViews_container.
   */
  @NonNull
  public final BannerAdMediumRectangleBinding adViewsContainer;

  @NonNull
  public final TextView allComents;

  @NonNull
  public final LinearLayout commentsActionsContainer;

  @NonNull
  public final ConstraintLayout containerIngredientsParent;

  @NonNull
  public final NewsletterSubscriptionBinding containerNewsletter;

  @NonNull
  public final ContainerTipsBinding containerTips;

  @NonNull
  public final ImageView converterMeasures;

  @NonNull
  public final LinearLayout cookBookActions;

  @NonNull
  public final RatingBar cookBookCalificationValue;

  @NonNull
  public final LinearLayout cookBookData;

  @NonNull
  public final ConstraintLayout cookedContainerParent;

  @NonNull
  public final TextView dificultycooking;

  /**
   * The only field that may be null. bind stores whatever the lookup for ic_camera_thumbnails
   * returns without checking it, so callers must test it before each use.
   */
  @Nullable
  public final ImageView icCameraThumbnails;

  @NonNull
  public final TableLayout ingredientsContainer;

  @NonNull
  public final TextView ingredientsSectionToggleButton;

  @NonNull
  public final LinearLayout invitedProContainerParent;

  @NonNull
  public final DetailChefDescriptionBinding layoutChefDescription;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TemplateFooterLoadingBinding loadingContainer;

  /**
   * Typed as LabelView, so the view with id nomberStars must be that class or a subclass, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final LabelView nomberStars;

  @NonNull
  public final TextView numberofServings;

  @NonNull
  public final TableLayout nutrientsContainer;

  @NonNull
  public final LinearLayout nutrientsContainerParent;

  @NonNull
  public final TextView nutrientsSectionToggleButton;

  @NonNull
  public final LinearLayout photos;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final HorizontalScrollView photosHorizontalScrollView;

  /**
   * Bound as a ConstraintLayout, not a Button, so only the container's own API is available
   * through this field.
   */
  @NonNull
  public final ConstraintLayout pickerButton;

  @NonNull
  public final ImageButton printpdf;

  @NonNull
  public final LinearLayout proingredients;

  @NonNull
  public final ImageView promotional;

  @NonNull
  public final TextView scripNutrients;

  /**
   * Typed as plain View, so bind accepts any view class under this id with no risk of a cast
   * failure. The same holds for view2, viewSeparator and viewSeparator0.
   */
  @NonNull
  public final View separatorCommentsHeader;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageButton shareFacebookButton;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final ImageButton shareTwitterButton;

  @NonNull
  public final ImageButton shareWhatssapButton;

  @NonNull
  public final ScreenIngredientsBinding showAllIngredients;

  @NonNull
  public final TableLayout stepsContainer;

  @NonNull
  public final TemplateAddcomentsBinding templateAddComents;

  @NonNull
  public final TextView textInvitedPro;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView timeCooking;

  @NonNull
  public final RatingBar userRating;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator0;

  private CookbookMainDataBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonLogininCookbook,
      @NonNull ImageView ImageNutrientesInfo, @NonNull ActionsCookbookBinding actionsCookBook,
      @NonNull BannerAdMediumRectangleBinding adViewsContainer, @NonNull TextView allComents,
      @NonNull LinearLayout commentsActionsContainer,
      @NonNull ConstraintLayout containerIngredientsParent,
      @NonNull NewsletterSubscriptionBinding containerNewsletter,
      @NonNull ContainerTipsBinding containerTips, @NonNull ImageView converterMeasures,
      @NonNull LinearLayout cookBookActions, @NonNull RatingBar cookBookCalificationValue,
      @NonNull LinearLayout cookBookData, @NonNull ConstraintLayout cookedContainerParent,
      @NonNull TextView dificultycooking, @Nullable ImageView icCameraThumbnails,
      @NonNull TableLayout ingredientsContainer, @NonNull TextView ingredientsSectionToggleButton,
      @NonNull LinearLayout invitedProContainerParent,
      @NonNull DetailChefDescriptionBinding layoutChefDescription,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull TemplateFooterLoadingBinding loadingContainer, @NonNull LabelView nomberStars,
      @NonNull TextView numberofServings, @NonNull TableLayout nutrientsContainer,
      @NonNull LinearLayout nutrientsContainerParent,
      @NonNull TextView nutrientsSectionToggleButton, @NonNull LinearLayout photos,
      @NonNull LinearLayout photosContainer,
      @NonNull HorizontalScrollView photosHorizontalScrollView,
      @NonNull ConstraintLayout pickerButton, @NonNull ImageButton printpdf,
      @NonNull LinearLayout proingredients, @NonNull ImageView promotional,
      @NonNull TextView scripNutrients, @NonNull View separatorCommentsHeader,
      @NonNull LinearLayout shareContainer, @NonNull ImageButton shareFacebookButton,
      @NonNull ImageButton shareMoreButton, @NonNull ImageButton shareTwitterButton,
      @NonNull ImageButton shareWhatssapButton,
      @NonNull ScreenIngredientsBinding showAllIngredients,
      @NonNull TableLayout stepsContainer,
      @NonNull TemplateAddcomentsBinding templateAddComents,
      @NonNull TextView textInvitedPro, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull TextView timeCooking, @NonNull RatingBar userRating, @NonNull View view2,
      @NonNull View viewSeparator, @NonNull View viewSeparator0) {
    this.rootView = rootView;
    this.ButtonLogininCookbook = ButtonLogininCookbook;
    this.ImageNutrientesInfo = ImageNutrientesInfo;
    this.actionsCookBook = actionsCookBook;
    this.adViewsContainer = adViewsContainer;
    this.allComents = allComents;
    this.commentsActionsContainer = commentsActionsContainer;
    this.containerIngredientsParent = containerIngredientsParent;
    this.containerNewsletter = containerNewsletter;
    this.containerTips = containerTips;
    this.converterMeasures = converterMeasures;
    this.cookBookActions = cookBookActions;
    this.cookBookCalificationValue = cookBookCalificationValue;
    this.cookBookData = cookBookData;
    this.cookedContainerParent = cookedContainerParent;
    this.dificultycooking = dificultycooking;
    this.icCameraThumbnails = icCameraThumbnails;
    this.ingredientsContainer = ingredientsContainer;
    this.ingredientsSectionToggleButton = ingredientsSectionToggleButton;
    this.invitedProContainerParent = invitedProContainerParent;
    this.layoutChefDescription = layoutChefDescription;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.loadingContainer = loadingContainer;
    this.nomberStars = nomberStars;
    this.numberofServings = numberofServings;
    this.nutrientsContainer = nutrientsContainer;
    this.nutrientsContainerParent = nutrientsContainerParent;
    this.nutrientsSectionToggleButton = nutrientsSectionToggleButton;
    this.photos = photos;
    this.photosContainer = photosContainer;
    this.photosHorizontalScrollView = photosHorizontalScrollView;
    this.pickerButton = pickerButton;
    this.printpdf = printpdf;
    this.proingredients = proingredients;
    this.promotional = promotional;
    this.scripNutrients = scripNutrients;
    this.separatorCommentsHeader = separatorCommentsHeader;
    this.shareContainer = shareContainer;
    this.shareFacebookButton = shareFacebookButton;
    this.shareMoreButton = shareMoreButton;
    this.shareTwitterButton = shareTwitterButton;
    this.shareWhatssapButton = shareWhatssapButton;
    this.showAllIngredients = showAllIngredients;
    this.stepsContainer = stepsContainer;
    this.templateAddComents = templateAddComents;
    this.textInvitedPro = textInvitedPro;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.timeCooking = timeCooking;
    this.userRating = userRating;
    this.view2 = view2;
    this.viewSeparator = viewSeparator;
    this.viewSeparator0 = viewSeparator0;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower LinearLayout type, so callers get the same root
   * view bind received without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookbookMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    // Use the three-argument form when the root's width and height attributes must be honored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookbookMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so parent only supplies layout params
    // during inflation. bind then runs on the new root whether or not it was attached.
    View root = inflater.inflate(R.layout.cookbook_main_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a view missing from the layout surfaces here as
    // bind's NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one produced by inflate, as
   * long as that view is a LinearLayout. Each lookup searches under rootView by id.
   */
  @NonNull
  public static CookbookMainDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any failed required lookup breaks straight out to the throw at the end and
    // skips construction. Only the path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.ButtonLogininCookbook;
      // For example, if ButtonLogininCookbook is absent, id is still R.id.ButtonLogininCookbook,
      // the break fires at once and no later lookup runs. Only the first missing view in this
      // order is ever reported.
      Button ButtonLogininCookbook = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLogininCookbook == null) {
        break missingId;
      }

      id = R.id.ImageNutrientesInfo;
      ImageView ImageNutrientesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ImageNutrientesInfo == null) {
        break missingId;
      }

      id = R.id.actions_cookBook;
      // Included layouts are first found as plain Views and null-checked, so the nested binding is
      // built only from a view that exists.
      View actions_cookBook = ViewBindings.findChildViewById(rootView, id);
      if (actions_cookBook == null) {
        break missingId;
      }
      ActionsCookbookBinding actionsCookBook = ActionsCookbookBinding.bind(actions_cookBook);

      id = R.id.adViews_container;
      View adViews_container = ViewBindings.findChildViewById(rootView, id);
      if (adViews_container == null) {
        break missingId;
      }
      BannerAdMediumRectangleBinding adViewsContainer = BannerAdMediumRectangleBinding.bind(adViews_container);

      id = R.id.allComents;
      TextView allComents = ViewBindings.findChildViewById(rootView, id);
      if (allComents == null) {
        break missingId;
      }

      id = R.id.commentsActionsContainer;
      LinearLayout commentsActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsActionsContainer == null) {
        break missingId;
      }

      id = R.id.container_ingredients_parent;
      ConstraintLayout containerIngredientsParent = ViewBindings.findChildViewById(rootView, id);
      if (containerIngredientsParent == null) {
        break missingId;
      }

      id = R.id.container_newsletter;
      View container_newsletter = ViewBindings.findChildViewById(rootView, id);
      if (container_newsletter == null) {
        break missingId;
      }
      NewsletterSubscriptionBinding containerNewsletter = NewsletterSubscriptionBinding.bind(container_newsletter);

      // The View local takes the name containerTips, so the wrapped binding uses
      // containerTipsBinding. The binding, not the raw view, is what goes into the containerTips
      // field.
      id = R.id.containerTips;
      View containerTips = ViewBindings.findChildViewById(rootView, id);
      if (containerTips == null) {
        break missingId;
      }
      ContainerTipsBinding containerTipsBinding = ContainerTipsBinding.bind(containerTips);

      id = R.id.converterMeasures;
      ImageView converterMeasures = ViewBindings.findChildViewById(rootView, id);
      if (converterMeasures == null) {
        break missingId;
      }

      id = R.id.cookBookActions;
      LinearLayout cookBookActions = ViewBindings.findChildViewById(rootView, id);
      if (cookBookActions == null) {
        break missingId;
      }

      id = R.id.cookBookCalificationValue;
      RatingBar cookBookCalificationValue = ViewBindings.findChildViewById(rootView, id);
      if (cookBookCalificationValue == null) {
        break missingId;
      }

      id = R.id.cookBookData;
      LinearLayout cookBookData = ViewBindings.findChildViewById(rootView, id);
      if (cookBookData == null) {
        break missingId;
      }

      id = R.id.cooked_container_parent;
      ConstraintLayout cookedContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (cookedContainerParent == null) {
        break missingId;
      }

      id = R.id.dificultycooking;
      TextView dificultycooking = ViewBindings.findChildViewById(rootView, id);
      if (dificultycooking == null) {
        break missingId;
      }

      id = R.id.ic_camera_thumbnails;
      // No null check follows, so a missing ic_camera_thumbnails is allowed and reaches the
      // constructor as null. Setting id here does no harm, because the next step overwrites it
      // before any break can read it.
      ImageView icCameraThumbnails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ingredientsContainer;
      TableLayout ingredientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContainer == null) {
        break missingId;
      }

      id = R.id.ingredientsSectionToggleButton;
      TextView ingredientsSectionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsSectionToggleButton == null) {
        break missingId;
      }

      id = R.id.invited_pro_container_parent;
      LinearLayout invitedProContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (invitedProContainerParent == null) {
        break missingId;
      }

      id = R.id.layout_chef_description;
      View layout_chef_description = ViewBindings.findChildViewById(rootView, id);
      if (layout_chef_description == null) {
        break missingId;
      }
      DetailChefDescriptionBinding layoutChefDescription = DetailChefDescriptionBinding.bind(layout_chef_description);

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Same naming split as containerTips: the raw view is loadingContainer and the field
      // receives loadingContainerBinding.
      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      TemplateFooterLoadingBinding loadingContainerBinding = TemplateFooterLoadingBinding.bind(loadingContainer);

      id = R.id.nomberStars;
      LabelView nomberStars = ViewBindings.findChildViewById(rootView, id);
      if (nomberStars == null) {
        break missingId;
      }

      id = R.id.numberofServings;
      TextView numberofServings = ViewBindings.findChildViewById(rootView, id);
      if (numberofServings == null) {
        break missingId;
      }

      id = R.id.nutrientsContainer;
      TableLayout nutrientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsContainer == null) {
        break missingId;
      }

      id = R.id.nutrients_container_parent;
      LinearLayout nutrientsContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsContainerParent == null) {
        break missingId;
      }

      id = R.id.nutrientsSectionToggleButton;
      TextView nutrientsSectionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsSectionToggleButton == null) {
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

      id = R.id.pickerButton;
      ConstraintLayout pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      id = R.id.printpdf;
      ImageButton printpdf = ViewBindings.findChildViewById(rootView, id);
      if (printpdf == null) {
        break missingId;
      }

      id = R.id.proingredients;
      LinearLayout proingredients = ViewBindings.findChildViewById(rootView, id);
      if (proingredients == null) {
        break missingId;
      }

      id = R.id.promotional;
      ImageView promotional = ViewBindings.findChildViewById(rootView, id);
      if (promotional == null) {
        break missingId;
      }

      id = R.id.scripNutrients;
      TextView scripNutrients = ViewBindings.findChildViewById(rootView, id);
      if (scripNutrients == null) {
        break missingId;
      }

      id = R.id.separatorCommentsHeader;
      View separatorCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (separatorCommentsHeader == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareFacebookButton;
      ImageButton shareFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookButton == null) {
        break missingId;
      }

      id = R.id.shareMoreButton;
      ImageButton shareMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreButton == null) {
        break missingId;
      }

      id = R.id.shareTwitterButton;
      ImageButton shareTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterButton == null) {
        break missingId;
      }

      id = R.id.shareWhatssapButton;
      ImageButton shareWhatssapButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatssapButton == null) {
        break missingId;
      }

      id = R.id.showAllIngredients;
      // The raw view keeps the name showAllIngredients, and the field receives
      // showAllIngredientsBinding.
      View showAllIngredients = ViewBindings.findChildViewById(rootView, id);
      if (showAllIngredients == null) {
        break missingId;
      }
      ScreenIngredientsBinding showAllIngredientsBinding = ScreenIngredientsBinding.bind(showAllIngredients);

      id = R.id.stepsContainer;
      TableLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.template_add_coments;
      View template_add_coments = ViewBindings.findChildViewById(rootView, id);
      if (template_add_coments == null) {
        break missingId;
      }
      TemplateAddcomentsBinding templateAddComents = TemplateAddcomentsBinding.bind(template_add_coments);

      id = R.id.textInvitedPro;
      TextView textInvitedPro = ViewBindings.findChildViewById(rootView, id);
      if (textInvitedPro == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.timeCooking;
      TextView timeCooking = ViewBindings.findChildViewById(rootView, id);
      if (timeCooking == null) {
        break missingId;
      }

      id = R.id.userRating;
      RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparator0;
      View viewSeparator0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator0 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout. Arguments must stay in the constructor's parameter order,
      // since many share a type and a swap would still compile.
      return new CookbookMainDataBinding((LinearLayout) rootView, ButtonLogininCookbook,
          ImageNutrientesInfo, actionsCookBook, adViewsContainer, allComents,
          commentsActionsContainer, containerIngredientsParent, containerNewsletter,
          containerTipsBinding, converterMeasures, cookBookActions, cookBookCalificationValue,
          cookBookData, cookedContainerParent, dificultycooking, icCameraThumbnails,
          ingredientsContainer, ingredientsSectionToggleButton, invitedProContainerParent,
          layoutChefDescription, linearLayout3, linearLayout4, linearLayout5, linearLayout7,
          loadingContainerBinding, nomberStars, numberofServings, nutrientsContainer,
          nutrientsContainerParent, nutrientsSectionToggleButton, photos, photosContainer,
          photosHorizontalScrollView, pickerButton, printpdf, proingredients, promotional,
          scripNutrients, separatorCommentsHeader, shareContainer, shareFacebookButton,
          shareMoreButton, shareTwitterButton, shareWhatssapButton, showAllIngredientsBinding,
          stepsContainer, templateAddComents, textInvitedPro, textView5, textView7, timeCooking,
          userRating, view2, viewSeparator, viewSeparator0);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:id/entry, so the message identifies the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind are not forced to catch it. concat
    // appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
