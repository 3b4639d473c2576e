/*
 * Saves a JPEG bitmap into the shared Images collection, or a PDF built in memory or copied from a
 * stream into Downloads, through MediaStore. Each method inserts a row with IS_PENDING set to 1,
 * writes through the returned Uri, then clears the shared values and sets IS_PENDING to 0 to
 * publish the entry. The resolver, values and collection fields hold per-call state shared by both
 * methods.
 */
package com.melvevio.framework

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class StorangedUtils {
    lateinit var resolver: ContentResolver
    val values = ContentValues()
    lateinit var collection:Uri

    companion object {
        val RELATIVE_PATH_PICTURES = "Pictures/"
        val MIME_TYPE_IMAGE_JPEG = "image/jpeg"
        val MIME_TYPE_APPLICATION_PDF = "application/pdf" //El tipo del documento que se esta creando
    }

    //Parametros de entrada:
    ///El contexto de la aplicacion
    ///Un nombre para el documento
    ///Un tipo de documento como string
    ///La ubicacion donde se almacenara la foto como string
    ///un bitmap a almacenar.
    fun createMediaStoreImage(
        context: Context,
        name: String,
        type: String,
        relativePath: String,
        currentBitmap: Bitmap): Uri? {
        resolver = context.contentResolver
        // Prefixing the current milliseconds keeps repeated names distinct, e.g. name cake.jpg at
        // 1234 ms gives 1234_cake.jpg.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}_$name")
        values.put(MediaStore.MediaColumns.MIME_TYPE, type)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        // IS_PENDING 1 keeps the entry hidden from other apps while it is being written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val uri: Uri? = resolver.insert(collection, values)
        lateinit var fos: OutputStream
        try {
            // A null uri from insert makes the !! throw inside the try, so a failed insert and a
            // failed open both return the fail Uri.
            fos = uri?.let { resolver.openOutputStream(it) }!!
        } catch (e: Exception) {
            Log.e("createMediaStoreImage", "could not open output", e)
            values.clear()
            return Uri.parse("fail")
        }
        val compressed = try {
            // Quality is 90 of 100; flush runs whatever compress returns, and finally closes the
            // stream even if compress throws.
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos).also { fos.flush() }
        } finally {
            fos.close()
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        // uri is non-null here, since a null uri already returned from the catch.
        resolver.update(uri!!, values, null, null)
        Log.i("createMediaStoreImage", "succes!!")
        // Never returns null: failure is signalled by the fail Uri, so callers must compare
        // against it.
        return if (compressed) uri else { Uri.parse("fail") }
    }

    //Parmetros de entrada:
    ///El contexto de la aplicacion
    ///Un nombre para el documento
    ///EL tipo del documento que se esta creando
    ///El documento que se creo anteriormente
    ///La respuesta del servidor si la informacion proviene de una descarga de servidor o no.
    @Throws(IOException::class)
    fun createMediaStorePDF(
        context: Context,
        name: String,
        type: String,
        document: PdfDocument?,
        fromDownload: Boolean,
        input: InputStream?
    ): Uri? {
        resolver = context.contentResolver
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}_$name")
        values.put(MediaStore.MediaColumns.MIME_TYPE, type)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val uri: Uri? = resolver.insert(collection, values)
        // A null uri skips all writing, and uri!! below then throws NullPointerException.
        if (uri != null) {
            val folioDocument = resolver.openFileDescriptor(uri, "w")
            val fileOutputStream = FileOutputStream(folioDocument?.fileDescriptor)
            try {
            if (fromDownload){
                // Copies in 1024-byte chunks; a 2500-byte input reads 1024, 1024, 452, then -1
                // ends the loop.
                val buffer = ByteArray(1024)
                var bytesRead:Int
                while (input!!.read(buffer).also { bytesRead = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
            } else{
                try {
                    document?.writeTo(fileOutputStream)
                } catch (e: Exception) {
                    throw e
                }
                document?.close()
            }
            if (!fromDownload){
                document?.close()
            }
            } finally {
            // Runs even when writing throws, closing the stream, the descriptor and, for
            // downloads, the input.
            fileOutputStream.close()
            if (folioDocument != null) {
                folioDocument.close()
            }
            if (fromDownload){
                input?.close()
            }
            }
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri!!, values, null, null)
        resolver.openOutputStream(uri, "wa")?.close()
        Log.i("createMediaStorePDF", "succes!!")
        // Returns the inserted Uri; unlike the image method there is no fail Uri.
        return uri
    }
}
