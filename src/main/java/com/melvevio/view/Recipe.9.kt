package com.melvevio.view

import android.view.View
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.melvevio.adapter.CommentsAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.core.Resource
import com.melvevio.core.TimeUtils
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {

    internal lateinit var dataRecipe: Recipes
    private lateinit var bindingRecipe: CookbookMainContentBinding
    internal lateinit var bindingRecipeContent: CookbookMainDataBinding
    internal lateinit var binding: ActivityRecipeBinding
    private var clientIsPro = false
    private var keyRecipe = ""

    private fun getComment() {
        val clients = commentsViewModel.getCommentClient(keyRecipe)
        clients.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    // The input stays disabled only while loading. Success and failure both enable
                    // it again.
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = false
                }
                is Resource.Success -> {
                    val status = it.data.status.lowercase()
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = true
                    // Status is lowercased first, so this match ignores case. "client not
                    // connected" and "error" both leave the form empty. Any other status means an
                    // existing comment, which is edited and prefilled.
                    if (status == "error" || status == "client not connected") {
                        if (status == "client not connected") {
                            // The send button's tag records which action the button should take.
                            bindingRecipeContent.templateAddComents.sendCommentButton.tag = "client not connected"
                        } else {
                            bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
                        }
                    } else {
                        bindingRecipeContent.templateAddComents.sendCommentButton.tag = "edit comment"
                        // A missing payload shows a rating of 0.
                        bindingRecipeContent.userRating.rating = it.data.payload?.calificacion ?: 0f
                        bindingRecipeContent.templateAddComents.userCommentText.setText(it.data.payload?.comentario)
                    }
                }
                is Resource.Failure -> {
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = true
                    // A failed lookup falls back to inserting a new comment.
                    bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
                }
                else -> {}
            }
        }
    }

    private var mCommentsAdapter: CommentsAdapter? = null
    private fun setupListComments() {
        binding.list.divider = ColorDrawable(ContextCompat.getColor(this, R.color.gray))
        binding.list.dividerHeight = 1
        // The adapter starts with no items, and readComments fills it page by page.
        mCommentsAdapter = CommentsAdapter(this, JSONArray())
        binding.list.adapter = mCommentsAdapter
        readComments()
    }

    internal fun readComments(offset: Int = 1) {
        commentsViewModel.getCommentList(keyRecipe, offset).observe(this) { it ->
            when (it) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    val list = it.data.payload
                    for (commentModel in list) {
                        val `object` = JSONObject()
                        var chefthumb = commentModel.client.avatar
                        // Only Facebook avatars served over http are switched to https.
                        if (chefthumb.contains("http:") && chefthumb.contains("facebook")) {
                            chefthumb = chefthumb.replace("http:", "https:")
                        }
                        if (chefthumb.contains("cdn.k")) {
                            chefthumb = chefthumb.replace("//cdn.k", "//cdn7.k")
                        }
                        try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val currentDate = sdf.parse(
                                commentModel.datestr.substring(0, 19)
                            )
                            var timestamp: Any? = null
                            if (currentDate != null) {
                                timestamp = TimeUtils.getTimeAgo(
                                    (currentDate.time / 1000).toInt(),
                                    this
                                )
                            }
                            `object`.put("createAt", timestamp)
                        } catch (e: Exception) {
                        }
                        `object`.put("photoURL", chefthumb)
                        `object`.put("chefavatar", chefthumb)
                        `object`.put(
                            "chefnombre",
                            commentModel.client.name + " " + commentModel.client.lastname
                        )
                        `object`.put("comentario", commentModel.comment)
                        `object`.put("calificacion", commentModel.qualification)
                        `object`.put("type", 0)
                        // Each page is appended to the adapter's existing items and never replaces
                        // them. The list is refreshed once after the loop.
                        mCommentsAdapter?.items?.put(`object`)
                    }
                    // The actions container is revealed on the first non-empty page only. An empty
                    // first page leaves the flag set, so a later page can still reveal it.
                    if (firstComments) {
                        if (list.isNotEmpty()) {
                            bindingRecipeContent.commentsActionsContainer.setViewVisible()
                            firstComments = false
                        }
                    }
                    mCommentsAdapter?.notifyDataSetChanged()
                    // A full page of 10 comments means more may follow
                    hasMore = list.size >= 10
                }
                else -> {}
            }
        }
    }

    private fun setVisibilityLocalData() {
        // A recipe that came from online shows the download icon. Any other recipe shows the
        // downloaded state.
        if (dataRecipe.fromOnline) {
            bindingRecipe.templatePager.menuPager.actionSaveRecipe
                .setImageResource(R.drawable.ic_download_recipe)
            bindingRecipeContent.actionsCookBook.imageDowload
                .setImageResource(R.drawable.ic_download_recipe)
            bindingRecipeContent.actionsCookBook.textOffline
                .text = getString(R.string.downloadRecipe)
        } else {
            bindingRecipe.templatePager.menuPager.actionSaveRecipe
                .setImageResource(R.drawable.ic_downloaded)
            bindingRecipeContent.actionsCookBook.imageDowload
                .setImageResource(R.drawable.ic_downloaded)
            bindingRecipeContent.actionsCookBook.textOffline
                .text = getString(R.string.downloadedRecipe)
        }
    }

    private fun setupAds() {
        // Non-pro clients load ads. Pro clients have every ad container hidden.
        if (!clientIsPro) {
            initmediumRectangle(binding.root, this)
            initDefaultAdWhitView(binding.root, true)
        } else {
            bindingRecipeContent.adViewsContainer.root.setViewGone()
            bindingRecipeContent.adViewsContainer.adViews.setViewGone()
            bindingRecipeContent.adViewsContainer.adViews.setViewGone()
            binding.adView.setViewGone()
        }
    }
}
