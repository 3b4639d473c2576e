package com.melvevio.framework;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks that ask for the missing permissions.
 */
public class PermissionsCheck {

    private final Fragment fragment;

    public PermissionsCheck(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * True when all permissions are granted; otherwise the fragment asks for them with
     * requestCode (the answer reaches its onRequestPermissionsResult) and this returns false.
     */
    public boolean isGrantendFromFragment(Activity host, int requestCode, String... permissions) {
        if (allGranted(host, permissions)) return true;
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    /**
     * True when all permissions are granted; otherwise the activity asks for them with
     * requestCode and this returns false. A rationale, when given, is shown first as a toast.
     */
    public static boolean isGrantend(Activity activity, int requestCode, String rationale, String... permissions) {
        if (allGranted(activity, permissions)) return true;
        if (!TextUtils.isEmpty(rationale)) Tools.toast(activity, rationale);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    private static boolean allGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
