/*
 * Checks whether the active network's transport matches a requested mode, "device", "wifi" or
 * "all", and for cellular or wifi confirms real reachability with a single ping.
 */
package com.melvevio.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public abstract class InternetConnectionChecker {
    public static final String Tag = "ConnectionChecker";

    public static Boolean isOnlineType(Context mcontext, String valueConexion) {
        ConnectivityManager cm = (ConnectivityManager)mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                // With "all" this first condition is already true, so this branch runs for any
                // transport and the wifi and ethernet branches are only reached for other modes.
                if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && valueConexion.equals("device")) || valueConexion.equals("all")) {
                    Log.e(Tag, "NetworkCapabilities.TRANSPORT_CELLULAR");
                   return isOnlineNet();

                } else if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && valueConexion.equals("wifi")) || valueConexion.equals("all")) {
                    Log.e(Tag, "NetworkCapabilities.TRANSPORT_WIFI");
                   return isOnlineNet();

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && valueConexion.equals("all")) {
                    Log.e(Tag, "NetworkCapabilities.TRANSPORT_ETHERNET");
                    return true;

                } else {
                    //no hay internet
                    return false;
                }
            }
        }
        return false;
    }
    /**
     * Blocks the calling thread until one ping to a fixed host exits; exit code 0 means reachable,
     * and any exception, including an interrupted wait, gives false.
     */
    public static Boolean isOnlineNet() {

        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ping -c 1 www.google.es");
            int valor = p.waitFor();
            Log.e("proces_Value",""+p);
            return (valor == 0);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed on every path, including after a failure.
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }
}
