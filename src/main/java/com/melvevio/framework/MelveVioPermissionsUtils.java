package com.melvevio.framework;

import android.Manifest;
import android.content.pm.PackageManager;

public class MelveVioPermissionsUtils {
    /**
     * Request codes must differ so onRequestPermissionsResult can tell the camera and storage
     * requests apart.
     */
    public static final int CAMERA_PERMISSION_REQUEST=0;

    public static String[] MEDIA_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final int READ_EXTERNAL_PERMISSION_REQUEST=1;

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     *
     * @see android.app.Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
