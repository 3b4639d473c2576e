/*
 * Binds a read-only list of feed Classifications to grid cells showing the short title and a
 * thumbnail whose URL is built through Api.getImageURL from the item's image, folder and key. The
 * animator shows its first child until Glide reports the image loaded or failed, then its second.
 * A tap passes the bound item itself, captured at bind time, to the listener.
 */
package com.melvevio.adapter.home

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvevio.adapter.ClasificationAdapter
import com.melvevio.data.Models.feed.Classification
import com.melvevio.framework.Api
import com.melvevio.interfaces.GlobalClickListener
import com.renvovel.R
import com.renvovel.databinding.TemplateGridImage2Binding

/**
 * Horizontal gallery of the categories of a home family: thumbnail and short title. A tap hands
 * the Classification to the listener.
 */
class MainCategories(
    val classifications: List<Classification>,
    private val listener: GlobalClickListener
) : RecyclerView.Adapter<MainCategories.VH>() {

    class VH(val binding: TemplateGridImage2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_grid_image2, parent, false)
        return VH(TemplateGridImage2Binding.bind(view))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = classifications[position]
        // The row's context serves both Glide and the thumbnail prefix; when it is not an
        // Activity, the prefix is empty and the plain image name goes into the "clasificacion"
        // URL.
        val context = holder.binding.root.context
        holder.binding.text.text = item.shorttitle

        // Same folders as Recipe_Clasisification: "ss_clasificacion" image paths keep their
        // image name, all others get the thumbnail prefix in "clasificacion".
        val path = if (item.imagepath?.contains("ss_clasificacion") == true)
            // imagepath may be null, and == true turns that null into false, so such items take
            // the thumbnail branch.
            Api.getImageURL(item.image, "ss_clasificacion", item.key.toString(), false)
        else
            Api.getImageURL(
                (if (context is Activity) ClasificationAdapter.getThumbPrefix(context) else "") + item.image,
                "clasificacion", item.key.toString(), false
            )

        // Reset before the old request is cleared, so a recycled row shows the first child until
        // this item's load ends.
        holder.binding.animator.displayedChild = 0
        Glide.with(context).clear(holder.binding.image)
        Glide.with(context)
            .load(path)
            .error(R.drawable.ic_placeholder_square)
            .listener(object : RequestListener<Drawable> {
                // Returning false in both callbacks leaves Glide to set the error placeholder or
                // the image.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    holder.binding.animator.displayedChild = 1
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    holder.binding.animator.displayedChild = 1
                    return false
                }
            })
            .into(holder.binding.image)

        // item is captured here, so the listener gets the Classification bound to this row even if
        // the row's position changes later.
        holder.binding.root.setOnClickListener {
            listener.listener(item)
        }
    }

    override fun getItemCount(): Int = classifications.size
}
