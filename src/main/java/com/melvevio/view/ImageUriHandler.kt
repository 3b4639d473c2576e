/*
 * Writes a successfully resolved Uri into the shared reference, where ImagePreviewLauncher later
 * reads it. Loading and Failure leave the reference unchanged.
 */
package com.melvevio.view

import android.net.Uri
import com.melvevio.core.Resource
import kotlin.jvm.internal.Ref

class ImageUriHandler(private val uriFromFile: Ref.ObjectRef<Uri>) : (Resource<out Uri>) -> Unit {
    override fun invoke(imageUri: Resource<out Uri>) {
        when (imageUri) {
            is Resource.Loading -> {
            }
            is Resource.Success -> uriFromFile.element = imageUri.data
            is Resource.Failure -> {
            }
        }
    }
}
