/*
 * Shows recipe results inside a ViewPager2 page, driven by messages from a shared SingleLiveEvent
 * that carry a mode and a string value. When the pager is on page index 1, mode 1 fetches recipes
 * by classification and mode 2 runs a recipe search, both through FeedsViewModel. Each successful
 * response is converted to a list and set as a new AdapterSuggested on responseFeed. Tapping a
 * Recipe item opens the Recipe activity. binding is set in onViewCreated before any loader runs,
 * since the loaders write to it.
 */
package com.melvevio.view.dialog_planner

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.adapter.DialogPageAdapter
import com.melvevio.adapter.planner.AdapterSuggested
import com.melvevio.core.Resource
import com.melvevio.data.Models.feed.RecipeClassification.payloadToMutableListPlanner
import com.melvevio.data.Models.menu_planner.Recipe
import com.melvevio.data.Models.search.payloadToMutableListPlanner
import com.melvevio.interfaces.MealsPlaner
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.viewmodels.feeds.FeedsViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentAddResultsPlannerBinding

class AddResultsPlanner(
    private val viewPagerPlanner: ViewPager2,
    private val viewModelFeed: FeedsViewModel,
    val data: SingleLiveEvent<DialogPageAdapter.CommunicationsPager>,
) : Fragment(R.layout.fragment_add_results_planner) {
    override fun onResume() {
        super.onResume()
        // FamiliesList turns swiping off in its own onResume, so the page that resumed last
        // decides whether the user can swipe.
        viewPagerPlanner.isUserInputEnabled = true
    }

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddResultsPlannerBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddResultsPlannerBinding.bind(view)

        data.observe(viewLifecycleOwner) {
            // Events that arrive while the pager is on any other page are dropped, not queued.
            if (viewPagerPlanner.currentItem == 1) {
                if (it.mode == 1)
                    // Any mode other than 1 or 2 is ignored.
                    loadRecipesClassifications(it.valdata)
                else if (it.mode == 2)
                    loadSearchRecipes(it.valdata)
            }
        }
    }

    /**
     * The caller passes only the key, so page is always 1 here. Each call attaches a new observer
     * to the LiveData it gets back.
     */
    private fun loadRecipesClassifications(key: String = "", page: Int = 1) {
        viewModelFeed.getRecipesClassification(key, page).observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Failure -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    // Setting a new adapter replaces the earlier results rather than appending to
                    // them.
                    binding.responseFeed.adapter = AdapterSuggested(
                        response.data.payloadToMutableListPlanner(), object : MealsPlaner {
                            override fun listener(recipe: Any) {
                                // The listener accepts Any, so items that are not a Recipe do
                                // nothing.
                                if (recipe is Recipe) {
                                    // The "clave" extra carries the recipe key as a string, for
                                    // the Recipe activity to read.
                                    startActivity(
                                        Intent(
                                            context,
                                            com.melvevio.view.Recipe::class.java
                                        ).putExtra("from_planner", "from_planer")
                                            .putExtra("clave", recipe.key.toString())
                                    )
                                }
                            }
                        }
                    )
                }
            }
        })
    }
    /**
     * Follows the same flow as loadRecipesClassifications, but takes a search query. Its
     * payloadToMutableListPlanner is the search-model extension, chosen by the type of
     * response.data.
     */
    private fun loadSearchRecipes(q: String = "", page: Int = 1) {
        viewModelFeed.getSearchRecipes(q, page).observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Failure -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    binding.responseFeed.adapter = AdapterSuggested(
                        response.data.payloadToMutableListPlanner(), object : MealsPlaner {
                            override fun listener(recipe: Any) {
                                if (recipe is Recipe) {
                                    startActivity(
                                        Intent(
                                            context,
                                            com.melvevio.view.Recipe::class.java
                                        ).putExtra("from_planner", "from_planer")
                                            .putExtra("clave", recipe.key.toString())
                                    )
                                }
                            }
                        }
                    )
                }
            }
        })
    }



}
