/*
 * Shows a list of Payload items as fixed-width grid cells in a RecyclerView, each with a title, a
 * rating, a thumbnail loaded through Glide and a video marker. onCreateViewHolder sizes each
 * inflated cell from the screen width, and onBindViewHolder passes the item at that position to
 * TopHolder.bin. Tapping a cell starts either Article or Recipe with extras taken from that item.
 * Every holder reads the adapter's activity for the thumbnail prefix and for the animated start.
 */
package com.melvevio.adapter.top

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.Utils.ImagesUtils
import com.melvevio.base.BaseActivity
import com.melvevio.core.BaseViewHolder
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.home.top.Payload
import com.melvevio.framework.MelvevioUtils
import com.melvevio.view.Article
import com.melvevio.view.Recipe
import com.renvovel.R
import com.renvovel.databinding.TextLineItemBinding

class Top(var items: List<*>, var activity: Activity) : RecyclerView.Adapter<BaseViewHolder<*>>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.text_line_item, parent, false)

        // Cell width is the screen width divided by the column count, minus a fixed padding in
        // pixels. A 1080 px phone gives 1080 / 2 - 50 = 490, and a 1600 px tablet gives 1600 / 4 -
        // 15 = 385.
        val columns = if (BaseActivity.isTablet(activity)) 4 else 2
        val padding = if (BaseActivity.isTablet(activity)) 15 else 50
        view.layoutParams.width = getScreenWidth(parent.context) / columns - padding

        val topBinding = TextLineItemBinding.bind(view)
        return TopHolder(topBinding, parent.context)

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is TopHolder)
            // Every element of items must be a Payload, or the cast throws; holders of any other
            // type are left unbound.
            holder.bin(items[position] as Payload)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class TopHolder(var binding: TextLineItemBinding, var context: Context) : BaseViewHolder<Payload>(binding.root) {
        override
        fun bin(item: Payload) {

            // Holders are recycled, so these views and the video marker below are set on every
            // bind rather than keeping the state of an earlier item.
            binding.menuRecipe.root.setViewGone()
            binding.subtitle.setViewGone()

            binding.title.text = item.n
            // vr must be numeric text for toFloat, and the same string is shown next to the stars.
            binding.rating.rating = item.vr.toFloat()
            binding.numberStars.text = item.vr

            // Only a t of "tip" selects the "ss_secreto" image type; every other value falls back
            // to "recetaimagen".
            val tipo = if (item.t == "tip") "ss_secreto" else "recetaimagen"
            val urlImage =
                ImagesUtils.getImageURL(ImagesUtils.getClassificationThumbPrefix(activity) + item.i, tipo, item.k.toString(), false)
            if (item.v.isNotEmpty())
                binding.hasVideo.setViewVisible()
            else
                binding.hasVideo.setViewGone()

            Glide.with(context).load(urlImage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_placeholder_square).fitCenter()
                .into(binding.image)
            binding.root.setOnClickListener {
                // The same t check chooses the target screen, and the "tipo" extra is added only
                // for tips, so Recipe never receives it.
                val intent = Intent(context, if (item.t == "tip") Article::class.java else Recipe::class.java)
                intent.putExtra("nombre", item.n)
                intent.putExtra("clave", item.k.toString())
                intent.putExtra("local", false)
                if (item.t == "tip")
                    intent.putExtra("tipo", item.t)
                intent.putExtra("isPurchased", false)
                MelvevioUtils.startActivityAnimated(activity, intent)
            }
        }

    }

    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }
}
