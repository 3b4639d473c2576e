package com.melvevio.view

/**
 * Share button action (passed to View.safe): tells ShareTwitterHandler whether the Twitter app is installed.
 */
class TwitterShareAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        ShareTwitterHandler(recipe)(recipe.packageManager.getLaunchIntentForPackage("com.twitter.android") != null)
    }
}
