/*
 * Declares the suspending identity calls for a newsletter subscription by email and a recipe
 * download form. The form takes contact strings and a birth date split into day, month and year
 * integers.
 */
package com.melvevio.repository.identity

import com.melvevio.Aplication.EventException
import com.melvevio.data.Models.identity.DownloadForm
import com.melvevio.data.Models.identity.NewsletterResponse

interface IdentityRepository {
    /**
     * The annotation affects only Java callers, who see EventException as a checked exception.
     * Kotlin callers are not forced to catch it.
     */
    @Throws(EventException::class)
    suspend fun subscribeToNewsletter(email : String) : NewsletterResponse
    suspend fun recipeDownloadForm(producto: String, nombre: String, correo: String, cp: String, telefono: String, nacimientodia: Int, nacimientomes: Int, nacimientoano : Int) : DownloadForm
}
