/*
 * Displays a numbered ranking of recommended people and styles each row by its position.
 * onBindViewHolder alternates row backgrounds, then picks a badge tint and a name color from one
 * of four position tiers. VH caches the row's views and context. It also keeps the constant state
 * of the row's original background, so that background can be restored on recycled rows.
 */
package com.melvevio.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvevio.data.Models.Recommended
import com.renvovel.R
import com.renvovel.databinding.ItemListRecommendedBinding

class AdapterListRecommended(private val items: List<Recommended>) :
    RecyclerView.Adapter<AdapterListRecommended.VH>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_recommended, parent, false)
        val binding = ItemListRecommendedBinding.bind(view)
        return VH(binding, parent.context)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val item = items[position]

        // Odd positions get a plain white fill. Even positions get a new drawable built from the
        // saved constant state, which undoes any white fill left over from an earlier binding of
        // this holder.
        if (position % 2 != 0) {
            holder.background.setBackgroundColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.colorWhite
                )
            )
        } else {
            holder.background.background =
                holder.defaultBackground?.newDrawable(holder.context.resources)
        }


        // The shown rank is 1-based, so position 0 reads "1".
        holder.number.text = (position + 1).toString()
        holder.name.text = "${item.nombre} ${item.apellido}"

        // Tiers go by position: ranks 1–5 use light gray, 6–10 silver, 11–15 gold and 16–1000
        // diamond. Positions above 999 match no branch and keep the badge and name colors they
        // already had.
        when (position) {

            in 0..4 -> {
                holder.number.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.light_gray
                    )
                )
                holder.name.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.arrow_slide
                    )
                )
            }
            in 5..9 -> {
                holder.number.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.center_silver
                    )
                )
                holder.name.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.point_silver_c
                    )
                )
            }
            in 10..14 -> {
                holder.number.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.center_gold
                    )
                )
                holder.name.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.point_gold_c
                    )
                )
            }
            in 15..999 -> {
                holder.number.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.center_diamond
                    )
                )
                holder.name.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.point_diamond_c
                    )
                )
            }


        }


    }

    inner class VH(val item: ItemListRecommendedBinding, context: Context) :
        RecyclerView.ViewHolder(item.root) {

        val background: ConstraintLayout
        /**
         * Captured once when the holder is built, before any binding changes the background. It is
         * null if the layout's background is null or has no constant state.
         */
        val defaultBackground = item.backgroundItemRecommended.background?.constantState
        val number: TextView = item.numberRecommended
        val name: TextView = item.nameRecommended
        val context: Context = context

        init {
            background = item.backgroundItemRecommended


        }


    }
}
