/*
 * Reports the outcome of a newsletter subscription on the Recipe screen. A Success shows a
 * snackbar only when estatus reads ok in any letter case. On Failure, the exception message is
 * compared with EventName names to tell an empty field apart from an invalid email address.
 */
package com.melvevio.view

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.melvevio.Aplication.EventName
import com.melvevio.core.Resource
import com.melvevio.data.Models.identity.NewsletterResponse
import com.renvovel.R

class NewsletterHandler(private val recipe: Recipe) : (Resource<NewsletterResponse>) -> Unit {
    override fun invoke(resource: Resource<NewsletterResponse>) {
        when (resource) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // Because of lowercase, "OK", "Ok" and "ok" all count as subscribed. Any other
                // estatus gives no feedback.
                if (resource.data.estatus.lowercase() == "ok") {
                    Snackbar.make(
                        recipe.bindingRecipeContent.root,
                        recipe.getString(R.string.subscribed_to_the_newsletter),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
            is Resource.Failure -> {
                // A message that matches neither name, including a null message, gets no feedback
                // at all.
                if (resource.exepcion.message == EventName.FIELD_EMPTY.name) {
                    // An empty field both marks the subscriber input with an error and shows a
                    // toast with the same text.
                    recipe.bindingRecipeContent.containerNewsletter.newSubscriber.error =
                        recipe.getText(R.string.no_empty_field_message)
                    Toast.makeText(
                        recipe,
                        recipe.getText(R.string.no_empty_field_message),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (resource.exepcion.message == EventName.INVALID_EMAIL.name) {
                    Toast.makeText(
                        recipe,
                        recipe.getText(R.string.login_error_email),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
