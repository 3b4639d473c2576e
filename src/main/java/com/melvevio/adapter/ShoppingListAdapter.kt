/*
 * Supplies RecyclerView rows for a list of ShoppingElement items. Each row is inflated from
 * simple_expandiblelis and kept in a ShoppingVH that holds its binding. The item type for each
 * position comes from isHeaderTitle.
 */
package com.melvevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.interfaces.OnItemClicks
import com.melvevio.viewmodels.ShoppingListViewModel
import com.renvovel.R
import com.renvovel.databinding.SimpleExpandiblelisBinding

class ShoppingListAdapter(
    val context: Context,
    val items: List<ShoppingListModels.ShoppingElement>,
    val viewmodel:ShoppingListViewModel,
    val viewLifecycleOwner: LifecycleOwner,
    private val listener: OnItemClicks
) : RecyclerView.Adapter<com.melvevio.adapter.ShoppingListAdapter.ShoppingVH>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_INGREDIENT = 1
    }

    override fun getItemViewType(position: Int): Int {

        // Only an explicit false gives the ingredient type; true and null both give the header
        // type.
        return if (items[position].isHeaderTitle == false) {
            VIEW_TYPE_INGREDIENT
        } else {
            VIEW_TYPE_HEADER
        }
    }


    /**
     * Both view types inflate the same layout. Passing false for attachToRoot leaves adding the
     * view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingVH {
        var binding = SimpleExpandiblelisBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.simple_expandiblelis,parent,false))

        return ShoppingVH(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: com.melvevio.adapter.ShoppingListAdapter.ShoppingVH, position: Int) {


    }


    /**
     * The holder keeps the generated binding so its views can be reached without lookups.
     */
    open class ShoppingVH(item: SimpleExpandiblelisBinding) : RecyclerView.ViewHolder(item.root) {
        val vHBinding = item


    }
}
