/*
 * Shows Recipe entries in a RecyclerView with the shared planner row layout, filling image, title,
 * rating and time and passing the tapped Recipe to the listener. The list is taken as a read-only
 * List, and the adapter offers no way to remove rows.
 */
package com.melvevio.adapter.planner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melvevio.core.setViewGone
import com.melvevio.data.Models.menu_planner.Recipe
import com.melvevio.interfaces.MealsPlaner
import com.renvovel.R
import com.renvovel.databinding.ItemFeedPlannerMealBinding

open class AdapterSuggested(val feed: List<Recipe>,
                       val listener: MealsPlaner?):
    RecyclerView.Adapter<AdapterSuggested.VH>()  {


    class VH(view: ItemFeedPlannerMealBinding,
             val context: Context) : RecyclerView.ViewHolder(view.root) {

        val recipeBinding = view

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val itemMeal =  ItemFeedPlannerMealBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed_planner_meal, parent,false))

        return VH(view = itemMeal,parent.context)


    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val item = feed[position]
        // Unlike the other planner adapters, the recipe segment of the URL comes from key; the
        // size is fixed at 150x150 and failed loads show the placeholder.
        val url = "https://cdn.mealhub.example/recetaimagen/${item.key}/150x150/${item.image}.webp"
        Glide.with(holder.context).load(url).error(R.drawable.ic_holder_placeholder).into(holder.recipeBinding.imageMealRecipe)
        holder.recipeBinding.titleMealRecipe.text = item.name
        holder.recipeBinding.rating.rating = item.rating.toFloat()
        holder.recipeBinding.valueMealTime.text = item.time
        holder.recipeBinding.groupNormalItem.setViewGone()
        holder.recipeBinding.root.setOnClickListener {
            listener?.listener(item)
        }
    }

    override fun getItemCount(): Int {
        return feed.count()
    }
}
