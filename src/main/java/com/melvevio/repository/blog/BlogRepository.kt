/*
 * Declares suspending blog reads for the home screen, the most-read list and paged feeds, some
 * pageable through defaulted arguments.
 */
package com.melvevio.repository.blog

import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.HomeBlog

interface BlogRepository {
    suspend fun getSliderArticles(): HomeBlog

    suspend fun getFamilies(): ClassificationsHomeBlog

    suspend fun getArticlesHome(page:Int = 1): FeedBlog

    suspend fun getArticleMostRead(): FeedBlog

    /**
     * The defaults of key 0 and page 0 live on the interface, so they apply to callers that use
     * this type; implementations cannot redeclare them.
     */
    suspend fun getArticleClassification(key : Int = 0, page: Int = 0): FeedBlog
}
