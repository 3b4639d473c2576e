package com.melvevio.data.remote.upload_photo

import android.app.Activity
import android.net.Uri
import com.melvevio.composite.Login
import com.melvevio.framework.Api
import com.melvevio.framework.JSONManager
import com.melvevio.http.MultipartUtility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Class to make a API call to upload a photo. Is a multipart request.
class UploadPhoto(context: Activity) {
    /**
     * Read once at construction from Login; a token obtained later is not picked up unless this
     * field is reassigned.
     */
    var token: String = "" //Token to be send.

    private var outputFileUri: Uri? = null

    private var originalUri: Uri? = null

    private var fileRootPath: String? = null

    init {
        token = Login.getToken(context)
    }

    // Set file output URI.
    // Parameter: Uri to update.
    fun setOutFileUri(uri: Uri, checkTime: Boolean = false) {
        outputFileUri = uri
    }

    // Set original URI.
    // Parameter: Uri to update.
    fun setOriginalUri(uri: Uri, checkTime: Boolean = false) {
        originalUri = uri
    }

    // Set file root path.
    // Parameter: path to update.
    fun setFileRootPath(path: String, checkTime: Boolean = false) {
        fileRootPath = path
    }

    // Get that photo uri.
    suspend fun getOutFileUri() = withContext(Dispatchers.Default){
        // Throws NullPointerException if setOutFileUri was never called on this instance.
        outputFileUri!!
    }

    // get that original uri.
    suspend fun getOriginalUri() = withContext(Dispatchers.Default){
        originalUri!!
    }

    // return  the the fileRootPath from the photo.
    suspend fun getFileRootPath() = withContext(Dispatchers.Default){
        fileRootPath!!
    }

    /**
     * Sends the recipe key, the token and the file as the multipart fields receta, token and foto,
     * then builds one JSONObject from the response lines.
     */
    suspend fun uploadPhoto(file: File, fromCamera: Boolean, keyRecipe: String): JSONObject = withContext(Dispatchers.Default){
        var mutipar = MultipartUtility(Api.url("foto", null, null, JSONManager.HTTPMethod.Post, -1), "UTF-8")
        mutipar.addFormField("receta", keyRecipe)
        mutipar.addFormField("token", token)
        mutipar.addFilePart("foto", file)
        val response: String = mutipar.finish()
        val finalResultJSON = JSONObject(response.toString())
        finalResultJSON
    }

}
