package com.melvevio.view

import android.app.ProgressDialog
import com.melvevio.core.Resource
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.framework.Tools
import com.renvovel.R

/**
 * Observer for a new comment. On an "ok" status the client's comment exists, so the send button
 * edits it from then on and the list is read again with it.
 */
class CommentInsertCallback(
    private val dialog: ProgressDialog,
    private val recipe: Recipe,
) : (Resource<PostComment>) -> Unit {
    override fun invoke(response: Resource<PostComment>) {
        when (response) {
            is Resource.Loading -> dialog.show()
            is Resource.Success -> {
                dialog.dismiss()
                if (response.data.status.lowercase() == "ok") {
                    recipe.bindingRecipeContent.templateAddComents.sendCommentButton.tag = "edit comment"
                    recipe.setupListComments()
                } else
                    Tools.toast(recipe, response.data.message)
            }
            is Resource.Failure -> {
                dialog.dismiss()
                Tools.toast(recipe, recipe.getString(R.string.surgio_un_error))
            }
        }
    }
}
