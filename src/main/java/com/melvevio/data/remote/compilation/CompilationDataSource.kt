/*
 * Wraps the web service's compilation endpoints, adding the language read once at construction to
 * every request.
 */
package com.melvevio.data.remote.compilation

import android.content.Context
import com.melvevio.composite.Login
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.DetailRecipeCompilation
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

class CompilationDataSource(private val webService: Gr_melvevio_V6, private val context: Context) {
    var token: String = ""
    var language: String = ""

    init {
        token = Login.getToken(context)
        language = LocaleHelper().getPersistedData(context, "es")
    }


    suspend fun getCompilations(page: Int, order: Int, quantity: Int): CompilationModels =
        webService.getCompilationClassification(language, page = page, order = order, quantity = quantity)

    /**
     * Exactly one of key or path is sent: a null or empty path sends the key with path "", e.g.
     * key 5 and path null give key 5, path ""; a path "x" sends key null with path "x".
     */
    suspend fun getCompilationRecipe(key: Int = 0, path: String? = ""): DetailRecipeCompilation =  when(path.isNullOrEmpty()){
        true -> webService.getDetailCompilationRecipe(language, key = key, path = path.orEmpty())
        false -> webService.getDetailCompilationRecipe(language, key = null, path = path)
    }
}
