/*
 * Drives the progress dialog and the cleanup that follow an image upload whose reply is a
 * JSONObject. Loading shows the dialog, and both Success and Failure dismiss it. A reply with
 * estatus OK triggers cleanup that depends on the image source and the Android version. Any other
 * reply, or a failure, shows the upload_error toast.
 */
package com.melvevio.view

import android.app.ProgressDialog
import android.os.Build
import com.melvevio.core.Resource
import com.melvevio.framework.JSONManager
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.MediaUtils
import com.melvevio.framework.Tools
import com.renvovel.R
import java.io.File
import org.json.JSONObject

class PreviewUploadHandler(
    private val dialog: ProgressDialog,
    private val recipe: Recipe,
    private val fromCamera: Boolean,
    private val guaranteedFile: File,
) : (Resource<out JSONObject>) -> Unit {
    override fun invoke(response: Resource<out JSONObject>) {
        when (response) {
            is Resource.Loading -> dialog.show()
            is Resource.Success -> {
                dialog.dismiss()
                with(response.data) {
                    if (JSONManager.hasValueInObject(this, "estatus", "OK"))
                        // A gallery image is first copied into the app directory. A camera image
                        // skips the copy and deletes the file at guaranteedFile's path.
                        if (!fromCamera) {
                            val copiedFile = MediaUtils.copy(
                                guaranteedFile,
                                MelvevioUtils.getAppDirectory()
                            )
                            // On Android 10 (API 29) and above, the original Uri recorded by
                            // copyUploadedFile is observed, and UploadedUriHandler receives the
                            // copy. On older versions, the picked file itself is deleted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                recipe.uploadViewModel.getOriginalUri().observe(
                                    recipe, UploadedUriHandler(recipe, copiedFile)
                                )
                            } else
                                guaranteedFile.delete()
                        } else
                            File(guaranteedFile.path).delete()
                    else
                        Tools.toast(recipe, recipe.getString(R.string.upload_error))
                }
            }
            is Resource.Failure -> {
                dialog.dismiss()
                Tools.toast(recipe, recipe.getString(R.string.upload_error))
            }
        }
    }
}
