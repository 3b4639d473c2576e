package com.melvevio.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.melvevio.base.BaseActivity
import com.melvevio.composite.CircleTransform
import com.melvevio.composite.Login
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.comments.CommentReadyToBeSend
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.framework.Tools
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.melvevio.view.autentication.LoginKL
import com.renvovel.ActivationSubscription
import com.renvovel.R
import com.renvovel.databinding.CookbookMainDataBinding

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {


    private var keyRecipe = ""

        lateinit var bindingRecipeContent : CookbookMainDataBinding
    lateinit var dataRecipe : Recipes


    private fun addInvitationToTheNextLevel() {
                // A null level counts as 0, so a missing level shows the login invitation. Levels
                // other than 0 and 1 show neither invitation.
                when (dataRecipe.level ?: 0) {
                    0 -> {
                        this.bindingRecipeContent.ButtonLogininCookbook.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.text = this.resources.getString(R.string.cookbook_invited_loging)
                        this.bindingRecipeContent.ButtonLogininCookbook.setOnClickListener {
                            startActivity(Intent(this@Recipe,LoginKL::class.java))
                            // The recipe screen closes once login starts, so the user does not
                            // come back to it.
                            finish()
                        }
                    }
                    1 -> {
                        this.bindingRecipeContent.ButtonLogininCookbook.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.text = this.resources.getString(R.string.cookbook_invited_pro)
                        // Only level 1 reveals the show-all-ingredients block next to the Pro
                        // invitation.
                        this.bindingRecipeContent.showAllIngredients.root.setViewVisible()

                        this.bindingRecipeContent.ButtonLogininCookbook.text = this.resources.getString(R.string.title_getPro)
                        this.bindingRecipeContent.ButtonLogininCookbook.setOnClickListener {
                            startActivity(Intent(this@Recipe,ActivationSubscription::class.java))
                            // The recipe screen closes once the subscription screen opens, the
                            // same as the login path.
                            finish()
                        }

                    }
                }

    }


    private fun addTips() {
        // Null or empty tips hide the whole tips container instead of loading an empty web view.
        if (dataRecipe.tips.isNullOrEmpty()) {
            this.bindingRecipeContent.containerTips.root.setViewGone()
        } else {
            setContentWebView(dataRecipe.tips, this.bindingRecipeContent.containerTips.tipsforRecipe, this.bindingRecipeContent.containerTips.onfailedTip)
        }
    }

    private fun addNewsletter() {
        // The string resource holds HTML markup, so it is rendered rather than shown as raw text.
        this.bindingRecipeContent.containerNewsletter.textBannerforNewsletter.text = HtmlCompat.fromHtml(this.resources.getString(R.string.textNewsletter), HtmlCompat.FROM_HTML_MODE_LEGACY)
        Glide.with(this.baseContext)
            .load("https://cdn.foodsite.example/static/newsletter-bg2.jpg")
            .into(this.bindingRecipeContent.containerNewsletter.imageNesletter)
        this.bindingRecipeContent.containerNewsletter.sentNewSubscriber.setOnClickListener {

            val subscriberEmail = this.bindingRecipeContent.containerNewsletter.newSubscriber.text.toString()
            // Each tap starts a new subscription request and a new observer for its result.
            getNewsletterViewModel().subscribeToNewsletter(subscriberEmail)
                    .observe(this, NewsletterCallback(this))
        }
    }

    private fun addComments() {
        setupCommentClient()
        setupListComments()
    }

    private fun setupCommentClient() {
        Glide.with(this)
            .load(getProfileAvatar())
            .error( R.drawable.ic_user_placeholder )
            .transform(CircleTransform(this))
            .into(this.bindingRecipeContent.templateAddComents.chefUserImage)
        setupButtonCommentClient()
        setupContentComment()
    }

    private fun setupButtonCommentClient() {

        // The button tag picks which branch the click handler runs, so it must match one of the
        // literals compared below.
        if(Login.isLogged(this)){
            this.bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
        }else{
            this.bindingRecipeContent.templateAddComents.sendCommentButton.tag = "client not connected"
        }
        // The button turns green only when both the rating and the comment are marked valid.
        getCommentsViewModel().validSentComment.observe(this,{validSent ->
            if(validSent != null &&  validSent.commentValid && validSent.ratingValid){
                this.bindingRecipeContent.templateAddComents.sendCommentButton.setBackgroundColor(ContextCompat.getColor(this, R.color.greenColor))
            }
        })
        this.bindingRecipeContent.templateAddComents.sendCommentButton.setOnClickListener {
            val functionTag = it.tag.toString()
            val progressDialog = Tools.getActionProgressIndicator(this, null, getString(R.string.cookbook_comment_message_commenting))
            when (functionTag) {
                "client not connected" -> {
                    // The last argument names where the not-logged popup was opened from.
                    Login.showNotLoggedPopUp(this, String.format(getString(R.string.need_to_login_to),getString(R.string.cookbook_comment_message_must_rating)),"addCommentFromNotLogged")

                }
                "edit comment" -> {

                    getCommentsViewModel().editComment("update",
                            this.bindingRecipeContent.userRating.rating.toInt(),
                            this.keyRecipe,
                            this.bindingRecipeContent.templateAddComents.userCommentText.text.toString()).observe(this,
                        CommentEditCallback(this))

                }
                "insert comment" -> {

                    getCommentsViewModel().insertComment("insert",
                            this.bindingRecipeContent.userRating.rating.toInt(),
                            this.keyRecipe,
                            this.bindingRecipeContent.templateAddComents.userCommentText.text.toString()).observe(this,
                        CommentInsertCallback(progressDialog, this))
                }
            }
        }


    }

    private fun setupContentComment() {

        this.bindingRecipeContent.userRating.setOnRatingBarChangeListener { ratingBar , rating, set ->

            val value = if (getCommentsViewModel().validSentComment.value == null) {
                CommentReadyToBeSend().apply {
                    ratingValid = true
                    commentValid = false
                }
            } else {
                getCommentsViewModel().validSentComment.value!!.apply {
                    ratingValid = rating > 0f
                }
            }
            // postValue delivers on the main thread later, and several posts before delivery
            // collapse into the last one.
            getCommentsViewModel().validSentComment.postValue(value)
        }



        this.bindingRecipeContent.templateAddComents.userCommentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // With no state yet, the comment counts as valid and the rating as not set. Later
                // edits update only the comment flag, which becomes false once the text is
                // emptied.
                val value = if (getCommentsViewModel().validSentComment.value == null) {
                    CommentReadyToBeSend().apply {
                        ratingValid = false
                        commentValid = true
                    }
                } else {
                    getCommentsViewModel().validSentComment.value!!.apply {
                        commentValid = s.toString().isNotEmpty()
                    }
                }
                getCommentsViewModel().validSentComment.postValue(value)
            }
        })
        // The existing comment is fetched only after both listeners are attached.
        getComment()
    }

}
