/*
 * Wraps android.util.Log so every message is framed between separator lines, with fallbacks for a
 * null tag or message. Each level method checks debuggable() first, and because it returns false,
 * none of them writes to Logcat.
 */
package com.melvevio.Utils

import android.util.Log

object KiwiLog {
    const val line = "===================================================="

    fun d(location: String? = null, msg: String? = null) {
        if(debuggable())
        {
            Log.d(safetyLog(location), "\n $line \n${safetyLogMessage(msg)} \n$line ")
        }
    }

    fun e(location: String? = null, msg: String? = null) {
        if(debuggable())
        {
            Log.e(safetyLog(location), "\n $line \n${safetyLogMessage(msg)} \n$line ")
        }
    }

    fun i(location: String? = null, msg: String? = null) {
        if(debuggable())
        {
            Log.i(safetyLog(location),"\n $line \n${safetyLogMessage(msg)} \n$line ")
        }
    }

    fun w(location: String? = null, msg: String? = null) {
        if(debuggable())
        {
            Log.w(safetyLog(location),"\n $line \n${safetyLogMessage(msg)} \n$line ")
        }
    }

    /**
     * Single switch for all four levels.
     */
    private fun debuggable():Boolean{
        return false
    }

    /**
     * A null tag becomes "KiwiLog:" and a null message becomes "null object found", so Log never
     * receives null.
     */
    private fun safetyLog(location: String?): String {
        return location ?: "KiwiLog:"
    }

    private fun safetyLogMessage(msg: String?): String {
        return msg ?: "null object found"
    }

}
