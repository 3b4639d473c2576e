package com.melvevio.view

/**
 * Share button action (passed to View.safe): tells ShareWhatsAppHandler whether the WhatsApp app is installed.
 */
class WhatsappShareAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        ShareWhatsAppHandler(recipe)(recipe.packageManager.getLaunchIntentForPackage("com.whatsapp") != null)
    }
}
