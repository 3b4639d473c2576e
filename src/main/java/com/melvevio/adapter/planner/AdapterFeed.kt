/*
 * Shows planner meals in a RecyclerView and filters them by day. mealsList is the same list object
 * the caller passed as planner, while fullMeals is a snapshot taken at construction that every
 * filter pass reads from. Binding fills a row from one Planner, then sendMatchingFund sets the
 * separator color and icon by meal type. Filtering rebuilds mealsList from fullMeals in place, and
 * removeMeal drops a meal from both lists so a later filter does not bring it back.
 */
package com.melvevio.adapter.planner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melvevio.core.getHardInt
import com.melvevio.core.setViewGone
import com.melvevio.data.Models.menu_planner.Planner
import com.melvevio.interfaces.MealsPlaner
import com.renvovel.R
import com.renvovel.databinding.ItemFeedPlannerMealBinding

open  class AdapterFeed(val planner: MutableList<Planner>,
                         val listener: MealsPlaner?,
                         val mode: Int = 0):
    RecyclerView.Adapter<AdapterFeed.VH>(), Filterable {

    /**
     * Not a copy: the clear and add in publishResults and the remove in removeMeal also change the
     * caller's planner list.
     */
    var mealsList: MutableList<Planner> = planner
    /**
     * A copy taken at construction. Later changes to mealsList do not reach it, except that
     * removeMeal also removes the meal here.
     */
    var fullMeals = ArrayList<Planner>(mealsList)

    class VH(view: ItemFeedPlannerMealBinding,
             val context: Context) : RecyclerView.ViewHolder(view.root) {

        val mealItemLayout = view.containerMeal
        val mealBinding: ItemFeedPlannerMealBinding = view

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val itemMeal =  ItemFeedPlannerMealBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed_planner_meal, parent,false))

        return VH(view = itemMeal,parent.context)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val item = mealsList[position]
        // The image URL is built from the recipe and image values at a fixed 150x150 size; if
        // loading fails, Glide shows the placeholder drawable.
        val url = "https://cdn.mealhub.example/recetaimagen/${item.recipe}/150x150/${item.image}.webp"
        Glide.with(holder.context).load(url).error(R.drawable.ic_holder_placeholder).into(holder.mealBinding.imageMealRecipe)
        holder.mealBinding.titleMealRecipe.text = item.name
        holder.mealBinding.rating.rating = item.rating.toFloat()

        holder.mealBinding.valueMealDifficulty.text =  holder.context.resources.getString(getHardInt(item.difficult))

        holder.mealBinding.valueMealPortions.text = item.portions
        holder.mealBinding.valueMealTime.text = item.time

        sendMatchingFund(holder,item)

        holder.mealBinding.groupNormalItem.setViewGone()

        holder.mealBinding.descriptionMeal.text = item.description

        holder.mealBinding.root.setOnClickListener {
            listener?.listener(item)
        }
    }

    /**Function to select data matching to item*/
    private fun sendMatchingFund(holder: VH, meal: Planner){

        // Only types 1 to 4 are handled; any other value sets neither color nor icon, so a
        // recycled holder keeps those of the meal it showed before.
        when(meal.type.toInt()){
            1 -> {
                holder.mealBinding.separatorMeal.setBackgroundColor(ContextCompat.getColor(holder.context,
                    R.color.breakfast));

                Glide.with(holder.context).load(R.drawable.ic_breakfast)
                    .error(R.drawable.ic_breakfast).into(holder.mealBinding.iconMeal)

            }

            2 -> {
                holder.mealBinding.separatorMeal.setBackgroundColor(ContextCompat.getColor(holder.context,
                    R.color.lunch));

                Glide.with(holder.context).load(R.drawable.ic_launch)
                .error(R.drawable.ic_launch).into(holder.mealBinding.iconMeal)
            }

            3 -> {
                holder.mealBinding.separatorMeal.setBackgroundColor(ContextCompat.getColor(holder.context,
                    R.color.dinner));

                Glide.with(holder.context).load(R.drawable.ic_dinner)
                    .error(R.drawable.ic_dinner).into(holder.mealBinding.iconMeal)
            }


            4 -> {
                holder.mealBinding.separatorMeal.setBackgroundColor(ContextCompat.getColor(holder.context,
                    R.color.snack));

                Glide.with(holder.context).load(R.drawable.ic_snack)
                    .error(R.drawable.ic_snack).into(holder.mealBinding.iconMeal)
            }
        }
    }

    override fun getItemCount(): Int {

        return mealsList.count()
    }

    /**
     * position must be valid in mealsList. remove(element) drops the first equal element from each
     * list. The fullMeals removal must come first, because both steps read mealsList[position],
     * and after the mealsList removal that index points to the next meal.
     */
    fun removeMeal(position: Int){
        fullMeals.remove(mealsList[position])
        mealsList.remove(mealsList[position])
        notifyItemRemoved(position)
    }

    override fun getFilter(): Filter? {
        return filterMeals
    }

    /**
     * Android runs performFiltering off the main thread and publishResults on it, so
     * performFiltering only reads fullMeals and builds a fresh list, leaving mealsList to the main
     * thread.
     */
    var filterMeals: Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val filteredMeal: MutableList<Planner> = mutableListOf()

            // A null or empty constraint restores every meal in fullMeals; otherwise a meal is
            // kept only when its day equals the constraint object.
            if (constraint.isNullOrEmpty()) {

                filteredMeal.addAll(fullMeals)

            } else {

                for (it in fullMeals){

                    if (it.day == constraint){
                       filteredMeal.add(it)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredMeal

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // results is never null here, because performFiltering always returns one. The list is
            // cleared and refilled in place rather than replaced, which keeps mealsList the same
            // object as the caller's list.
            mealsList.clear()
            mealsList.addAll(results!!.values as MutableList<Planner>)
            notifyDataSetChanged()
        }

    }

}
