package com.melvevio.view

import com.melvevio.framework.ShareUtils

/**
 * "More" share button action (passed to View.safe): the system share of the recipe page link,
 * titled with the recipe name.
 */
class MoreShareAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        ShareUtils.shareLink(
            recipe,
            recipe.dataRecipe.name,
            "https://www.cookingsite.example${recipe.dataRecipe.path}",
            false
        )
    }
}
