/*
 * Fetches suggestions for the query q from Gr_melvevio_V6 on Dispatchers.IO, sending the language
 * read once in init.
 */
package com.melvevio.data.remote.suggested

import android.content.Context

import com.melvevio.data.Models.suggested.Suggested
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteSuggestedDataSource(
    private val webService: Gr_melvevio_V6,
    private val context: Context
) {
    var language: String = ""

    init {
        language = LocaleHelper().getPersistedData(context, "es")
    }

    /**
     * q is not trimmed or checked here and goes to the service as given.
     */
    suspend fun getSuggested(q: String): Suggested = withContext(Dispatchers.IO) {
        webService.getSuggested(language, q)

    }

}
