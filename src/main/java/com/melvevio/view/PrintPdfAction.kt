package com.melvevio.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.melvevio.Aplication.EventName
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.framework.MelvevioUtils
import com.renvovel.R

/**
 * PDF button action (passed to View.safe): builds the recipe PDF (PdfHolder.pdfCookbook through
 * RecipeViewModel.getPdfRecipe) from the shown ingredients and the header image, then offers it
 * to the share chooser the way the shopping list shares its PDF.
 */
class PrintPdfAction(private val recipe: Recipe) : () -> Unit {
    override fun invoke() {
        recipe.recipeViewModel.getPdfRecipe(recipe.dataRecipe, recipe.localIngredient, recipe.imageBitmap)
            .observe(recipe) { resource ->
                if (resource is Resource.Success) {
                    var uri: Uri? = null
                    // From Android Q on, PdfRecipe carries the uri; before, the file goes through
                    // the FileProvider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = resource.data?.uri
                    } else {
                        val pdfFile = resource.data?.file
                        if (pdfFile != null) {
                            uri = FileProvider.getUriForFile(recipe, recipe.packageName + ".provider", pdfFile)
                        }
                    }
                    if (uri != null) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        share.type = "application/pdf"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        MelvevioUtils.startActivityAnimated(
                            recipe,
                            Intent.createChooser(share, recipe.getString(R.string.share_intent))
                        )
                    }
                } else if (resource is Resource.Failure) {
                    // RemoteRecipeDataSource's login and PRO refusals, answered as the recipe's
                    // download button answers them.
                    when (resource.exepcion.message) {
                        EventName.CLIENT_NOT_LOGGED.name -> Login.showNotLoggedPopUp(
                            recipe, recipe.getString(R.string.login_for_action_required), "printPdf"
                        )
                        EventName.CLIENT_NO_PRO.name -> BaseActivity.showSubscription(recipe)
                    }
                }
            }
    }
}
