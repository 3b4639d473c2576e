/*
 * Shows a list of shopping-list ingredients as rows with a checkbox, and passes each user action
 * on a row to the given ActionsShoppingList. onCreateViewHolder inflates one row layout and wraps
 * it in an IngredientVH. onBindViewHolder hands the ingredient at that position to the holder's
 * bin, which fills the checkbox and name and sets up the listeners. The adapter holds no state
 * besides the list and the callback object.
 */
package com.melvevio.adapter.shoppinglist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvevio.Aplication.IngredientStatus
import com.melvevio.base.AlertDialogs
import com.melvevio.core.BaseViewHolder
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.interfaces.ActionsShoppingList
import com.renvovel.R
import com.renvovel.databinding.ItemIngredientShoppingBinding

class IngredientsShoppingList(
    val listIngredients: List<ShoppingListModels.Ingredient>,
    val actions: ActionsShoppingList
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemIngredientShoppingBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ingredient_shopping, parent, false)
        )
        // The parent's context is kept so the remove button can later open a dialog.
        return IngredientVH(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return  listIngredients.count()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only IngredientVH is ever created, so this single branch covers every row.
        when(holder){
            is IngredientVH -> holder.bin(listIngredients[position])
        }
    }

    inner class IngredientVH(val context: Context, val binding: ItemIngredientShoppingBinding) :
        BaseViewHolder<ShoppingListModels.Ingredient>(binding.root) {
        override fun bin(item: ShoppingListModels.Ingredient) {
            // Only an active value of 1 shows as checked. Any other value, including null, leaves
            // the box unchecked.
            binding.ingredientCheckbox.isChecked = item.active == 1
            binding.ingredientName.text = item.name
            // Each toggle reports the new checked state, with the CHECK status, for the item this
            // row was last bound to.
            binding.ingredientCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                actions.changeStatusIngredient(IngredientStatus.CHECK, isChecked, item)
            }
            binding.removeIngredient.setOnClickListener {
                // The first dialog callback reports the item as DISCARD and the second as DELETE.
                // A null name is passed to the dialog as an empty string.
                AlertDialogs.showOptionsDialogs(context, item.name.orEmpty(), { dialog, which ->
                    actions.discardIngredient(IngredientStatus.DISCARD, item)
                }, {d,which ->
                    actions.discardIngredient(IngredientStatus.DELETE, item)
                })
            }
        }
    }
}
