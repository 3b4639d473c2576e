/*
 * Serves the blog repository by handing each read to BlogDataSource, whose calls have different
 * names. The results come back without changes, and any exception thrown by the source reaches the
 * caller.
 */
package com.melvevio.repository.blog

import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.HomeBlog
import com.melvevio.data.remote.blog.BlogDataSource

class BlogRepositoryImpl (
    private val dataSource: BlogDataSource
) : BlogRepository {
    override suspend fun getSliderArticles(): HomeBlog {
        return dataSource.getSlider()
    }

    override suspend fun getFamilies(): ClassificationsHomeBlog {
        // Families come from the source's classifications call.
        return dataSource.getClassifications()
    }

    override suspend fun getArticlesHome(page : Int): FeedBlog {
        // When a caller omits page, it arrives here as 1, the interface default.
        return dataSource.getFeedBlog(page)
    }

    override suspend fun getArticleMostRead(): FeedBlog {
        return dataSource.getMostRead()
    }

    override suspend fun getArticleClassification(key: Int, page: Int): FeedBlog {
        // Key and page pass through unchecked, so validating their ranges is left to the data
        // source.
        return dataSource.getFeedClassification(key, page)
    }
}
