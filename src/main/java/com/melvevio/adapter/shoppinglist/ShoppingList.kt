/*
 * Lists the recipes in a shopping list. Each row has an optional recipe image, a title, a delete
 * button that depends on the mode, and a nested list of that recipe's ingredients.
 * onCreateViewHolder makes a HeaderHolder for each row, and onBindViewHolder passes the element at
 * that position to its bin. bin builds the image address from the recipe key and image name and
 * loads it with Glide through a rounded-corners transform. It also adds a 60x60 copy, under the
 * recipe name, to IMAGESHOPPINGLIST on com.melvevio.view.ShoppingList. The same
 * ActionsShoppingList receives this adapter's recipe actions and is handed to every nested
 * IngredientsShoppingList.
 */
package com.melvevio.adapter.shoppinglist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvevio.base.AlertDialogs
import com.melvevio.composite.RoundedCornersTransformation
import com.melvevio.core.BaseViewHolder
import com.melvevio.core.setViewGone
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.shopin_list.ShoppingBitmap
import com.melvevio.interfaces.ActionsShoppingList
import com.renvovel.R
import com.renvovel.databinding.ItemShoppinglistBinding

class ShoppingList(
    private val shoppingElement: List<ShoppingListModels.ShoppingElementList>,
    val actions: ActionsShoppingList,
    val mode: Int
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemShoppinglistBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shoppinglist, parent, false)
        )
        return HeaderHolder(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return shoppingElement.count()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bin(shoppingElement[position])
        }
    }

    inner class HeaderHolder(val context: Context, val binding: ItemShoppinglistBinding) :
        BaseViewHolder<ShoppingListModels.ShoppingElementList>(binding.root) {
        /**
         * Records the image address this holder was last bound to. A Glide result that arrives
         * after the holder was rebound to another row can then be told apart.
         */
        private var boundImageUrl: String? = null

        override fun bin(item: ShoppingListModels.ShoppingElementList) {
            // A null or empty image hides the picture and clears boundImageUrl, so a still-pending
            // load for an earlier row no longer matches.
            if (!item.image.isNullOrEmpty()) {
                val imageUrl =
                    "https://cdn7.recipes.example/recetaimagen/${item.keyrecipe}/120x120/${item.image}.webp"
                binding.recipeImage.visibility = View.VISIBLE
                boundImageUrl = imageUrl
                // asBitmap makes Glide deliver a Bitmap, which the target needs both to display
                // and to scale down.
                Glide.with(context).asBitmap().load(imageUrl)
                    .transform(RoundedCornersTransformation(context))
                    .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // A late load leaves the row's current picture, but still keeps its copy.
                        if (boundImageUrl == imageUrl) binding.recipeImage.setImageBitmap(resource)
                        // A small copy of the image is kept for the shopping list screen
                        val scaled = Bitmap.createScaledBitmap(resource, 60, 60, false)
                        val shoppingBitmap = ShoppingBitmap(item.name, scaled)
                        // Every successful load adds one entry, so binding the same row again adds
                        // another copy.
                        com.melvevio.view.ShoppingList.IMAGESHOPPINGLIST.add(shoppingBitmap)
                    }
                    // Nothing is done when Glide clears the resource, so the bitmap already set on
                    // the view stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
                binding.recipeImage.setOnClickListener {
                    // A null recipe key is sent as 0.
                    actions.goToRecipe(item.keyrecipe ?: 0)
                }
            } else {
                boundImageUrl = null
                binding.recipeImage.visibility = View.GONE
            }
            if (mode == 1) {
                binding.deleteRecipe.visibility = View.VISIBLE
                binding.deleteRecipe.setOnClickListener {
                    // Confirming the dialog discards the recipe by its key, with null sent as 0.
                    AlertDialogs.deletedRecipe(context, item.name) { _, _ ->
                        actions.discardRecipe(item.keyrecipe ?: 0)
                    }
                }
                // Rows whose name contains either of these two labels have the delete button
                // hidden even in mode 1. A null name never matches.
                if (item.name?.contains("Ingredientes extra") == true ||
                    item.name?.contains("Ingredientes descartados") == true
                ) {
                    binding.deleteRecipe.setViewGone()
                }
            } else if (mode == 2) {
                binding.deleteRecipe.setViewGone()

            }
            binding.titleOnShoppingList.text = item.name
            // A new nested adapter is created on every bind, so the inner rows always show this
            // item's ingredient list and use the same callbacks.
            binding.ingredients.adapter =
                IngredientsShoppingList(item.listIngredients, actions)
        }
    }
}
