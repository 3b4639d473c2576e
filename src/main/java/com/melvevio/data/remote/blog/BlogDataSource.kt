/*
 * Fetches blog content from the web service: slider, classifications, paged feeds and most-read
 * articles. Each request passes the language captured at construction.
 */
package com.melvevio.data.remote.blog

import android.content.Context
import com.melvevio.composite.Login
import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.HomeBlog
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6

class BlogDataSource(
    private val webService: Gr_melvevio_V6,
    private val context: Context
) {
    var token = ""
    var language = ""


    /**
     * Token and language are read only once here, so a later change to the persisted values does
     * not reach an existing instance.
     */
    init {
        this.token = Login.getToken(context)
        this.language = LocaleHelper().getPersistedData(context, "es")
    }

    suspend fun getSlider(): HomeBlog {
        return webService.getSliderBlog(language)
    }

    suspend fun getClassifications(): ClassificationsHomeBlog {
        return webService.getArticleClassification(language)
    }

    /**
     * page defaults to 0, so callers that omit it request page 0.
     */
    suspend fun getFeedBlog(page: Int = 0): FeedBlog {
        return webService.getArticleHome(language, page)
    }

    suspend fun getMostRead(): FeedBlog {
        // The page argument is fixed at 1, so only that page of most-read articles is requested.
        return webService.getMostRead(language, 1)
    }

    suspend fun getFeedClassification(key: Int, page: Int): FeedBlog {
        return webService.getArticlesClassification(language, key, page)
    }

}
