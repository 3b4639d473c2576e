package com.melvevio.framework

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.renvovel.R

open class SimpleVideoDownload(val context: Context) {
    val Tag = "javaClass"
    //Here you can start to configurate a donwload manager. Include a URL to download instructions, a file name and all donwload conf you need.
    fun simpleVideoDowload(uriVideo: String, key:String) {
        Log.i(Tag, "start video download")
        val uri = Uri.parse(uriVideo)
        // The key becomes the file name, so the saved file is "<key>.mp4".
        val fileName = key
        val request = DownloadManager.Request(uri).apply {
            // Wi‑Fi only: on mobile data the request stays queued until Wi‑Fi is available.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            setTitle(context.resources.getString(R.string.download_title))
            setDescription(context.resources.getString(R.string.download_title))
            // Save the file in the app's external "Downloads" folder
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "$fileName.mp4")
        }
        // get download service and enqueue file
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Returns at once; the system download service does the transfer, even after this object
        // is gone.
        manager.enqueue(request)
    }
}
