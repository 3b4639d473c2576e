/*
 * Shows a dialog for choosing a measurement system once the ingredient conversions have loaded,
 * then passes the chosen list back to the Recipe screen. It is used as an observer of Resource
 * values. Only Success does anything; Loading and Failure are ignored. Each choice calls
 * getCheckers on the recipe first and then addRecipeIngredientsInformation, passing the matching
 * FullIngredients field and a label string.
 */
package com.melvevio.view

import android.app.AlertDialog
import com.melvevio.core.Resource
import com.melvevio.data.Models.FullIngredients
import com.renvovel.R

class AddIngredientsHandler(private val recipe: Recipe) : (Resource<FullIngredients>) -> Unit {
    override fun invoke(resource: Resource<FullIngredients>) {
        when (resource) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                AlertDialog.Builder(recipe)
                    .run {
                        setTitle(recipe.resources.getString(R.string.select_the_size))
                        // The index in which follows the order of R.array.measuresConverter, so
                        // its entries must stay in the order original, international, american,
                        // cooking. An entry past index 3 matches no branch and does nothing.
                        setItems(R.array.measuresConverter) { _, which ->
                            when (which) {
                                0 -> {
                                    // Every branch runs getCheckers before adding ingredients, so
                                    // keep that order when adding an option.
                                    recipe.getCheckers()
                                    recipe.addRecipeIngredientsInformation(
                                        resource.data.original,
                                        "original"
                                    )
                                }
                                1 -> {
                                    recipe.getCheckers()
                                    recipe.addRecipeIngredientsInformation(
                                        resource.data.international,
                                        "international"
                                    )
                                }
                                2 -> {
                                    recipe.getCheckers()
                                    recipe.addRecipeIngredientsInformation(
                                        resource.data.american,
                                        "american"
                                    )
                                }
                                3 -> {
                                    recipe.getCheckers()
                                    recipe.addRecipeIngredientsInformation(
                                        resource.data.cooking,
                                        "cooking"
                                    )
                                }
                            }
                        }
                        // create is the last expression in run, so show is called on the built
                        // AlertDialog rather than on the builder.
                        create()
                    }.show()
            }
            is Resource.Failure -> {
            }
        }
    }
}
