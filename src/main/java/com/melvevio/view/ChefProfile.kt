/*
 * Shows a chef's recipes in a grid, loading the first ten through a view model and appending
 * further pages of ten as the user scrolls. The chef key and recipe count arrive as string
 * arguments from newInstance and are read in onCreate. loadData reads the key with !!, so it must
 * be set before the view is created. Each successful first-page load rebuilds the adapter, the
 * grid layout and the scroll listener, and pull-to-refresh repeats that load. Tapping an item
 * opens the Recipe activity with that item's name and key.
 */
package com.melvevio.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.melvevio.Aplication.AppConstants
import com.melvevio.Utils.KiwiLog
import com.melvevio.adapter.ClasificationAdapter
import com.melvevio.adapter.RecyclerGridAdapter
import com.melvevio.composite.EndlessRecyclerOnScrollListeners
import com.melvevio.core.Resource
import com.melvevio.data.Models.pending_services.toJSON
import com.melvevio.data.Models.pending_services.toJSONArray
import com.melvevio.data.remote.peding_services.RemoteServicesV2
import com.melvevio.framework.MelvevioUtils
import com.melvevio.repository.SERVICES_V2
import com.melvevio.repository.pending_services.ServicesV2Impl
import com.melvevio.viewmodels.pending_services.ServicesV2ViewModel
import com.melvevio.viewmodels.pending_services.ServicesV2ViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.FragmentChefProfileBinding
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
 */
private const val KEY = "key"
private const val QUANTITY_RECIPES = "quantity_recipes"

class ChefProfile : Fragment(R.layout.fragment_chef_profile) {

    /**
     * The delegate is lazy, so the factory runs on first access; it calls requireContext, so the
     * fragment must be attached by then.
     */
    private val v2Services: ServicesV2ViewModel by viewModels {
        ServicesV2ViewModelFactory(
            ServicesV2Impl(
                RemoteServicesV2(
                    SERVICES_V2.ClientRetrofit.instanceService(),
                    requireContext()
                )
            )
        )
    }
    /**
     * Replaced on every successful first-page load; onLoadMore appends to whichever adapter this
     * property holds when its results arrive.
     */
    lateinit var adapter: ClasificationAdapter
    var chefKey: String? = null
    /**
     * Kept as a string and parsed to Int only when paging; null or empty stops all further page
     * requests.
     */
    var recipes: String? = null
    /**
     * Held so the previous listener can be removed before a new one is attached on reload, leaving
     * one listener driving onLoadMore.
     */
    private var endlessRecyclerOnScrollListeners: EndlessRecyclerOnScrollListeners? = null
    private lateinit var binding: FragmentChefProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null.
        arguments?.let {
            chefKey = it.getString(KEY)
            recipes = it.getString(QUANTITY_RECIPES)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChefProfileBinding.bind(view)
        loadData()
        // Refresh repeats the full first-page load, so any appended pages are dropped and the grid
        // goes back to the first ten items.
        binding.swipeContainer.setOnRefreshListener {
            loadData()
        }
    }

    private fun loadData() {
        // Requests recipes 0 to 10, the same page size of ten that onLoadMore uses.
        val data = v2Services.fetchRecipeList(chefKey!!, 0, 10)
        data.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    val json = it.data.toJSONArray()
                    adapter = ClasificationAdapter(
                        activity,
                        json,
                        16,
                        null,
                        7,
                        false
                    )
                    // Four columns on tablets, two otherwise; this must be set before
                    // initScrollListener, which casts the layout manager to GridLayoutManager.
                    binding.recyclerView.layoutManager = GridLayoutManager(
                        context,
                        if (AppConstants.isTablet(
                                requireContext()
                            )
                        ) 4 else 2
                    )
                    binding.recyclerView.adapter = adapter
                    // Detaches the listener from the previous load so two listeners do not both
                    // request pages.
                    endlessRecyclerOnScrollListeners?.let {
                        binding.recyclerView.removeOnScrollListener(it)
                    }
                    initScrollListener()
                    // position indexes mItems, which also holds items appended by paging.
                    adapter.setOnItemClickListener { view, position ->
                        val item: JSONObject =
                            adapter.mItems[position].item
                        KiwiLog.e("data del item ", "item $item")
                        val intent = Intent(activity, Recipe::class.java)
                        intent.putExtra("nombre", item.getString("nombre"))
                        intent.putExtra("clave", item.getString("clave"))
                        intent.putExtra("local", false)
                        intent.putExtra("isPurchased", false)
                        MelvevioUtils.startActivityAnimated(activity as Activity, intent)
                    }
                    // Non-null here because initScrollListener has just assigned it.
                    binding.recyclerView.addOnScrollListener(
                        endlessRecyclerOnScrollListeners!!
                    )
                    // Clears the refresh spinner whether the load came from refresh or from
                    // onViewCreated.
                    if (binding.swipeContainer.isRefreshing)
                        binding.swipeContainer.isRefreshing = false
                }
                is Resource.Failure -> {
                    KiwiLog.e(it.exepcion.toString())
                    if (binding.swipeContainer.isRefreshing) binding.swipeContainer.isRefreshing =
                        false
                }
            }
        }
    }

    private fun initScrollListener() {
        val layoutManager = binding.recyclerView.layoutManager
            endlessRecyclerOnScrollListeners = object :
            EndlessRecyclerOnScrollListeners(layoutManager as GridLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                // Pages of ten recipes, requested only while below the chef's recipe count
                val desde = current_page * 10
                val hasta = (current_page + 1) * 10
                // With recipes "25", page 1 asks for 10 to 20 and page 2 for 20 to 30, but page 3
                // starts at 30, which is not below 25, so no request is made.
                if (!recipes.isNullOrEmpty() && desde < recipes.toString().toInt()) {
                    val data = v2Services.fetchRecipeList(chefKey!!, desde, hasta)
                    data.observe(viewLifecycleOwner) {
                        when (it) {
                            is Resource.Loading -> {
                            }
                            is Resource.Success -> {
                                // Each result is wrapped as a recipe LineItem and appended after
                                // the existing items, in the order returned.
                                it.data.forEach { datos ->
                                    adapter.mItems.add(
                                        RecyclerGridAdapter.LineItem(datos.toJSON(), false, 0, 0).isReceta()
                                    )
                                }
                                // Redraws the whole list, since appended positions are not
                                // reported separately.
                                adapter.notifyDataSetChanged()
                            }
                            is Resource.Failure -> {
                                KiwiLog.e(it.exepcion.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates a fragment for the chef with the given key and recipe count.
         */
        @JvmStatic
        fun newInstance(key: String, recipes: String): ChefProfile {
            // Both values are stored as strings; the count is converted only when onLoadMore
            // checks it.
            return ChefProfile().apply {
                arguments = Bundle().apply {
                    putString(KEY, key)
                    putString(QUANTITY_RECIPES, recipes)
                }
            }
        }
    }
}
