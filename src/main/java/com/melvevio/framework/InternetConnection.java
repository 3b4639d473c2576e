/*
 * Reports whether the active network, if any, is available and connected or connecting.
 */
package com.melvevio.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    public static ConnectivityManager getConnectionManager(Context context) {
        return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = getConnectionManager(context);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, which counts as offline.
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnectedOrConnecting();
    }

}
