package com.melvevio.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvevio.adapter.GenericBannerAdapter
import com.melvevio.animation.DepthPageTransformer
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.recipe.toJsonObject
import com.melvevio.framework.Api
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.renvovel.R
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookTitleBinding
import org.json.JSONArray
import org.json.JSONObject

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {

    lateinit var dataRecipe: Recipes
    private var clientIsPro: Boolean = false
    private var aProRecipe: Boolean = false
    private var purchaseRecipe: Boolean = false
    private var keyRecipe: String = ""
    private var indexPagerIndicator: Int = -1
    private var whitVideo: Boolean = false
    private lateinit var bindingRecipe: CookbookMainContentBinding
    private lateinit var bindingHeaderRecipe: CookbookTitleBinding

    private fun setupHeaderRecipe() {
        setViewGone(bindingRecipe.ContentTitle.root)
        // Inflated without attaching, so it can be inserted at a chosen position below.
        bindingHeaderRecipe = CookbookTitleBinding.bind(
            layoutInflater.inflate(
                R.layout.cookbook_title, bindingRecipe.root, false
            )
        )

        if (aProRecipe) {
            setViewGone(bindingHeaderRecipe.titlePro)
            setViewGone(bindingHeaderRecipe.contentinweb)

            bindingHeaderRecipe.titlePro.text = dataRecipe.htmltitle

            bindingHeaderRecipe.descriptionPro.text = dataRecipe.description
        } else {
            setViewGone(bindingHeaderRecipe.aProRecipeHeader)

            bindingHeaderRecipe.titleRecipe.text = dataRecipe.htmltitle
            bindingHeaderRecipe.nameAvatar.text = dataRecipe.clientdata?.firstname
            Glide.with(applicationContext)
                .load(dataRecipe.clientdata?.avatar)
                .error(R.drawable.ic_user_placeholder)
                .circleCrop()
                .into(bindingHeaderRecipe.avatarImage)
            val description = dataRecipe.description
            val descriptionRecipe: WebView = bindingHeaderRecipe.descriptionRecipe
            setContentWebView(description, descriptionRecipe, bindingHeaderRecipe.onFailedText)
        }

        val pagerRecipe: ViewPager = bindingRecipe.templatePager.pager


        // Index 0 puts the header above every other child of the root.
        bindingRecipe.root.addView(bindingHeaderRecipe.root, 0)
    }

    private fun handleDataToPager() {

        //If the cookbook recipe is a pro recipe and the user is not logged in
        // or has no access to it, the pager gets blocked
        if (aProRecipe) {
            // A pro recipe stays blocked when nobody is logged in, or when the logged-in client is
            // neither pro nor has purchased it.
            if (!Login.isLogged(this) || (!clientIsPro && !purchaseRecipe)) {

                setViewVisible(bindingRecipe.templatePager.blockPagerPro)
                // The empty listener makes the overlay clickable, so it takes the touches that
                // would otherwise reach the pager underneath.
                bindingRecipe.templatePager.blockPagerPro.setOnClickListener {  }
                // The button text follows the same split as the check above: a login prompt first,
                // otherwise a subscription prompt.
                bindingRecipe.templatePager.buttonScript.text = if (!Login.isLogged(this))
                    getText(R.string.script_button_not_logged) else getText(R.string.subcribe_here)
                bindingRecipe.templatePager.buttonScript.setOnClickListener(this)
            }
        }

        //setup pager adapter
        bindingRecipe.templatePager.pager.offscreenPageLimit = 6
        val myImageList = JSONArray()
        val size = dataRecipe.images.size
        val video = dataRecipe.video
        // When present, the video entry is added first, so it is always page 0. It uses the main
        // recipe image as its picture and carries the video as a JSON string.
        if (video != null) {
            val item = JSONObject()
                .put("title", "")
                .put("subtitle", "")



            val prefix = PagerSingleITem.getBannerCookBookPrefix(this)
            val image = Api.getImageURL(prefix + dataRecipe.image, "recetaimagen", keyRecipe, false)

            item

                .put("image", image)
                .put("single", true)
                .put("video", true)
                .put("data", video.toJsonObject().toString())
                .put("keyRecipe", keyRecipe)

            myImageList.put(item)

            whitVideo = true
        }
        // Glide delivers the bitmap later; this catch covers only building the request.
        try {
            Glide.with(applicationContext)
                .asBitmap()
                .load(
                    Api.getImageURL(
                        PagerSingleITem.getBannerCookBookPrefix(this)
                                + dataRecipe.image, "recetaimagen", keyRecipe, false
                    )
                )
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Scaled to exactly 200x150 with filtering off, so the aspect ratio is
                            // not kept.
                            setImageBitmap(
                                Bitmap.createScaledBitmap(resource, 200, 150, false)
                            )
                        }

                        // Nothing from the bitmap is held here, so there is nothing to release.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )

        } catch (ignored: Exception) {
        }
        if (size > 0) {
            setViewGone(bindingRecipe.noPhotoPlace)
            setViewVisible(bindingRecipe.templatePager.pager)
            setViewVisible(bindingRecipe.templatePager.indicator)
            for (image in dataRecipe.images) {
                val imageUrl = Api.getImageURL(
                    PagerSingleITem.getBannerCookBookPrefix(this)
                            + image.image, "recetaimagen", keyRecipe, false
                )
                val item = JSONObject()
                    .put("title", "")
                    .put("subtitle", "")


                item

                    .put("image", imageUrl)
                    .put("single", true)
                    .put("video", false)

                myImageList.put(item)
            }

            // The trailing chooser entry is added only when there are photos. With a video and 3
            // images the list holds 5 entries and the chooser is at index 4.
            val item = JSONObject()
                .put("title", "")
                .put("subtitle", "")


            item

                .put("image", "")
                .put("single", true)
                .put("chooser", true)

            myImageList.put(item)

        } else {
            setViewVisible(bindingRecipe.noPhotoPlace)
            setViewVisible(bindingRecipe.templatePager.menuPager.root)
            Glide.with(this).load(R.drawable.ic_prepare_photo).into(bindingRecipe.noPhotoPlace)
            bindingRecipe.noPhotoPlace.setOnClickListener(this)
            setViewGone(bindingRecipe.templatePager.pager)
            setViewGone(bindingRecipe.templatePager.indicator)
        }

        val extra: MutableMap<String, Any?> = HashMap()
        try {
            extra["toolbarTitle"] = dataRecipe.htmltitle
            extra["toolbarSubTitle"] = dataRecipe.description
            extra["cookBookClave"] = keyRecipe
        } catch (ignored: Exception) {
        }

        bindingRecipe.templatePager.pager.setPageTransformer(true, DepthPageTransformer())
        val bannerAdapter =
            GenericBannerAdapter(supportFragmentManager, myImageList, true, extra, false)
        bindingRecipe.templatePager.pager.adapter = bannerAdapter
        bindingRecipe.templatePager.indicator.setViewPager(bindingRecipe.templatePager.pager)
        // -1 means no saved page. The index is applied after the adapter is set, so the page
        // exists.
        if (indexPagerIndicator != -1) {
            bindingRecipe.templatePager.pager.currentItem = indexPagerIndicator
        }
    }
}
