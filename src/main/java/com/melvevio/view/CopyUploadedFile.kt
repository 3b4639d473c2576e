/*
 * Turns the content URI string in the result's "path" extra into a file system path and stores it
 * as a File in the shared reference. It also records that URI on uploadViewModel as the original
 * URI, which PreviewUploadHandler later observes.
 */
package com.melvevio.view

import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun Recipe.copyUploadedFile(uploadResult: ActivityResult, file: Ref.ObjectRef<File>) {
    val fileNameColumn = arrayOf(MediaStore.Images.Media.DATA)
    // If the query returns null, neither the file reference nor the original URI is set.
    contentResolver.query(
        Uri.parse(
            uploadResult.data?.extras?.getString("path")
        ), fileNameColumn, null, null, null
    )?.use { it.run {
        moveToFirst()
        uploadViewModel.setOriginalUri(
            Uri.parse(uploadResult.data?.getStringExtra("path"))
        )
        // This throws if the provider has no DATA column.
        val columnIndex = getColumnIndexOrThrow(fileNameColumn[0])
        val picturePath = getString(columnIndex)
        close()
        file.element = File(picturePath)
    } }
}
