/*
 * Declares the suspending read operations for feed content: families, slider, compilations, home
 * top, paged home feed, classification lookups and recipe search. Each method returns a model in
 * one call, and paging is chosen by the caller through the page arguments.
 */
package com.melvevio.repository.feeds

import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.feed.RecipeClassification.RecipeClassificationsModel
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.Models.search.Search

interface FeedsRepository {
    suspend fun getFamiliesFeed() : Families
    suspend fun getSlider() : GallerySlider
    /**
     * Callers that omit the arguments get page 1, order 1 and 12 items. An override cannot
     * redeclare these defaults in Kotlin, so changing them here changes every caller.
     */
    suspend fun getCompilations(page:Int = 1 , order : Int = 1, quantity :Int = 12 ) : CompilationModels
    suspend fun getHomeTop():HomeTop
    suspend fun getFeedHome(page: Int, order: Int): FeedRecipes
    suspend fun getRecipeClassification(key: String, page: Int):RecipeClassificationsModel
    suspend fun getSearchRecipes(q: String, page: Int): Search

}
