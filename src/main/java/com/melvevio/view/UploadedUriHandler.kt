/*
 * Finishes a gallery upload once the original Uri arrives. It shows the upload_success snackbar
 * with the app name filled in, then tries to delete that Uri through the content resolver. Loading
 * and Failure are ignored.
 */
package com.melvevio.view

import android.net.Uri
import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.melvevio.core.Resource
import com.renvovel.R
import java.io.File

class UploadedUriHandler(
    private val recipe: Recipe,
    private val guaranteedFile: File,
) : (Resource<out Uri>) -> Unit {
    override fun invoke(copiedFile: Resource<out Uri>) {
        when (copiedFile) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                recipe.binding.root.let {
                    Snackbar.make(
                        it, recipe.getString(
                            R.string.upload_success,
                            recipe.getString(R.string.app_name)
                        ), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // ContentResolver.delete returns the number of rows removed. Only when that number
                // is zero is guaranteedFile deleted instead; PreviewUploadHandler passes the copy
                // made in the app directory as that file.
                if (recipe.applicationContext.contentResolver.delete(copiedFile.data, null, null) > 0)
                    Log.d("Tag", "File deleted")
                else
                    guaranteedFile.delete()
            }
            is Resource.Failure -> {

            }
        }
    }
}
