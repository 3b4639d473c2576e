package com.melvevio.framework

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Keeps the language the user chose (in the default preferences, under SELECTED_LANGUAGE) and
 * applies it to a context's resources.
 */
class LocaleHelper {

    val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Applies the persisted language, or defaultLanguage when none is persisted; for
     * attachBaseContext.
     */
    fun onAttach(context: Context, defaultLanguage: String): Context {
        val language = getPersistedData(context, defaultLanguage)
        return setLocale(context, language)
    }

    fun getPersistedData(context: Context?, defaultLanguage: String): String {
        if (context == null) return defaultLanguage
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }

    /**
     * Persists language and applies it. The returned context carries the new configuration.
     */
    fun setLocale(context: Context, language: String): Context {
        persist(context, language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration)
        } else {
            context
        }
    }

    fun persist(context: Context, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply()
    }
}
