package com.melvevio.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.core.setViewGone
import com.melvevio.core.tintColor
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.framework.Api
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.renvovel.R
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import kotlin.math.roundToInt

class Recipe : BaseActivity(), View.OnClickListener ,
    ListenerAddPlannerRecipe {

    private var aProRecipe = false
    private var purchaseRecipe = false
    private var clientIsPro = false
    private var whitVideo = false
    private var keyRecipe = ""
    private var darkModeActive = false

    internal lateinit var dataRecipe: Recipes

    private lateinit var bindingRecipe: CookbookMainContentBinding
    internal lateinit var bindingRecipeContent: CookbookMainDataBinding


    private fun setupContentRecipe() {
        // This must run before the setup calls below, which all read bindingRecipeContent.
        bindingRecipeContent = CookbookMainDataBinding.bind(bindingRecipe.contentRecipe.root)

        setupPagerThumbnails()

        addRecipeRatingInformation()

        setupRecipeTools()

        setupChefDescription()

        // && binds tighter than ||, so content shows for any non-pro recipe, for a pro recipe when
        // a logged-in client is pro, or when the recipe was purchased and the user is logged in.
        if (aProRecipe && Login.isLogged(this) && clientIsPro
            || !aProRecipe
            || (purchaseRecipe && Login.isLogged(this))
        ) {
            addIngredients()
            addSteps()
            addNutritionalInformation()
            addTips()
            addNewsletter()
            addComments()
        } else {
            // Hides every gated section when the access check fails.
            bindingRecipeContent.containerIngredientsParent.setViewGone()
            bindingRecipeContent.proingredients.setViewGone()
            bindingRecipeContent.cookedContainerParent.setViewGone()
            bindingRecipeContent.nutrientsContainerParent.setViewGone()
            bindingRecipeContent.invitedProContainerParent.setViewGone()
            bindingRecipeContent.containerTips.root.setViewGone()
            bindingRecipeContent.containerNewsletter.root.setViewGone()
            bindingRecipeContent.cookBookActions.setViewGone()
            bindingRecipeContent.commentsActionsContainer.setViewGone()
        }
    }

    private fun setupPagerThumbnails() {
        for ((i, image) in dataRecipe.images.withIndex()) {
            val url = Api.getImageURL(
                PagerSingleITem.getBannerCookBookPrefix(this) + image.image,
                "recetaimagen",
                keyRecipe,
                false
            )

            val inflater = LayoutInflater.from(this)
            val layoutPaginaSecurity = inflater.inflate(
                R.layout.template_upload_cookbook_image_loader,
                bindingRecipeContent.photos,
                false
            )

            val imgFoto = layoutPaginaSecurity.findViewById<ImageView>(com.facebook.R.id.image)
            Glide.with(this)
                .load(url)
                .into(imgFoto)
            // With a video the first pager page is taken, so thumbnails shift by one
            imgFoto.tag = if (whitVideo) (i + 1).toString() else i.toString()
            bindingRecipeContent.photos.addView(layoutPaginaSecurity)
            bindingRecipeContent.icCameraThumbnails?.tintColor(
                if (darkModeActive) R.color.color_black else R.color.colorWhite,
                true
            )
            imgFoto.setOnClickListener {
                // The pager index comes from the tag set above, so with a video the first
                // thumbnail opens page 1.
                bindingRecipe.templatePager.pager.currentItem = Integer.parseInt(imgFoto.tag.toString())
            }
            if (aProRecipe) {
                bindingRecipeContent.pickerButton.setBackgroundColor(Color.parseColor("#81a8a4"))
            }
            // This runs inside the loop, so with no images the picker button gets no listener and
            // no color.
            bindingRecipeContent.pickerButton.setOnClickListener(this)
        }
    }

    private fun addRecipeRatingInformation() {
        try {
            // Any failure while clearing is ignored, so the rating still gets set.
            bindingRecipeContent.ingredientsContainer.removeAllViews()
        } catch (e: Exception) {
        }
        try {
            val cookBookCalificationValue = bindingRecipeContent.cookBookCalificationValue
            cookBookCalificationValue.rating =
                dataRecipe.getRating().toDouble().roundToInt().toFloat()
            bindingRecipeContent.nomberStars.text = dataRecipe.getRating()
            val review = dataRecipe.getReview()
            if (review != null) {
                // Only counts above 1 take the plural label, so "0" and "1" use the singular. A
                // non-numeric count throws and is logged below.
                val allComents = if (Integer.parseInt(review) > 1) {
                    review + " " + resources.getString(R.string.pluralComents)
                } else {
                    review + " " + resources.getString(R.string.singularComents)
                }
                bindingRecipeContent.allComents.text = allComents
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Recipe 534 information", e.toString())
        }
    }
}
