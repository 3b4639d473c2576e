/*
 * Reads, deletes and saves recipes kept in local storage through RecipeDao, with the pro and
 * logged-in flags captured at construction gating reads and saves. Lookup goes through
 * existingRecipe, which scans the DAO's content list and returns a match flag plus a list index.
 * getRecipe and deleteRecipe then index into a fresh getContentRecipe() call, so they rely on that
 * list keeping its order between calls. Saving first resolves an image path through Glide, then
 * hands the serialized recipe either to a video download or straight to a save. Each public method
 * is a suspend function that picks its own dispatcher.
 */
package com.melvevio.data.remote.recipe

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.DataBase.AppDataBase
import com.melvevio.Entities.DataRecipe
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.recipe.toJSONObject
import com.melvevio.data.Models.recipe.toRecipe
import com.melvevio.framework.Api
import com.melvevio.framework.DowloadRecipe
import com.melvevio.framework.StorangedUtils
import com.melvevio.interfaces.RecipeDao
import com.melvevio.view.PagerSingleITem
import com.renvovel.Constants
import com.renvovel.MelveVio

import androidx.room.Room

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import org.json.JSONException
import org.json.JSONObject

class LocalRecipeDataSource(
    val recipeDao: RecipeDao,
    val activity: Activity
)
{
    /**
     * Evaluated once when the instance is built, so a later change in pro status is not seen by
     * this object.
     */
    var clientPro : Boolean = BaseActivity.clientPro(activity.applicationContext)
    /**
     * Also captured once; only startRecipeSave checks it.
     */
    var clientLogged : Boolean = Login.isLogged(activity)



    /**
     * Throws CLIENT_NO_PRO before touching the database, then RECIPE_NOT_FOUND_IN_THE_DATABASE
     * when no row matches. On a match, for example the third row, the stored JSON is parsed and
     * the recipe is marked local with indexLocalDataBase set to 2.
     */
    @Throws(EventException::class, JSONException::class)
    suspend fun getRecipe(key: String):Recipes{
        if (!clientPro) {
            throw EventException(EventName.CLIENT_NO_PRO)
        }
        val isRecipe = existingRecipe(key)
        if(!isRecipe.existing){
            throw EventException(EventName.RECIPE_NOT_FOUND_IN_THE_DATABASE)
        }
        // The index from existingRecipe refers to an earlier read of this list, so a row inserted
        // or removed in between would shift it.
        val rObj = MelveVio.getJSON(recipeDao.getContentRecipe()[isRecipe.index].recipeContent)
        val recipe = rObj.toRecipe()
        recipe.indexLocalDataBase = isRecipe.index
        recipe.fromOnline = false
        recipe.clientPro = clientPro
        return recipe
    }

    /**
     * Returns the value of deleteById, or 0 when nothing matches the key. The stored video file is
     * removed before the row.
     */
    suspend fun deleteRecipe(key: String):Int{
        return withContext(Dispatchers.IO) {

            val isRecipe = existingRecipe(key)
            // Not found: index 0 would point at an unrelated recipe
            if (!isRecipe.existing) {
                return@withContext 0
            }
            // The string "empty" marks a recipe without a stored video, so no file deletion is
            // tried.
            val uri = recipeDao.getContentRecipe()[isRecipe.index].uriVideo
            if (uri != "empty") {
                val videoFile = File(uri)
                // Deletion is tried up to three ways: plain delete, then through the canonical
                // path, then by name through activity.deleteFile, which only reaches the app's
                // private files directory.
                videoFile.delete()
                if (videoFile.exists()) {
                    try {
                        videoFile.getCanonicalFile().delete()
                    } catch (e: IOException) {
                    }
                    if (videoFile.exists()) {
                        activity.deleteFile(videoFile.name)
                    }
                }
            }
            // The row id is read again from a fresh list at the same index.
            return@withContext recipeDao.deleteById(
                recipeDao.getContentRecipe()[isRecipe.index].id
            )
        }
    }

    /**
     * An empty table yields (false, 0). Otherwise rows are checked in list order, matching either
     * recipeKey or the path inside the row's parsed JSON, and the first match wins. Any exception
     * while scanning, such as a JSON parse failure, is reported as not found, so index 0 carries
     * no meaning when existing is false.
     */
    suspend fun existingRecipe(key:String): ExistingRecipeWithPosition{
        return withContext(Dispatchers.IO) {
            if(recipeDao.count()<=0){
                return@withContext ExistingRecipeWithPosition(false, 0)
            }else{
                try {
                    // If the content list is null, the loop is skipped and the result falls
                    // through to not found.
                    recipeDao.getContentRecipe()?.forEachIndexed { index, recipe ->
                        if(recipe.recipeKey==key){
                            return@withContext ExistingRecipeWithPosition(true, index)
                        }else{
                            // Each row whose key differs is fully parsed to compare its path, so
                            // the cost grows with the number of rows.
                            if(getContentPath(key, recipe)){
                                 return@withContext ExistingRecipeWithPosition(true, index)
                             }
                        }
                    }
                }catch (ex : Exception){
                    return@withContext ExistingRecipeWithPosition(false, 0)
                }

                return@withContext ExistingRecipeWithPosition(false, 0)
            }

        }
    }

    /**
     * Parses on the Default dispatcher and returns true only when the recipe's path equals the
     * given string exactly.
     */
    private suspend fun getContentPath(path:String, recipeJSON: DataRecipe):Boolean{
        return withContext(Dispatchers.Default) {
            val rObj = MelveVio.getJSON(recipeJSON.recipeContent)
            val recipe = rObj.toRecipe()
            if (recipe.path == path) {
                return@withContext true
            } else {
                return@withContext false
            }
        }
    }

    /**
     * Runs on Main and checks pro status before login. Returns "success" whenever no exception is
     * thrown, including when the save is handed to the video download.
     */
    suspend fun startRecipeSave(recipe: Recipes, measures: JSONObject):String{
        return withContext(Dispatchers.Main) {
            if (!clientPro) {
                throw EventException(EventName.CLIENT_NO_PRO)
            }
            if (!clientLogged) {
                throw EventException(EventName.CLIENT_NOT_LOGGED)
            }
            // Queries on this database are permitted on the main thread, where this block runs,
            // and a schema mismatch drops the data rather than failing.
            val db = Room.databaseBuilder(activity.applicationContext, AppDataBase::class.java, Constants.BD_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
            // The recipe key string serves both as the stored image name and as the save's meta
            // information.
            val metaInfo =
                recipe.key.toString()
            // Suspends until the Glide callback finishes, so imgPath is known before anything is
            // saved.
            val imgPath = getImagePathString(recipe.image, metaInfo)
            val jsonRecipe = recipe.toJSONObject()
            val title = recipe.htmltitle
            val rating = recipe.rating.toDouble()
            // Only a non-null video with a non-empty videoid goes through DowloadRecipe; every
            // other case saves directly with an empty final argument.
            if (recipe.video != null) {
                if (recipe.video.videoid.isNotEmpty()) {
                    DowloadRecipe(activity).getQualities(recipe.video.videoid, db,activity.applicationContext,metaInfo,jsonRecipe,measures,title,rating,recipe.clientdata?.firstname,imgPath)
                }else{
                    MelveVio.savedRecipe(db, activity.applicationContext,  metaInfo, jsonRecipe, measures, title, rating, recipe.clientdata?.firstname, imgPath, "")
                }
            }else{
                MelveVio.savedRecipe(db, activity.applicationContext,  metaInfo, jsonRecipe, measures, title, rating, recipe.clientdata?.firstname, imgPath, "")
            }
            return@withContext "success"
        }
    }

    /**
     * Returns a local image location when one was written, otherwise the remote image URL. A
     * one-element array lets the anonymous Glide target write the result back to this block.
     */
    private suspend fun getImagePathString(image: String?, key: String):String{
        return withContext(Dispatchers.Main) {
            val url = arrayOf("")
            // Suspends until Glide reports ready, failed or cleared.
            suspendCancellableCoroutine<Unit> { cont ->
            Glide.with(activity.applicationContext).asBitmap()
                .load(Api.getImageURL(PagerSingleITem.getBannerCookBookPrefix(activity) + image, "recetaimagen", key, false))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var file: File? = null
                        // On API 29 and up the image goes through MediaStore under
                        // Pictures/Melvevio; below that it is written as a JPEG to the public
                        // Pictures directory.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The string form of the returned value becomes the result.
                            url[0] = StorangedUtils().createMediaStoreImage(activity, key,
                                StorangedUtils.MIME_TYPE_IMAGE_JPEG,
                                StorangedUtils.RELATIVE_PATH_PICTURES + "Melvevio", resource).toString()
                        } else {
                            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                            // The file is named by the key, so saving the same key again
                            // overwrites it.
                            file = File(picturesDir, "$key.jpg")
                            val stream = try {
                                FileOutputStream(file)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                null
                            }
                            stream?.use {
                                // The path is recorded only when compression succeeds; otherwise
                                // the result stays empty and the remote URL is used.
                                if (resource.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                                    url[0] = file.toString()
                                }
                            }
                        }
                        // A file object exists only in the pre-29 branch, and the scan is
                        // requested even when writing to it failed.
                        if (file != null) {
                            MediaScannerConnection.scanFile(activity, arrayOf(file.toString()), null, null)
                        }
                        // The isActive guard stops a second resume, for instance when
                        // onLoadCleared follows onResourceReady.
                        if (cont.isActive) cont.resume(Unit)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (cont.isActive) cont.resume(Unit)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (cont.isActive) cont.resume(Unit)
                    }
                })
            }
            // Fall back to the remote URL when no local image was stored
            if (url[0].isEmpty() || url[0] == "fail") {
                url[0] = Api.getImageURL(PagerSingleITem.getBannerCookBookPrefix(activity.applicationContext) + image, "recetaimagen", key, false)
            }
            return@withContext url[0]
        }
    }


    /**
     * The index is meaningful only when existing is true; both fields default to the not-found
     * value.
     */
    data class ExistingRecipeWithPosition(
        val existing: Boolean = false,
        val index: Int = 0
    )

}
