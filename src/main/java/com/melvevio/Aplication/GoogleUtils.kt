/*
 * Reports through a synchronous callback whether the Play services client version differs from one
 * blocked value. A null context or any exception from the lookup reports false.
 */
package com.melvevio.Aplication

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability

object GoogleUtils {

    fun checkExpectedValue(context: Context?, callback: (Boolean) -> Unit) {

        if (context == null) {
            callback(false)
            return
        }
        try {
            val version = GoogleApiAvailability.getInstance().getClientVersion(context!!)
            callback(bugVersionReport != version)
        } catch (ex: NullPointerException) {
            callback(false)
        } catch (ex: Exception) {
            callback(false)
        }

    }

    // Client version for which the check reports false
    private const val bugVersionReport = 4323000

}
