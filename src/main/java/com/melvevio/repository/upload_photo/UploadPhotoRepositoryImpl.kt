package com.melvevio.repository.upload_photo

import android.net.Uri
import com.melvevio.data.remote.upload_photo.UploadPhoto
import org.json.JSONObject
import java.io.File

// Definición de la implementación de la interfaz UploadPhotoRepository
class UploadPhotoRepositoryImpl(
    val data: UploadPhoto
) : UploadPhotoRepository {

    /**
     * Establece la URI del archivo de salida.
     */
    override fun setOutFileUri(uri: Uri, checkTime: Boolean) = data.setOutFileUri(uri, checkTime)
    /**
     * Establece la URI del archivo original.
     */
    override fun setOriginalUri(uri: Uri, checkTime: Boolean) = data.setOriginalUri(uri, checkTime)
    /**
     * Establece la ruta del archivo raíz.
     */
    override fun setFileRootPath(path: String, checkTime: Boolean) = data.setFileRootPath(path, checkTime)

    /**
     * Obtiene la URI del archivo de salida.
     * @return Uri URI del archivo de salida.
     */
    override suspend fun getOutFileUri() : Uri = data.getOutFileUri()

    /**
     * Obtiene la URI del archivo original.
     * @return Uri URI del archivo original.
     */
    override suspend fun getOriginalUri() : Uri = data.getOriginalUri()

    /**
     * Obtiene la ruta del archivo raíz.
     * @return String Ruta del archivo raíz.
     */
    override suspend fun getFileRootPath(path: String) : String = data.getFileRootPath()

    /**
     * Passes every argument unchanged to data and returns its JSONObject as is. Nothing is parsed
     * or caught here, so any exception from the upload reaches the caller.
     */
    override suspend fun uploadPhoto(file: File, fromCamera: Boolean, keyRecipe : String)
            : JSONObject = data.uploadPhoto(file, fromCamera, keyRecipe)
}
