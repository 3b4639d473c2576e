/*
 * Hands both identity operations to the injected data source and returns its results without
 * change. The form's eight fields go through by position in the same order they are declared.
 * Reordering the parameters here or in the data source, which share String and Int types, would
 * compile but silently swap values.
 */
package com.melvevio.repository.identity

import com.melvevio.Aplication.EventException
import com.melvevio.data.Models.identity.DownloadForm
import com.melvevio.data.Models.identity.NewsletterResponse
import com.melvevio.data.remote.newsletter.IdentityDataSource

/**
 * dataSource is a public property, so other code can reach the data source through this
 * repository.
 */
class IdentityRepositoryImpl(val dataSource: IdentityDataSource):IdentityRepository{
    @Throws(EventException::class)
    override suspend fun subscribeToNewsletter(email : String): NewsletterResponse = dataSource.subscribeToNewsletter(email)
    /**
     * Day, month and year pass through unchecked, so range checks such as a month from 1 to 12
     * must happen before or after this call.
     */
    override suspend fun recipeDownloadForm(
        producto: String,
        nombre: String,
        correo: String,
        cp: String,
        telefono: String,
        nacimientodia: Int,
        nacimientomes: Int,
        nacimientoano: Int
    ): DownloadForm = dataSource.recipeDownloadForm(producto, nombre, correo, cp,  telefono, nacimientodia, nacimientomes, nacimientoano)
}
