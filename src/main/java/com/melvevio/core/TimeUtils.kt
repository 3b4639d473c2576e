package com.melvevio.core

import android.content.Context
import com.melvevio.framework.LocaleHelper
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * How long ago the epoch second seconds was, in the app's language, e.g. "hace 3 días".
     */
    fun getTimeAgo(seconds: Int, context: Context): String? {
        val language = LocaleHelper().getPersistedData(context, "es")
        return PrettyTime(Locale(language)).format(Date(seconds * 1000L))
    }
}
