/*
 * Fetches home and feed content from the web service, with one suspend function per endpoint and
 * no state beyond the language. Each call switches to a background dispatcher before the request,
 * so callers can invoke it from the main thread. The language is read once in init and passed as
 * the first argument to every request, so later locale changes need a new instance.
 */
package com.melvevio.data.remote.feed

import android.content.Context
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.feed.RecipeClassification.RecipeClassificationsModel
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.Models.search.Search
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteFeedsDataSource(private val webService: Gr_melvevio_V6, private val context: Context) {
    /**
     * Starts as "es" and is replaced in init by the persisted locale, which itself falls back to
     * "es"; it is not refreshed afterwards.
     */
    var language: String = "es"

    init {
        language = LocaleHelper().getPersistedData(context, "es")
    }


    suspend fun getFamiliesFeed(): Families = withContext(Dispatchers.IO) {
        webService.getFamilies(language)
    }

    /**
     * Unlike the other calls, this one runs on Dispatchers.Default, the CPU-bound pool, rather
     * than Dispatchers.IO.
     */
    suspend fun getSlider(): GallerySlider = withContext(Dispatchers.Default) {
        webService.getSlider(language)
    }

    suspend fun getCompilations(page: Int, order: Int, quantity: Int): CompilationModels = withContext(Dispatchers.IO) {
        webService.getCompilationClassification(language, page = page, order = order, quantity = quantity)
    }

    suspend fun getHomeTop(): HomeTop = withContext(Dispatchers.IO) {
        webService.getHomeTop(language)
    }

    suspend fun getFeedHome(page: Int, order: Int): FeedRecipes = withContext(Dispatchers.IO) {
        webService.getRecipesHome(language, page, order)
    }

    /**
     * The key selects the classification and page the result page; both are forwarded unchanged
     * after the language.
     */
    suspend fun getRecipeClassification(key: String, page: Int): RecipeClassificationsModel = withContext(Dispatchers.IO) {
        webService.getRecipeClassification(language, key, page)
    }

    suspend fun getSearchRecipes(q: String, page: Int): Search = withContext(Dispatchers.IO) {
        webService.getSearchRecipes(language, q, page)
    }
}
