/*
 * If the target app exists, shares the recipe page through MelvevioUtils.shareCompat. The page
 * address is a fixed site address plus dataRecipe.path, and the call also passes a sharer prefix
 * and the app's package name. Otherwise it does nothing.
 */
package com.melvevio.view

import com.melvevio.framework.MelvevioUtils

class ShareFacebookHandler(private val recipe: Recipe) : (Boolean) -> Unit {
    override fun invoke(existsFacebook: Boolean) {
        if (existsFacebook)
            MelvevioUtils.shareCompat(
                recipe,
                "https://www.cookingsite.example${recipe.dataRecipe.path}",
                "https://www.facebook.com/sharer/sharer.php?u=",
                "com.facebook.katana"
            )
    }
}
