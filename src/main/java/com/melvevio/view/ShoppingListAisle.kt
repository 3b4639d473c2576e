/*
 * Shows the shopping list grouped by aisle inside a parent ShoppingList fragment and forwards row
 * actions to the view model it shares with that parent. loadContent fetches the aisles and
 * installs a fresh adapter on each result. It runs when the view is created and again whenever
 * ShoppingList.RELOADCONTENT changes. Check toggles reload only on failure, while discard and
 * delete write to RELOADCONTENT on success, which in turn reloads this list.
 */
package com.melvevio.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melvevio.Aplication.IngredientStatus
import com.melvevio.adapter.ShoppingListAdapter
import com.melvevio.core.Resource
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.remote.shopinglist.ShoppingListDataSource
import com.melvevio.interfaces.ActionsShoppingList
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.shoppinglist.ShoppingListRepositoryImpl
import com.melvevio.viewmodels.ShoppingListModelFactory
import com.melvevio.viewmodels.ShoppingListViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentShoppingListAisleBinding

class ShoppingListAisle : Fragment(R.layout.fragment_shopping_list_aisle),
    ActionsShoppingList {
    private var adapter: ShoppingListAdapter? = null
    private lateinit var binding: FragmentShoppingListAisleBinding
    /**
     * Shared with the ShoppingList that hosts this page; the factory runs only when that fragment
     * has no instance yet, and requireContext needs the fragment attached.
     */
    val viewModel: ShoppingListViewModel by viewModels({ requireParentFragment() }) {
        ShoppingListModelFactory(
            ShoppingListRepositoryImpl(
                ShoppingListDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShoppingListAisleBinding.bind(view)
        loadContent()
        // LiveData hands a new observer its current value once the view is started, so if the
        // signal already holds a value the content loads a second time right after creation.
        ShoppingList.RELOADCONTENT.observe(viewLifecycleOwner, Observer { state ->
            loadContent()
        })
    }
    private  fun loadContent(){
        // Each call observes a new LiveData bound to the view's lifecycle. Success replaces the
        // adapter and passes the data to the view model; a failure only shows a toast and keeps
        // the current rows.
        viewModel.fetchAislesList().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    binding.listAisles.adapter =
                        com.melvevio.adapter.shoppinglist.ShoppingList(
                            it.data,
                            this,
                            2
                        )
                    viewModel.postAdapterRecipe(
                        1,
                        it.data
                    )
                }
                is Resource.Failure -> {
                    Toast.makeText(requireContext(), getString(R.string.title_error_general), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun changeStatusIngredient(
        status1: IngredientStatus,
        status: Boolean,
        item: ShoppingListModels.Ingredient
    ) {
        // A checked item is sent as 1 and an unchecked one as 0; a failure reloads the list so the
        // rows match the server's state again.
        viewModel.updateIngredient(
            item.key.toString(),
            if (status) 1 else 0
        ).observe(viewLifecycleOwner, Observer {
            if (it is Resource.Failure) loadContent()
        })
    }

    override fun discardIngredient(status1: IngredientStatus, item: ShoppingListModels.Ingredient) {
        // The reload signal is set once the update or delete request below succeeds.
        when (status1) {
            // Discard goes through the same update call as checking, with status 2;
            // IngredientStatus values other than DISCARD and DELETE are ignored.
            IngredientStatus.DISCARD -> {
                viewModel.updateIngredient(
                    item.key.toString(), 2
                ).observe(viewLifecycleOwner, Observer {
                    if (it is Resource.Success) ShoppingList.RELOADCONTENT.value=status1.toString()
                })
            }
            IngredientStatus.DELETE -> {
                viewModel.deleteIngredient(
                    item.key.toString()
                ).observe(viewLifecycleOwner, Observer {
                    if (it is Resource.Success) ShoppingList.RELOADCONTENT.value=status1.toString()
                })
            }
            else -> {
            }
        }
    }
}
