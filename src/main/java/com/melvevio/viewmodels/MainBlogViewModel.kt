/*
 * Exposes blog data as LiveData built on the IO dispatcher. Each fetch function emits
 * Resource.Loading, calls BlogRepository, then emits Resource.Success with the result or
 * Resource.Failure with the caught exception. Every call returns a new LiveData that keeps no
 * state between calls.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melvevio.core.Resource
import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.HomeBlog
import com.melvevio.repository.blog.BlogRepository
import kotlinx.coroutines.Dispatchers

class MainBlogViewModel(
    private val repo: BlogRepository
): ViewModel() {
    fun fetchScreenMainBlog(): LiveData<Resource<Quartet<HomeBlog, ClassificationsHomeBlog, FeedBlog, FeedBlog>>> = liveData(Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            // These four repository calls run one after another, so if any throws, no partial
            // result is emitted and only Failure follows Loading.
            val sliders = repo.getSliderArticles()
            val families = repo.getFamilies()
            val home = repo.getArticlesHome()
            val mostRead = repo.getArticleMostRead()
            // Argument order must match the Quartet type parameters; swapping home and mostRead
            // still compiles because both are FeedBlog.
            val quartet = Quartet(sliders, families, home, mostRead)

            emit(Resource.Success(quartet))
        } catch (ioException: Exception) {
            emit(Resource.Failure(ioException))
        }
    }

    /**
     * Loads one page of the home feed; page defaults to 1.
     */
    fun fetchMoreMainBlog(page: Int = 1): LiveData<Resource<FeedBlog>> = liveData(Dispatchers.IO){
        emit(Resource.Loading())
        try {
            val feed = repo.getArticlesHome(page)
            emit(Resource.Success(feed))
        }catch (ioException: Exception){
            emit(Resource.Failure(ioException))
        }
    }

    fun fetchScreenClassification(key: Int, page: Int): LiveData<Resource<FeedBlog>> = liveData(Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            val feedBlog = repo.getArticleClassification(key, page)
            emit(Resource.Success(feedBlog))
        } catch (ioException: Exception) {
            emit(Resource.Failure(ioException))
        }
    }

    /**
     * Has the same body as fetchScreenClassification, with the same repository call and arguments.
     */
    fun fetchScrollClassification(key: Int, page: Int): LiveData<Resource<FeedBlog>> = liveData(Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            val feedBlog = repo.getArticleClassification(key, page)
            emit(Resource.Success(feedBlog))
        } catch (ioException: Exception) {
            emit(Resource.Failure(ioException))
        }
    }
}
