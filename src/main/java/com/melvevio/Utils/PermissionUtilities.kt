/*
 * Builds and launches an image-source chooser that offers one explicit capture intent per
 * installed camera app, with a gallery picker depending on the permission flags. On Android Q and
 * later, the capture output goes to a MediaStore row created here and published through
 * MelveVio.cameraUriQ. On older versions it goes to the caller's uri.
 */
package com.melvevio.Utils

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.renvovel.MelveVio
import com.renvovel.R

object PermissionUtilities {
    fun openImageContentChooser(
        context: Activity,
        f: Fragment?,
        requestCode: Int,
        uri: Uri?,
        inFragment: Boolean,
        isCameraPermission: Boolean,
        isMediaPermission: Boolean,
        openImageIntentResult: ActivityResultLauncher<Intent>
    ) {

        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Every activity that answers ACTION_IMAGE_CAPTURE gets its own intent; with none
        // installed, no row is inserted and cameraUriQ keeps its value.
        val resInfo = context.packageManager.queryIntentActivities(captureIntent, 0)
        var uriCameraQ: Uri? = null
        for (res in resInfo) {
            val packageName = res.activityInfo.packageName

            // On Q and later all camera apps share one new MediaStore row, and cameraUriQ holds
            // that same URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The row is inserted at most once per call, for the first camera app, with a PNG
                // MIME type and a title built from the current millis. insert can return null, and
                // that null is then what EXTRA_OUTPUT and cameraUriQ carry.
                if (uriCameraQ == null) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Images.Media.TITLE, "img" + System.currentTimeMillis())
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    uriCameraQ = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                }
                val mUriCamera = uriCameraQ
                MelveVio.cameraUriQ.value = mUriCamera
                val intent = Intent(captureIntent)
                // Setting both the component and the package pins the intent to that exact
                // activity.
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriCamera)
                cameraIntents.add(intent)
            } else {
                // Both branches build the same intent, writing to the caller-supplied uri.
                if (isCameraPermission) {

                    val intent = Intent(captureIntent)
                    intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                    intent.setPackage(packageName)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    cameraIntents.add(intent)
                } else {
                    val intent = Intent(captureIntent)
                    intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                    intent.setPackage(packageName)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    cameraIntents.add(intent)
                }
            }
        }

        // Filesystem.
        val chooserIntent: Intent
        // With media permission, the chooser lists ACTION_GET_CONTENT image pickers, and camera
        // apps are added as initial intents only when camera permission is also granted.
        if (isMediaPermission) {
            val galleryIntent = Intent()
            galleryIntent.type = "image/*"
            galleryIntent.action = Intent.ACTION_GET_CONTENT

            // Chooser of filesystem options.
            chooserIntent = Intent.createChooser(galleryIntent, context.getString(R.string.upload_select_source))

            if (isCameraPermission) {
                // Add the camera options.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
            }
        } else {
            // Without media permission, the chooser wraps the bare capture intent, which carries
            // no EXTRA_OUTPUT; the per-app intents built above are not attached.
            chooserIntent = Intent.createChooser(captureIntent, context.getString(R.string.upload_select_source))
        }
        // Fragments use startActivityForResult with requestCode, and a null f launches nothing.
        // Otherwise the ActivityResultLauncher is used and requestCode is not passed.
        if (inFragment) {
            f?.startActivityForResult(chooserIntent, requestCode)
        } else {
            openImageIntentResult.launch(chooserIntent)
        }

    }

}
