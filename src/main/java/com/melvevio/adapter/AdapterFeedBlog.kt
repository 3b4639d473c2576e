/*
 * Lists blog posts as cards with a category label, a title, a summary and an image, and forwards
 * taps to an OnItemClicks listener. whitType decides whether the label is shown in the colorType
 * color or hidden, and it also sets the flag passed with each tap.
 */
package com.melvevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvevio.data.Models.PayloadBlog
import com.melvevio.interfaces.OnItemClicks
import com.renvovel.R
import com.renvovel.databinding.ItemFeeBlogBinding

class AdapterFeedBlog(
    var context: Context,
    var items: MutableList<PayloadBlog>,
    private val listener: OnItemClicks,
    private val whitType: Boolean,
    val colorType: Int
) : RecyclerView.Adapter<AdapterFeedBlog.VH>() {


    class VH(view: ItemFeeBlogBinding) : RecyclerView.ViewHolder(view.root) {
        val bindinVh: ItemFeeBlogBinding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fee_blog, parent, false)
        val binding = ItemFeeBlogBinding.bind(view)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val blog = items[position]

        // colorType is resolved as a color resource id through ContextCompat.
        if(whitType) {
            holder.bindinVh.typeItem.text = blog.cln
            holder.bindinVh.typeItem.setBackgroundColor(ContextCompat.getColor(context,colorType))
        }else
            holder.bindinVh.typeItem.visibility = View.GONE

            holder.bindinVh.titleItem.text = blog.n
            holder.bindinVh.descriptionItem.text = blog.ms

        Glide.with(context)
            .load("https://cdn.cookbook.example/articuloimagen/" + blog.k + "/" + blog.i)
            .centerCrop()
            .into(holder.bindinVh.imageItem)

        holder.bindinVh.root.setOnClickListener {

            // The third argument is 0 when the label is shown and 1 when it is hidden.
            // adapterPosition is read at tap time.
            listener.onViewItem(it, holder.adapterPosition,if(!whitType) 1 else 0)

        }

    }

    override fun getItemCount(): Int = items.size
}
