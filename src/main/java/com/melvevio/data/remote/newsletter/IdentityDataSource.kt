/*
 * Validates newsletter sign-up and recipe-download form input on the device, then sends it through
 * the injected web service on the IO dispatcher. The token, language and login flag are read once
 * from the activity at construction, and the subscription call sends the stored language. Any
 * failed check throws an EventException carrying an EventName code before a request is made.
 */
package com.melvevio.data.remote.newsletter

import android.app.Activity
import android.util.Patterns

import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.composite.Login
import com.melvevio.data.Models.identity.DownloadForm
import com.melvevio.data.Models.identity.NewsletterResponse
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.IM_Melvevio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdentityDataSource(private val webService: IM_Melvevio, private val activity: Activity) {

    var token: String = ""
    var language = ""
    var isLogged = false

    init {
        token = Login.getToken(activity)
        // The language is read once here with "es" passed as the default, so a later language
        // change is not seen by this instance.
        language = LocaleHelper().getPersistedData(activity, "es")
        isLogged = Login.isLogged(activity)
    }

    suspend fun subscribeToNewsletter(email: String): NewsletterResponse {
        // Emptiness is checked first, so an empty address reports FIELD_EMPTY rather than
        // INVALID_EMAIL.
        if (email.isEmpty()) throw EventException(EventName.FIELD_EMPTY)
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) throw EventException(EventName.INVALID_EMAIL)

        return withContext(Dispatchers.IO) {
            webService.subscribeToNewsletter(language, email)
        }
    }

    suspend fun recipeDownloadForm(
        producto: String,
        nombre: String,
        correo: String,
        cp: String,
        telefono: String,
        nacimientodia: Int,
        nacimientomes: Int,
        nacimientoano: Int
    ): DownloadForm {

        // The checks run inside the IO block, so a thrown EventException surfaces to the caller
        // from withContext.
        return withContext(Dispatchers.IO) {
            if (nombre.isEmpty()) throw EventException(EventName.CLIENT_EMPTY)
            // Both bounds are inclusive: a name of 2 to 50 characters passes, while "A" fails.
            if (nombre.length < 2 || nombre.length > 50) throw EventException(EventName.CLIENT_LENGTH_INVALID)
            if (!Patterns.EMAIL_ADDRESS.matcher(correo).matches()) throw EventException(EventName.INVALID_EMAIL)
            if (telefono.isEmpty()) throw EventException(EventName.PHONE_EMPTY)
            // Only the length is checked, not the characters, so an 11-character string of digits
            // or letters passes.
            if (telefono.length < 10) throw EventException(EventName.PHONE_INVALID_LENGTH)
            // A zip code that is too short and one that is empty both report ZIP_CODE_EMPTY.
            if (cp.length < 5) throw EventException(EventName.ZIP_CODE_EMPTY)
            // Only the year is range-checked, from 1940 to 2004 inclusive, and the day and month
            // are passed through unchecked.
            if (nacimientoano < 1940 || nacimientoano > 2004) throw EventException(EventName.DATE_BIRTH_DAY_INVALID)

            webService.recipeDownloadForm(
                producto,
                nombre,
                correo,
                cp,
                telefono,
                nacimientodia,
                nacimientomes,
                nacimientoano
            )
        }
    }
}
