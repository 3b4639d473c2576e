package com.melvevio.view

import com.melvevio.core.Resource
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.framework.Tools
import com.renvovel.R

/**
 * Observer for an edited comment. On an "ok" status the list is read again with the new text.
 */
class CommentEditCallback(private val recipe: Recipe) : (Resource<PostComment>) -> Unit {
    override fun invoke(response: Resource<PostComment>) {
        when (response) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                if (response.data.status.lowercase() == "ok")
                    recipe.setupListComments()
                else
                    Tools.toast(recipe, response.data.message)
            }
            is Resource.Failure -> Tools.toast(recipe, recipe.getString(R.string.surgio_un_error))
        }
    }
}
