/*
 * Builds image URLs and size-dependent name pieces for the app's image host. getImageURL parses a
 * stored file name by its dashes and extension, picks a folder layout from the number of pieces,
 * and falls back to Api's placeholder URL. The other methods read the Activity's display density
 * or physical diagonal and return a size token. Depending on the method, that token is part of a
 * placeholder logo URL, a thumbnail file prefix, a banner prefix or a gallery folder. Nothing is
 * cached, so each call reads the display again.
 */
package com.melvevio.Utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import com.melvevio.framework.Api

object ImagesUtils {

    /**
     * Returns the URL for a stored image name after it passes through Api.route. Empty input, the
     * text "null", or a build that leaves url empty all end at Api.getPlaceHolderImageURL(). Names
     * of four characters or fewer, an empty directory, or a split into zero or more than three
     * pieces leave url as the raw img.
     */
    fun getImageURL(img: String, directory: String, receta:String?, local:Boolean): String {
        var url = img

        if (!TextUtils.isEmpty(img) && !TextUtils.equals(img, "null")) {

            var img1 = img
            var extension: String

            val photoIds:List<String>
            if (img1.length > 4) {
                // Drops the last four characters, taking them as a dot plus a three-letter suffix;
                // the check below restores the full name when that suffix is not .jpg or .png.
                img1 = img1.substring(0, img1.length - 4)

                // A dot at index 0 counts as no extension.
                if (img.lastIndexOf('.') > 0) {
                    extension = img.substring(img.lastIndexOf('.'))
                } else {
                    extension = ""
                }

                // Any other suffix, or none, keeps the whole name and appends .jpg. For example,
                // "photo" has no dot, so img1 becomes "photo" again and the name ends in
                // "photo.jpg".
                if(extension != ".jpg" && extension != ".png"){
                    extension = ".jpg"
                    img1  = img
                }

                if (!TextUtils.isEmpty(directory)) {
                    // Splits on dashes and drops trailing empty pieces; the slice up to the last
                    // non-empty piece keeps that same list, so "a-b-" gives [a, b]. The piece
                    // count selects the layout below.
                    photoIds = img1.split("-").dropLastWhile { it.isEmpty() }.slice(0..(img1.split("-").dropLastWhile { it.isEmpty() }.indexOfLast { it.isNotEmpty() }))
                    when (photoIds.size) {
                        // One piece: the three named directories nest under receta, or under an
                        // empty segment when receta is empty. Any other directory nests under a
                        // folder named after the image itself, so directory "x" and img1 "pic"
                        // give <base>x/pic/pic.jpg. Only this case consults local.
                        1 -> if(directory == "clasificacion" || directory == "recetaimagen" ||directory == "ss_secreto"){
                            if(!TextUtils.isEmpty(receta)) {
                                url = String.format(
                                    "%s%s/%s/%s%s",
                                    if(local) Api.getLocalMelvevioPath() else Api.getCDNMelvevioPath(),
                                    directory,
                                    receta,
                                    img1,
                                    extension
                                )
                            } else {
                                url = String.format(
                                    "%s%s/%s/%s%s",
                                    if(local) Api.getLocalMelvevioPath() else Api.getCDNMelvevioPath(),
                                    directory,
                                    "",
                                    img1,
                                    extension
                                )
                            }
                        }else{
                            url = String.format(
                                "%s%s/%s/%s%s",
                                if(local) Api.getLocalMelvevioPath() else Api.getCDNMelvevioPath(),
                                directory,
                                if(!TextUtils.isEmpty(img1)) img1 else "",
                                img1,
                                extension
                            )
                        }
                        2 -> try {
                            val slippedPhotoIdsFolder = photoIds[0].split("mb").dropLastWhile{ it.isEmpty() }.slice(0..(photoIds[0].split("mb").dropLastWhile{ it.isEmpty() }.indexOfLast { it.isNotEmpty() }))

                            if(directory == "clasificacion" || directory == "recetaimagen" || directory == "ss_secreto") {
                                if(!TextUtils.isEmpty(receta)) {
                                    url = String.format("%s%s/%s/%s/%s%s",
                                        "https://cdn.recipes.example/",
                                        directory,
                                        receta,
                                        slippedPhotoIdsFolder[1],
                                        photoIds[1],
                                        extension + ".webp")
                                }
                                else{
                                    url = String.format("%s%s/%s/%s/%s%s",
                                        "https://cdn.recipes.example/",
                                        directory,
                                        "",
                                        slippedPhotoIdsFolder[1],
                                        photoIds[1],
                                        extension + ".webp")
                                }
                            }
                            else{
                                url = String.format("%s%s/%s/%s/%s%s",
                                    "https://cdn.recipes.example/",
                                    directory,
                                    if(!TextUtils.isEmpty(img1)) img1 else "",
                                    slippedPhotoIdsFolder[1],
                                    photoIds[1],
                                    extension + ".webp")
                            }

                        } catch (e: Exception) {
                            url = Api.getPlaceHolderImageURL()
                        }

                        // Three pieces: the middle piece is the folder and the last is the file,
                        // under the same directory rules as above. For example,
                        // "th5-320x320-abc.jpg", the shape getClassificationThumbPrefix yields,
                        // maps to .../320x320/abc.jpg.webp.
                        3 -> if(directory == "clasificacion" || directory == "recetaimagen" || directory == "ss_secreto") {
                            if(!TextUtils.isEmpty(receta)) {
                                url = String.format("%s%s/%s/%s/%s%s",
                                    "https://cdn.recipes.example/",
                                    directory,
                                    receta,
                                    photoIds[1],
                                    photoIds[2],
                                    extension + ".webp")
                            }
                            else{
                                url = String.format("%s%s/%s/%s/%s%s",
                                    "https://cdn.recipes.example/",
                                    directory,
                                    "",
                                    photoIds[1],
                                    photoIds[2],
                                    extension + ".webp")
                            }
                        }
                        else{
                            url = String.format("%s%s/%s/%s/%s%s",
                                "https://cdn.recipes.example/",
                                directory,
                                if(!TextUtils.isEmpty(img1)) img1 else "",
                                photoIds[1],
                                photoIds[2],
                                extension + ".webp")
                        }
                    }

                    Log.e("tamaños","tamaños __" + photoIds.size)
                }
            }
        } else {
            url = ""
        }

        // Also catches a raw name "null.jpg" that passed through unchanged, for instance when
        // directory is empty.
        if(TextUtils.isEmpty(url) || TextUtils.equals(url, "null.jpg")){
            url =
                    Api.getPlaceHolderImageURL()
        }
        Log.e("finaltestCDN/", url)
        return Api.route(url)
    }

    /**
     * Maps the density bucket to a logo size: mdpi gets "272", tv and hdpi get "400x300", and
     * xhdpi through xxxhdpi get "800x600". Any other value, such as 420 dpi, falls back to
     * "400x300".
     */
    @SuppressLint("DefaultLocale")
    fun getNoPhotoPlaceHolder(context: Activity): String {

        val density = context.resources.displayMetrics.densityDpi
        val density_img: String
        when (density) {
            DisplayMetrics.DENSITY_MEDIUM -> density_img = "272"
            DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> density_img = "400x300"
            DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_XXXHIGH -> density_img = "800x600"
            else -> density_img = "400x300"
        }

        // KiwiLog.e writes nothing while its debuggable() returns false.
        KiwiLog.e("cookbook", "https://cdn.recipes.example/img/static/logo-o-$density_img.png  1081")
        return String.format("https://cdn.recipes.example/img/static/logo-o-%s.png", density_img)
    }


    /**
     * Matches exact densityDpi values only: 160 gives th5-160x160-, 213, 240 and 320 give
     * th5-320x320-, 480 and 640 give th5-640x426-, and anything else, such as 420, gives
     * th5-320x320-. Prepending this to a dash-free id yields the three-piece name that getImageURL
     * turns into a size folder.
     */
    @SuppressLint("DefaultLocale")
    fun getClassificationThumbPrefix(context: Activity): String {
        Log.e("dencidad", "" + context.resources.displayMetrics.densityDpi)
        val density = context.resources.displayMetrics.densityDpi
        val density_img: String
        when (density) {
            160 -> density_img = "160x160"
            213, 240, 320 -> density_img = "320x320"
            480 -> density_img = "640x426"
            640 -> density_img = "640x426"
            else -> density_img = "320x320"
        }

        return String.format("th5-%s-", density_img)
    }

    /**
     * Classifies the device by its physical diagonal in inches, computed from pixels divided by
     * dots per inch on each axis. A 1080x1920 screen at 420 dpi is about 2.57 by 4.57 inches, a
     * diagonal of about 5.2, so it gets "640x480-"; the cut-offs are 6.8 and 10 inches.
     */
    fun getBannerPrefix(activity: Activity): String {
        val metrics = DisplayMetrics()
        // From API 30 the Activity's display supplies its full real size, and if display is null
        // the metrics stay as constructed. Older versions read the default display through the
        // window manager.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.display?.getRealMetrics(metrics)
        } else {
            activity.windowManager.defaultDisplay.getMetrics(metrics)
        }
        val x = metrics.widthPixels / metrics.xdpi
        val y = metrics.heightPixels / metrics.ydpi
        val diagonal = Math.sqrt((x * x + y * y).toDouble())

        return if (diagonal >= 10) {
            "2048x600-"
        } else if (diagonal >= 6.8) {
            "1024x300-"
        } else {
            "640x480-"
        }
    }
    /**
     * Uses the same diagonal thresholds as getBannerPrefix, but returns the size as a path segment
     * ending in "/" rather than a name prefix ending in "-".
     */
    fun getGallery(activity: Activity): String {
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 30) {
            activity.display?.getRealMetrics(metrics)
        } else {
            activity.windowManager.defaultDisplay.getMetrics(metrics)
        }
        val x = metrics.widthPixels / metrics.xdpi
        val y = metrics.heightPixels / metrics.ydpi
        val diagonal = Math.sqrt((x * x + y * y).toDouble())

        return if (diagonal >= 10) {
            "2048x600/"
        } else if (diagonal >= 6.8) {
            "1024x300/"
        } else {
            "640x480/"
        }
    }
}
