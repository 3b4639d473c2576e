package com.melvevio.view

import android.content.Intent
import com.melvevio.data.Models.recipe.ParcelIngredients
import com.melvevio.data.Models.recipe.ParcelSteps
import com.melvevio.framework.MelvevioUtils

/**
 * PRO ingredients button action (passed to View.safe): opens FullScreenPro with the shown
 * ingredients and the steps, under the extras it reads ("listIngredients", "listSteps").
 */
class ProIngredientsAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        MelvevioUtils.startActivityAnimated(
            recipe,
            Intent(recipe, FullScreenPro::class.java)
                .putExtra("listIngredients", ParcelIngredients(recipe.localIngredient))
                .putExtra("listSteps", ParcelSteps(recipe.dataRecipe.steps))
        )
    }
}
