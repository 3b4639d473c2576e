/*
 * Wraps two calls on the Gr_melvevio_V6 web service, fetching one page of recipe books and
 * registering a book by key, each run on Dispatchers.IO with the language read once in init.
 */
package com.melvevio.data.remote.recipebooks

import android.content.Context

import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.recipebooks.RecipeBooks
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteDataSourceRecipeBooks(
        private val webService: Gr_melvevio_V6,
        val context: Context) {

    var language: String = ""

    init {
        language = LocaleHelper().getPersistedData(context, "es")
    }


    suspend fun getRecipeBooks(page: Int): RecipeBooks = withContext(Dispatchers.IO) {
        webService.getRecipeBook(language, page)
    }

    suspend fun registerBook(key: String, token: String): PaymentFree = withContext(Dispatchers.IO) {
        // The JSON body is built by hand, so key 42 becomes {"code":"ebook-42"}.
        val code = "{\"code\":\"ebook-$key\"}"
        webService.registerBook(code, token)
    }

}
