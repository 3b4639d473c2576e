/*
 * Shows the recipe page of a shopping list and forwards item actions from its list adapter to a
 * view model shared with the hosting ShoppingList fragment. loadContent fetches the recipes,
 * installs a fresh adapter and hands the same data to the view model. The adapter calls back into
 * this fragment's ActionsShoppingList overrides, which send ingredient and recipe updates. After a
 * successful discard or delete, they write to ShoppingList.RELOADCONTENT, and this fragment
 * observes that value to fetch again.
 */
package com.melvevio.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melvevio.Aplication.IngredientStatus
import com.melvevio.core.Resource
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.remote.shopinglist.ShoppingListDataSource
import com.melvevio.interfaces.ActionsShoppingList
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.shoppinglist.ShoppingListRepositoryImpl
import com.melvevio.viewmodels.ShoppingListModelFactory
import com.melvevio.viewmodels.ShoppingListViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentShoppingListRecipeBinding

class ShoppingListRecipe : Fragment(R.layout.fragment_shopping_list_recipe), ActionsShoppingList {
    private lateinit var binding: FragmentShoppingListRecipeBinding
    /**
     * Shared with the ShoppingList that hosts this page; the factory lambda runs only on first
     * access, after the fragment is attached, so requireContext() is valid there.
     */
    private val viewModel: ShoppingListViewModel by viewModels({ requireParentFragment() }) {
        ShoppingListModelFactory(
            ShoppingListRepositoryImpl(
                ShoppingListDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShoppingListRecipeBinding.bind(view)
        val root = binding.root
        loadContent()
        // Any new value on the shared RELOADCONTENT triggers a refetch, whatever string it holds;
        // it is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        ShoppingList.RELOADCONTENT.observe(viewLifecycleOwner, {
            loadContent()
        })
    }

    private fun loadContent() {
        // Each call observes the result of a new fetchRecipesList call; Loading is only logged and
        // Failure only shows a short toast, leaving the current adapter in place.
        viewModel.fetchRecipesList().observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Loading -> {
                    Log.e("loading", "....")
                }
                is Resource.Success -> {
                    // A new adapter replaces the old one on every successful fetch; passing this
                    // makes the overrides below receive item actions, and the third argument 1 is
                    // passed as given.
                    binding.shoppinglistRecipe.adapter =
                        com.melvevio.adapter.shoppinglist.ShoppingList(resource.data, this, 1)
                    // The same list is also posted to the shared view model at index 0, so the
                    // parent fragment's model holds what this page shows.
                    viewModel.postAdapterRecipe(0, resource.data)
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
        // The checked state is sent as 1 for true and 0 for false.
        val value = when (status) {
            true -> 1
            false -> 0
        }
        // Success changes nothing on screen; a failed update reloads the list so it again shows
        // the fetched data.
        viewModel.updateIngredient(item.key.toString(), value)
            .observe(viewLifecycleOwner, { resource ->
                when (resource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {}
                    is Resource.Failure -> loadContent()
                }
            })
    }

    override fun discardIngredient(
        status1: IngredientStatus,
        item: ShoppingListModels.Ingredient
    ) {
        when (status1) {
            IngredientStatus.DISCARD -> {
                // DISCARD sends status 2 through the same update call used for the 1/0 check
                // state; other IngredientStatus values fall into the empty else and do nothing.
                viewModel.updateIngredient(item.key.toString(), 2)
                    .observe(viewLifecycleOwner, { resource ->
                        when (resource) {
                            is Resource.Loading -> {}
                            is Resource.Success -> ShoppingList.RELOADCONTENT.value = "$status1"
                            is Resource.Failure -> {}
                        }
                    })
            }
            IngredientStatus.DELETE -> {
                // DELETE removes the ingredient instead of changing its status; as with DISCARD,
                // failures give no feedback.
                viewModel.deleteIngredient(item.key.toString())
                    .observe(viewLifecycleOwner, { resource ->
                        when (resource) {
                            is Resource.Loading -> {}
                            is Resource.Success -> ShoppingList.RELOADCONTENT.value = "$status1"
                            is Resource.Failure -> {}
                        }
                    })
            }
            else -> {
            }
        }
    }

    override fun discardRecipe(key: Int) {
        viewModel.deleteRecipe(key).observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The recipe key is written as the reload value; only success triggers the
                    // refetch.
                    ShoppingList.RELOADCONTENT.value = "$key"
                }
                is Resource.Failure -> {}
            }
        })
        // The super call runs right after the delete request is started, before its result is
        // known.
        super.discardRecipe(key)
    }

    override fun goToRecipe(key: Int) {
        super.goToRecipe(key)
        // Opens the recipe screen with the key converted to a string; the empty string and false
        // are passed as given.
        Recipe.open(requireActivity(), "", "$key", false)
    }


}
