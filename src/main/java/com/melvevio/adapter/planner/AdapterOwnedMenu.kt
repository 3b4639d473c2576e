/*
 * Lists RecipeXX entries in a RecyclerView using the same row layout as the planner feed, filling
 * image, title, rating and description and forwarding taps to the listener. The adapter works
 * directly on the caller's mutable list, so removals through removeMeal are visible to the caller
 * as well.
 */
package com.melvevio.adapter.planner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melvevio.core.setViewGone
import com.melvevio.data.Models.menu_planner.RecipeXX
import com.melvevio.interfaces.MealsPlaner
import com.renvovel.R
import com.renvovel.databinding.ItemFeedPlannerMealBinding

open class AdapterOwnedMenu(val feed: MutableList<RecipeXX>,
                       val listener: MealsPlaner?):
    RecyclerView.Adapter<AdapterOwnedMenu.VH>()
      {


    class VH(view: ItemFeedPlannerMealBinding,
             val context: Context
    ) : RecyclerView.ViewHolder(view.root) {

        val mealItemLayout = view.containerMeal
        val recipeBinding = view

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val itemMeal =  ItemFeedPlannerMealBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed_planner_meal, parent,false))

        return VH(view = itemMeal,parent.context)

    }

    /**
     * Only image, title, rating and description are set here. The difficulty, portions and time
     * views in the shared layout are never set by this adapter, so they keep their values from the
     * layout.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = feed[position]
        val url = "https://cdn.mealhub.example/recetaimagen/${item.recipe}/150x150/${item.image}.webp"
        Glide.with(holder.context).load(url).error(R.drawable.ic_holder_placeholder).into(holder.recipeBinding.imageMealRecipe)
        holder.recipeBinding.titleMealRecipe.text = item.name
        holder.recipeBinding.rating.rating = item.rating.toFloat()
        holder.recipeBinding.descriptionMeal.text = item.description
        holder.recipeBinding.groupNormalItem.setViewGone()
        holder.recipeBinding.root.setOnClickListener {
            listener?.listener(item)
        }
    }

    /**
     * Removes the first element equal to the one at position, then tells RecyclerView that
     * position went away; position must lie within feed.
     */
    fun removeMeal(position: Int){

        feed.remove(feed[position])
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return feed.count()
    }
}
