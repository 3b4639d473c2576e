package com.melvevio.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.Utils.KiwiLog
import com.melvevio.Utils.Selections
import com.melvevio.base.BaseActivity
import com.melvevio.core.getHardInt
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.melvevio.ui.TypefaceSpan
import com.renvovel.R
import com.renvovel.databinding.CookbookMainDataBinding
import com.renvovel.databinding.NutrienteSingleItemBinding

class Recipe : BaseActivity(),
    View.OnClickListener,
    ListenerAddPlannerRecipe {

    private var localIngredient: List<Ingredient> = mutableListOf()
    private lateinit var bindingRecipeContent: CookbookMainDataBinding
    private lateinit var dataRecipe: Recipes
    private var aProRecipe = false

    @SuppressLint("UseCompatLoadingForDrawables")
    fun addRecipeIngredientsInformation(
        ingredients: List<Ingredient>,
        ingredientsBy: String,
    ) {
        KiwiLog.e(msg = ingredientsBy)
        localIngredient = ingredients
        // Clearing first keeps repeated calls from stacking a second copy of every row.
        bindingRecipeContent.ingredientsContainer.removeAllViews()

        // The selection list is built only when absent or empty, so existing check states survive
        // re-rendering; it is sized from dataRecipe.ingredients, not from the ingredients
        // argument.
        if (getRecipeViewModel().selectedIngredientsElements.value.isNullOrEmpty()) {
            getRecipeViewModel().selectedIngredientsElements.value =
                Selections.getSelectionElements(dataRecipe.ingredients.size)
        }

        ingredients.forEachIndexed { index, ingredient ->
            val newRow = layoutInflater.inflate(
                R.layout.cookbook_info_single_item,
                bindingRecipeContent.ingredientsContainer,
                false
            )
            val ingredientTextFormatter = ingredient.text
            newRow.setText(
                R.id.infoText,
                ingredientTextFormatter?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                    ?: "null")

            // Row index N reads entry N of the selection list, so rows and entries must stay in
            // the same order.
            newRow.setCheck(
                R.id.ingredientChecker,
                index,
                getRecipeViewModel().selectedIngredientsElements.value
            )

            bindingRecipeContent.ingredientsContainer.addView(newRow)
        }
    }

    private fun addSteps() {

        if (aProRecipe) {
            val stepsLabel = bindingRecipeContent.textView5.text
            val stepsLabelExtraStyle = SpannableString(stepsLabel)
            // The span covers the whole label, from 0 to its length.
            stepsLabelExtraStyle.setSpan(
                TypefaceSpan(this, "semibold", R.color.steelGrey),
                0,
                stepsLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindingRecipeContent.textView5.text = stepsLabelExtraStyle
            bindingRecipeContent.textView5.isAllCaps = true
            bindingRecipeContent.textView5.setTextColor(Color.parseColor("#708c89"))
        }
        bindingRecipeContent.timeCooking.text = dataRecipe.totaltimestr

        bindingRecipeContent.dificultycooking.text = when(dataRecipe.difficulty) {
            // A missing difficulty falls back to the string for getHardInt(1).
            null -> resources.getString(getHardInt(1))
            else -> resources.getString(getHardInt(dataRecipe.difficulty!!.toInt()))
        }

        // Same rule as for ingredients: existing step selections are kept and only a missing or
        // empty list is rebuilt.
        if (getRecipeViewModel().selectedStepsElements.value.isNullOrEmpty()) {
            getRecipeViewModel().selectedStepsElements.value =
                Selections.getSelectionElements(dataRecipe.steps.size)
        }

        dataRecipe.steps.forEachIndexed { index, stepFormatted ->
            val newRowStep = layoutInflater.inflate(
                R.layout.cookbook_info_single_item,
                bindingRecipeContent.stepsContainer,
                false
            )
            newRowStep.setText(
                R.id.infoText,
                HtmlCompat.fromHtml(stepFormatted.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
            newRowStep.setCheck(
                R.id.ingredientChecker,
                index,
                getRecipeViewModel().selectedStepsElements.value
            )

            bindingRecipeContent.stepsContainer.addView(newRowStep)
        }
    }

    private fun View.setCheck(ingredientChecker: Int, index: Int, value: List<String>?) {
        // Any exception, including an index past the end of the list, is swallowed and leaves the
        // box in its inflated state.
        try {
            findViewById<CheckBox>(ingredientChecker)?.let { checkBox ->
                value?.let { listSelection ->
                    checkBox.isChecked = listSelection[index] != "initial" &&
                            listSelection[index] != "false"
                }
            }

        } catch (e: Exception) {
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun addNutritionalInformation() {
        if (aProRecipe) {
            val show = bindingRecipeContent.nutrientsSectionToggleButton.text
            val showSpan = SpannableString(show)
            showSpan.setSpan(
                TypefaceSpan(this, "semibold", R.color.steelGrey),
                0,
                show.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindingRecipeContent.nutrientsSectionToggleButton.let {
                it.text = showSpan
                it.isAllCaps = true
                it.setTextColor(Color.parseColor("#708c89"))
            }
        }


        dataRecipe.imagenInfoNutricional?.let {
            Glide.with(this).load(it)
                .into(bindingRecipeContent.ImageNutrientesInfo)
        }
        // The section is shown even when no nutrition image URL exists.
        bindingRecipeContent.scripNutrients.setViewVisible()
        addNutrients()
        addInvitationToTheNextLevel()


    }

    private fun addNutrients() {
        // With no nutrients, the toggle and both separators are hidden so no empty section
        // remains.
        if (dataRecipe.nutrients.isNullOrEmpty()) {
            bindingRecipeContent.nutrientsSectionToggleButton.setViewGone()
            bindingRecipeContent.viewSeparator0.setViewGone()
            bindingRecipeContent.viewSeparator.setViewGone()
        } else {
            // One failure stops the remaining nutrients, keeps the rows already added, and is only
            // recorded as a Crashlytics key.
            try {
                dataRecipe.nutrients.forEach { nutrient ->
                    val viewNutrient =
                        NutrienteSingleItemBinding.bind(
                            layoutInflater.inflate(
                                R.layout.nutriente_single_item,
                                bindingRecipeContent.nutrientsContainer,
                                false
                            )
                        )

                    // Only rows that parseNutrient accepts are attached.
                    if (parseNutrient(viewNutrient, nutrient)) {
                        bindingRecipeContent.nutrientsContainer.addView(viewNutrient.root)
                    }
                }
            } catch (e:Exception){
                FirebaseCrashlytics.getInstance().setCustomKey("Recipe 800 Add nutrients", e.toString())
            }
        }

    }

}
