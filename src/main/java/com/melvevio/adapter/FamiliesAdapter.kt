/*
 * Binds each Classification of a mutable list to a grid cell that shows its name and a
 * circle-cropped image, with an animator that switches from its first child to its second once the
 * image request ends. Taps report the view and the holder's current adapter position, not the
 * bound item, so the listener has to look the item up in classifications itself.
 */
package com.melvevio.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvevio.data.Models.Classification
import com.melvevio.interfaces.OnItemClicks
import com.renvovel.R
import com.renvovel.databinding.TemplateGridImageBinding

/**
 * Horizontal gallery of blog families: a round thumbnail (url_image) and the family name. A tap
 * gives the position to the listener, which reads the family from classifications.
 */
class FamiliesAdapter(
    val activity: Activity,
    val classifications: MutableList<Classification>,
    private val listener: OnItemClicks
) : RecyclerView.Adapter<FamiliesAdapter.VH>() {

    class VH(val binding: TemplateGridImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_grid_image, parent, false)
        return VH(TemplateGridImageBinding.bind(view))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = classifications[position]
        // A recycled holder may still show a finished image; resetting to child 0 and clearing the
        // previous Glide request keeps an old load from landing in the new row.
        holder.binding.animator.displayedChild = 0
        Glide.with(activity.applicationContext).clear(holder.binding.image)
        Glide.with(activity.applicationContext)
            .load(item.url_image)
            .error(R.drawable.ic_placeholder_square)
            .listener(object : RequestListener<Drawable> {
                // Both outcomes switch to child 1, and returning false lets Glide still set the
                // error drawable or the loaded image on the view.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    holder.binding.animator.displayedChild = 1
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    holder.binding.animator.displayedChild = 1
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CircleCrop())
            .into(holder.binding.image)
        holder.binding.text.text = item.name
        holder.binding.root.setOnClickListener {
            // adapterPosition is read at click time, so it follows item moves; while the row is
            // being removed it is RecyclerView.NO_POSITION (-1), and the listener receives that
            // value as is.
            listener.onItemClick(it, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = classifications.size
}
