package com.melvevio.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.composite.CircleTransform
import com.melvevio.composite.Login
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.melvevio.ui.TypefaceSpan
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainDataBinding

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {
    private lateinit var dialogPlanner : Dialog
    lateinit var binding : ActivityRecipeBinding
    internal lateinit var bindingRecipeContent : CookbookMainDataBinding
    internal lateinit var dataRecipe: Recipes
    private var flagPlanner = false
    private var aProRecipe = false
    private var purchaseRecipe = false
    private var keyRecipe = ""
    private var clientIsPro = false


    private fun setupRecipeTools(){
        if (aProRecipe) {
            bindingRecipeContent.actionsCookBook.root.setBackgroundColor(Color.parseColor("#81a8a4"))
            bindingRecipeContent.actionsCookBook.topDivider.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.bottomDivider.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.FavoritsCounter.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconFavorites.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textFavorites.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconCollections.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textCollections.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconShoppingList.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textShoppingList.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.imageDowload.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textOffline.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.planner.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textPlanner.setTextColor(Color.parseColor("#ffffff"))
            // && binds tighter than ||, so the lock shows when the user is logged out, or is
            // logged in but is neither pro nor has purchased this recipe.
            if (!Login.isLogged(this) || !clientIsPro && !purchaseRecipe) {
                bindingRecipeContent.actionsCookBook.lockPro.setViewVisible()
                bindingRecipeContent.actionsCookBook.lockPro.setOnClickListener {

                }
            }
        }
        // The counter is filled for every recipe, pro or not.
        bindingRecipeContent.actionsCookBook.FavoritsCounter.text = dataRecipe.favorites.toString()
        if(flagPlanner){
            bindingRecipeContent.actionsCookBook.flagPlannerLayout.setViewVisible()
            bindingRecipeContent.actionsCookBook.flagPlannerLayout.setOnClickListener {
                if (clientIsPro) {
                    // dialogPlanner is only assigned here, so reading it before the first
                    // non-pro-blocked click throws.
                    dialogPlanner =  BaseAlertDialog.showAddRecipeToPlanner(this,this)
                    dialogPlanner.show()
                }else{
                    BaseActivity.showSubscription(this)
                }
            }
        }
    }

    // Section if the recipe Pro
    private fun setupChefDescription(){
        if(aProRecipe){
            bindingRecipeContent.layoutChefDescription.root.setViewVisible()
            // A null avatar falls through to the error drawable. The application context keeps the
            // load from holding this activity.
            Glide.with(applicationContext)
                    .load(dataRecipe.clientdata?.avatar)
                    .error(R.drawable.ic_user_placeholder)
                    .transform(CircleTransform(this))
                    .into(bindingRecipeContent.layoutChefDescription.chefImage)
            
            // Missing parts become empty strings around the space. Firstname "Ana" with a null
            // lastname gives "Ana ", and null clientdata gives " ".
            bindingRecipeContent.layoutChefDescription.nameChef.text = "${dataRecipe.clientdata?.firstname ?: ""} ${dataRecipe.clientdata?.lastname ?: ""}"
            bindingRecipeContent.layoutChefDescription.descriptionExperience.text = "${dataRecipe.clientdata?.experience ?: ""}"
            bindingRecipeContent.layoutChefDescription.descriptionSpeciality.text = "${dataRecipe.clientdata?.speciality ?: ""}"

            if(!Login.isLogged(this) || !clientIsPro){
                bindingRecipeContent.layoutChefDescription.buttonScript.setViewVisible()
                // Logged-out users get the login text. Logged-in non-pro users get the subscribe
                // text.
                bindingRecipeContent.layoutChefDescription.buttonScript.text = getText(if(!Login.isLogged(this)) R.string.script_button_not_logged else R.string.subcribe_here)
                bindingRecipeContent.layoutChefDescription.buttonScript.setOnClickListener(this)
            }
            

        }
    }

    private fun addIngredients(){
        if(aProRecipe){
            val txtSpannable = SpannableString(bindingRecipeContent.ingredientsSectionToggleButton.text)
            // The span covers the whole text, from 0 to length.
            txtSpannable.setSpan(TypefaceSpan(this,"semibold",R.color.steelGrey), 0, txtSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindingRecipeContent.ingredientsSectionToggleButton.text = txtSpannable
            bindingRecipeContent.ingredientsSectionToggleButton.isAllCaps = true
            bindingRecipeContent.ingredientsSectionToggleButton.setTextColor(Color.parseColor("#708c89"))
        }

        bindingRecipeContent.numberofServings.text = dataRecipe.portions.toString()

        addRecipeIngredientsInformation(dataRecipe.ingredients)
        bindingRecipeContent.converterMeasures.setOnClickListener {
            // Replaces the shown ingredients with the full list fetched for keyRecipe.
            getRecipeViewModel().getFullIngredients(keyRecipe).observe(this) { fullIngredients ->
                addRecipeIngredientsInformation(fullIngredients)
            }
        }

    }

    // Ingredients selector layout

    fun getCheckers(){
        try {
            val counterElements = bindingRecipeContent.ingredientsContainer.childCount
            // If this is null, every set call is skipped and null is written back.
            val selectedIngredients= getRecipeViewModel().selectedIngredientsElements.value

            // Child index i is assumed to match position i in the selection list. Children without
            // a checkbox keep their stored value. An index past the list's end throws and ends in
            // the catch below, so nothing is published.
            for (i in 0 until counterElements) {

                val checkerView: CheckBox? = bindingRecipeContent.ingredientsContainer.getChildAt(i).findViewById(R.id.ingredientChecker)
                if (checkerView != null) {
                    if (checkerView.isChecked) {
                        selectedIngredients?.set(i, "true")
                    } else {
                        selectedIngredients?.set(i, "false")
                    }
                }
            }
            // Assigning the same list instance still notifies observers. This must run on the main
            // thread.
            getRecipeViewModel().selectedIngredientsElements.value = selectedIngredients
        }catch (e: Exception){
            // The failure is only recorded as a custom key, which the next failure overwrites, and
            // is not rethrown.
            FirebaseCrashlytics.getInstance().setCustomKey("RECIPE_CHECKER","$e _")
        }
    }
}
