/*
 * Maps getSlider to fetchSlider and fetchRecipesList to fetchRecipeList on the data source. The
 * chef key and the from and to bounds are forwarded unchanged.
 */
package com.melvevio.repository.pending_services

import com.melvevio.data.Models.home.Slider.SliderHome
import com.melvevio.data.Models.pending_services.ListRecipes
import com.melvevio.data.remote.peding_services.RemoteServicesV2

class ServicesV2Impl(val dataSource: RemoteServicesV2) :ServicesV2{
    /**
     * The range is not checked, so a from value greater than to is passed on as is.
     */
    override suspend fun fetchRecipesList(chefKey: String, from: Int, to: Int): ListRecipes =
            dataSource.fetchRecipeList(chefKey, from, to)

    override suspend fun getSlider(): SliderHome {
        return dataSource.fetchSlider()
    }
}
