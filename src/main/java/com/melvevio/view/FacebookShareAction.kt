package com.melvevio.view

/**
 * Share button action (passed to View.safe): tells ShareFacebookHandler whether the Facebook app is installed.
 */
class FacebookShareAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        ShareFacebookHandler(recipe)(recipe.packageManager.getLaunchIntentForPackage("com.facebook.katana") != null)
    }
}
