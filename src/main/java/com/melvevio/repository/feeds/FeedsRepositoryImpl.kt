/*
 * Puts every feed operation on the constructor-given data source, with arguments passed through in
 * the same order and the result returned as is. There is no caching, mapping or error handling
 * here. Whatever the data source throws or returns reaches the caller directly, and every call
 * runs the data source again.
 */
package com.melvevio.repository.feeds

import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.feed.RecipeClassification.RecipeClassificationsModel
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.Models.search.Search
import com.melvevio.data.remote.feed.RemoteFeedsDataSource

/**
 * The data source is injected and kept private, so swapping it out, for example with a fake in
 * tests, changes every method's behaviour at once.
 */
class FeedsRepositoryImpl(  private val repo : RemoteFeedsDataSource):FeedsRepository{
    override suspend fun getFamiliesFeed(): Families = repo.getFamiliesFeed()

    override suspend fun getSlider(): GallerySlider = repo.getSlider()

    /**
     * Inherits the interface defaults of page 1, order 1 and quantity 12, even when called through
     * this class type.
     */
    override suspend fun getCompilations(page: Int, order: Int, quantity: Int): CompilationModels = repo.getCompilations(page, order, quantity)

    override suspend fun getHomeTop(): HomeTop = repo.getHomeTop()

    override suspend fun getFeedHome(page: Int, order: Int): FeedRecipes = repo.getFeedHome(page, order)

    override suspend fun getRecipeClassification(key: String, page: Int): RecipeClassificationsModel = repo.getRecipeClassification(key, page)

    override suspend fun getSearchRecipes(q: String, page: Int): Search = repo.getSearchRecipes(q, page)
}
