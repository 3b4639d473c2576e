/*
 * Shows suggested recipes grouped by category. The fragment observes the suggested-recipes result
 * from the planner view model it shares with the activity, fills a spinner with each group's name,
 * and lists the recipes of the chosen group. Choosing a spinner entry rebuilds the list, and
 * tapping a recipe opens the recipe screen with that recipe's key. suggestedResponse is set only
 * on a successful result, so fillSpinner and fillRecycler must not run before then, or the
 * lateinit read throws.
 */
package com.melvevio.view.planner

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.adapter.planner.AdapterSuggested
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.data.Models.menu_planner.Recipe
import com.melvevio.data.Models.menu_planner.SeuggestedRecipes
import com.melvevio.data.remote.planner.RemoteMenuPlanner
import com.melvevio.interfaces.MealsPlaner
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.menu_planner.PlannerRepositoryImpl
import com.melvevio.viewmodels.planner.PlannerFactoryViewModel
import com.melvevio.viewmodels.planner.PlannerViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentPlannerSuggestedRecipesBinding
import com.renvovel.databinding.MessageOwnedMenuGeneratedBinding

class PlannerSuggestedRecipes : Fragment(R.layout.fragment_planner_suggested_recipes), MealsPlaner {
    // The host MenuPlaner's pager and message. A page that the system re-creates gets no
    // constructor arguments, so it looks them up there.
    private val viewPagerPlanner: ViewPager2 get() = ActivityCompat.requireViewById(requireActivity(), R.id.view_pager_planner)
    private val messageMenuGenerated get() = MessageOwnedMenuGeneratedBinding.bind(ActivityCompat.requireViewById(requireActivity(), R.id.message_menu_generated))
    lateinit var binding: FragmentPlannerSuggestedRecipesBinding
    lateinit var adapter: AdapterSuggested
    lateinit var suggestedResponse: SeuggestedRecipes
    /**
     * Scoped to the activity, so other pages of the planner share this instance. The factory and
     * its repository chain are used only when the activity has no such view model yet.
     */
    private val viewModelPlanner: PlannerViewModel by activityViewModels {
        PlannerFactoryViewModel(
            PlannerRepositoryImpl(
                RemoteMenuPlanner(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs each time this page comes back to the foreground. It turns pager swiping back on
        // and hides the generated-menu message if it is showing.
        viewPagerPlanner.isUserInputEnabled = true
        if(messageMenuGenerated.root.visibility == View.VISIBLE){
            messageMenuGenerated.root.setViewGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPlannerSuggestedRecipesBinding.bind(view)
        loadSuggested()
    }

    private fun loadSuggested(page: Int = 0) {
        // Observing with viewLifecycleOwner removes the observer when this view is destroyed.
        // Every Success result replaces suggestedResponse and rebuilds the spinner and the list.
        viewModelPlanner.getSuggestedRecipes().observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> {}
                is Resource.Failure -> {}
                is Resource.Success -> {
                    suggestedResponse = response.data
                    fillSpinner()
                }
            }
        }
    }

    private fun fillSpinner() {
        // Names are added in the same order as bc, so spinner position i matches group i. A name
        // that appears in two groups is listed twice.
        val spinnerArray: MutableList<String> = ArrayList()
        suggestedResponse.bc.forEach { suggest ->
            spinnerArray.add(suggest.name)
        }
        val adapterSpinner = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, spinnerArray
        )
        adapterSpinner
            .setDropDownViewResource(
                android.R.layout
                    .simple_spinner_dropdown_item
            )
        binding.typeFeed.adapter = adapterSpinner
        binding.typeFeed.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long
            ) {
                fillRecycler(parent.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Shows the first group's recipes right away. For this index to exist, bc must hold at
        // least one group.
        fillRecycler(spinnerArray[0])
    }

    /**
     * Groups are matched by name, not by position. For example, with groups Breakfast (3 recipes),
     * Lunch (2) and Breakfast (1), choosing Breakfast lists 4 recipes.
     */
    private fun fillRecycler(type: String = "") {
        val recipes = mutableListOf<Recipe>()
        suggestedResponse.bc.forEach { suggested ->
            if (type == suggested.name) {
                recipes.addAll(suggested.recipes)
            }
        }
        // Each call creates a new adapter, which fully replaces the previous list. The adapter is
        // given this fragment as its MealsPlaner, so taps on items come back to listener.
        adapter = AdapterSuggested(recipes, this)
        binding.feedSuggestedPlanner.adapter = adapter
    }

    override fun listener(recipe: Any) {
        // Items that are not a Recipe are ignored. For a Recipe, its key is passed to the next
        // screen as a string under "clave".
        if (recipe is Recipe) {
            startActivity(
                Intent(
                    context,
                    com.melvevio.view.Recipe::class.java
                ).putExtra("from_planner", "from_planer").putExtra("clave", recipe.key.toString())
            )
        }
    }
}
