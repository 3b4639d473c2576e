/*
 * Shows a list of recipes as compilation cards, each with a title, a description cut to three
 * lines, a rating and an image that Glide loads from a path built out of the recipe's key and
 * image name. onCreateViewHolder inflates a card and attaches its click handler once per holder.
 * That handler looks up the recipe at the holder's current position and passes it to
 * OnRecipeClickListener. onBindViewHolder fills the card from the same recipes list.
 */
package com.melvevio.adapter.concat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.Utils.KiwiLog
import com.melvevio.core.BaseViewHolder
import com.melvevio.data.Models.Recipe
import com.renvovel.databinding.ItemRecipeCompilationBinding

/**
 * The recipes list supplies the item count, the bound data and the click lookup, so all three read
 * the same entries.
 */
class DetailCompilationAdapter(private var recipes: List<Recipe>, private val listener: OnRecipeClickListener) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    interface OnRecipeClickListener {
        fun onRecipeClick(recipe: Recipe)
    }

    private inner class RecipesCompilationHolder(val binding: ItemRecipeCompilationBinding, val context: Context) : BaseViewHolder<Recipe>(binding.root) {
        override fun bin(item: Recipe) {
            binding.title.text = item.name
            binding.description.text = item.description
            binding.description.maxLines = 3
            binding.rating.rating = 5.0f

            // The key and image name fill two slots around a fixed size segment, so key "k1" with
            // image "abc" gives a path ending in "k1/640x640/abc.webp".
            val imageUrl = "https://cdn7.recipes.example/recetaimagen/${item.key}/640x640/${item.image}.webp"
            KiwiLog.e("imagendetail", imageUrl)
            Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(binding.imageRecipe)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemRecipeCompilationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        val holder = RecipesCompilationHolder(binding, context)

        // The position is read when the click happens, so it follows moves. It is NO_POSITION
        // while the item is removed or awaiting layout, and such clicks are ignored.
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onRecipeClick(recipes[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is RecipesCompilationHolder) {
            holder.bin(recipes[position])
        }
    }

    override fun getItemCount(): Int {
        return recipes.size
    }
}
