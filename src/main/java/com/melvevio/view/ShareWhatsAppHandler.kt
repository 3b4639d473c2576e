/*
 * If the target app exists, shares the recipe page through MelvevioUtils.shareCompat. The page
 * address is a fixed site address plus dataRecipe.path, and the call passes an empty prefix and
 * the app's package name. Otherwise it does nothing.
 */
package com.melvevio.view

import com.melvevio.framework.MelvevioUtils

class ShareWhatsAppHandler(private val recipe: Recipe) : (Boolean) -> Unit {
    override fun invoke(existsWhatsApp: Boolean) {
        if (existsWhatsApp)
            MelvevioUtils.shareCompat(
                recipe,
                "https://www.cookingsite.example${recipe.dataRecipe.path}",
                "",
                "com.whatsapp"
            )
    }
}
