/*
 * Once a path String arrives as Success, opens UploadImagePreview through the recipe's
 * intentResultPreviewImage launcher. The intent carries three extras: the shared Uri, the camera
 * flag and the path as rootFile.
 */
package com.melvevio.view

import android.content.Intent
import android.net.Uri
import com.melvevio.core.Resource
import kotlin.jvm.internal.Ref

class ImagePreviewLauncher(
    private val recipe: Recipe,
    private val uriFromFile: Ref.ObjectRef<Uri>,
    private val fromCamera: Boolean,
) : (Resource<String>) -> Unit {
    override fun invoke(path: Resource<String>) {
        when (path) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                val imagePreviewManager = Intent(recipe, UploadImagePreview::class.java).apply {
                    // The reference is read when Success arrives, not at construction.
                    // ImageUriHandler must have filled it by then, or the extra carries whatever
                    // it held before.
                    putExtra("uri", uriFromFile.element)
                    putExtra("isCamera", fromCamera)
                    putExtra("rootFile", path.data)
                }
                recipe.intentResultPreviewImage.launch(imagePreviewManager)
            }
            is Resource.Failure -> {
            }
        }
    }
}
