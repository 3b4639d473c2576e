/*
 * If the target app exists, shares the recipe page through MelvevioUtils.shareCompat. The page
 * address is a fixed site address plus dataRecipe.path, and the call also passes a tweet-intent
 * prefix and the app's package name. Otherwise it does nothing.
 */
package com.melvevio.view

import com.melvevio.framework.MelvevioUtils

class ShareTwitterHandler(private val recipe: Recipe) : (Boolean) -> Unit {
    override fun invoke(existsTwitter: Boolean) {
        if (existsTwitter)
            MelvevioUtils.shareCompat(
                recipe,
                "https://www.cookingsite.example${recipe.dataRecipe.path}",
                "https://twitter.com/intent/tweet?url=",
                "com.twitter.android"
            )
    }
}
