package com.melvevio.repository.upload_photo

import android.net.Uri
import org.json.JSONObject
import java.io.File

// Definición de la interfaz UploadPhotoRepository
interface UploadPhotoRepository {
    // Función para establecer la URI del archivo de salida
    fun setOutFileUri(uri: Uri, checkTime: Boolean)
    // Función para establecer la URI del archivo original
    fun setOriginalUri(uri: Uri, checkTime: Boolean)
    // Función para establecer la ruta del archivo raíz
    fun setFileRootPath(path: String, checkTime: Boolean)

    // Función suspendida para obtener la URI del archivo de salida
    suspend fun getOutFileUri() : Uri
    // Función suspendida para obtener la URI del archivo original
    suspend fun getOriginalUri() : Uri
    // Función suspendida para obtener la ruta del archivo raíz
    suspend fun getFileRootPath(path: String) : String

    // Función suspendida para subir la foto
    suspend fun uploadPhoto(file: File, fromCamera: Boolean, keyRecipe: String): JSONObject
}
