/*
 * Shows a single header row for a recipe compilation, with its name, description and cover image,
 * an ad area, an optional video launcher and four share buttons. getItemCount returns 1 and
 * onBindViewHolder always binds the constructor's detail, so the one holder shows that object on
 * every bind. The Activity passed in starts the video screen, hosts the share calls and is handed
 * to the ad setup. BaseActivity.clientPro decides the ad area: when it is false,
 * initmediumRectangle gets the row's root view, and when it is true, both ad views are hidden.
 */
package com.melvevio.adapter.concat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.base.BaseActivity
import com.melvevio.core.BaseViewHolder
import com.melvevio.data.Models.DetailRecipeCompilation
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.ShareUtils
import com.melvevio.view.PlayerVideo
import com.renvovel.databinding.TopDetailCompilationBinding

class TopDetailCompilation(private val detail: DetailRecipeCompilation, private val activity: Activity) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private inner class TopDetailCompilationHolder(val binding: TopDetailCompilationBinding, val context: Context) : BaseViewHolder<DetailRecipeCompilation>(binding.root) {
        override fun bin(item: DetailRecipeCompilation) {
            binding.titleDetail.text = item.name
            binding.descriptionDetail.text = item.description
            // The cover path uses a different directory segment from the per-recipe cards, but it
            // keeps the same key, 640x640 size and .webp layout.
            Glide.with(context).load("https://cdn7.recipes.example/menu/${item.key}/640x640/${item.image}.webp").diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(binding.imageCompilation)

            if (!BaseActivity.clientPro(context)) {
                val view: View = binding.root
                BaseActivity().initmediumRectangle(view, activity)
            } else {
                binding.adds.adViews.visibility = View.GONE
                binding.adds.adViewss.visibility = View.GONE
            }


            // The tap handler is attached only when a video exists. It reads detail rather than
            // item, but these are the same object because onBindViewHolder passes detail.
            if (detail.video != null) {
                binding.imageCompilation.setOnClickListener {
                    // The videoID extra comes from videoid, while mkey and list both carry the
                    // video's key. fromRecipe is always true here.
                    val videoIntent = Intent(activity, PlayerVideo::class.java)
                        .putExtra("videoID", detail.video!!.videoid.toString())
                        .putExtra("mkey", detail.video!!.key.toString())
                        .putExtra("fromRecipe", true)
                        .putExtra("list", detail.video!!.key.toString())
                    // CLEAR_TOP brings an existing PlayerVideo in the task to the front and
                    // removes the activities above it, instead of stacking a second copy.
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    MelvevioUtils.startActivityAnimated(activity, videoIntent)
                }
            }

            // No separator is added, so detail.path must begin with a slash to form a valid
            // address. A path like "/c/123" is appended directly after the domain.
            val shareUrl = "https://www.recipes.example" + detail.path

            binding.shareFacebookButton.setOnClickListener {
                // All four buttons share the same shareUrl. The social buttons also give
                // shareCompat a web sharer prefix and an app package name.
                MelvevioUtils.shareCompat(activity, shareUrl, "https://www.facebook.com/sharer/sharer.php?u=", "com.facebook.katana")
            }

            binding.shareWhatssapButton.setOnClickListener {
                ShareUtils.sendWhatssapp(activity, shareUrl)
            }

            binding.shareTwitterButton.setOnClickListener {
                MelvevioUtils.shareCompat(activity, shareUrl, "https://twitter.com/intent/tweet?url=", "com.twitter.android")
            }

            binding.shareMoreButton.setOnClickListener {
                // The compilation's name goes along as the share title.
                ShareUtils.shareLink(activity, item.name, shareUrl, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = TopDetailCompilationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        return TopDetailCompilationHolder(binding, context)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder){
            is TopDetailCompilationHolder-> holder.bin(detail)
        }
    }

    /**
     * This adapter always supplies exactly one row.
     */
    override fun getItemCount(): Int {
       return 1
    }
}
