/*
 * Declares a suspending slider fetch and a recipe list fetch by chef key and range.
 */
package com.melvevio.repository.pending_services

import com.melvevio.data.Models.home.Slider.SliderHome
import com.melvevio.data.Models.pending_services.ListRecipes

interface ServicesV2 {
    suspend fun getSlider() : SliderHome
    suspend fun fetchRecipesList(chefKey: String, from: Int, to: Int): ListRecipes

}
