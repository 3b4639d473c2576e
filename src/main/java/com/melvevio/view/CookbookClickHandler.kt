/*
 * Handles the Int result of a cookbook action. On Success it shows a short toast made of the
 * ingredient_cookbook_error string, a space and the returned number. On Failure it only logs
 * exepcion. Loading is ignored.
 */
package com.melvevio.view

import android.widget.Toast
import com.melvevio.Utils.KiwiLog
import com.melvevio.core.Resource
import com.renvovel.R

class CookbookClickHandler(private val recipe: Recipe) : (Resource<Int>) -> Unit {
    override fun invoke(response: Resource<Int>) {
        when (response) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                Toast.makeText(
                    recipe,
                    recipe.resources.getString(R.string.ingredient_cookbook_error) + " " + response.data,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is Resource.Failure -> {
                // The user sees nothing on failure; the error only reaches the log.
                KiwiLog.e(msg = " fail " + response.exepcion)
            }
        }
    }
}
