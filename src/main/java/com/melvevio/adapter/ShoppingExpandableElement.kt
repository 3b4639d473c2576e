/*
 * Adapts a list of ShoppingElementList groups to an expandable list, with each group's ingredients
 * as its children. Group rows show the group name in a styled span and a count of checked
 * ingredients against the total. Child rows show a checkbox for one ingredient. Both row kinds
 * reuse a recycled convertView when one is given and rebind it through view binding. Clicks and
 * checkbox changes go to the two listener objects, which receive the group and child positions.
 */
package com.melvevio.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.interfaces.ChildrenListeners
import com.melvevio.interfaces.OnItemClicks
import com.melvevio.ui.TypefaceSpan
import com.renvovel.R
import com.renvovel.databinding.CheckboxRowBinding
import com.renvovel.databinding.HeaderSectionGreenSimpleBinding

class ShoppingExpandableElement(
    val context : Context,
    val shoppingElement : List<ShoppingListModels.ShoppingElementList>,
    var listeners : OnItemClicks, var childrenListeners: ChildrenListeners
    ) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
       return shoppingElement.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The child count is the size of that group's ingredient list, so groupPosition must be a
        // valid index into shoppingElement.
        return shoppingElement[groupPosition].listIngredients.size
    }

    override fun getGroup(groupPosition: Int): Any {
       return shoppingElement[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return shoppingElement[groupPosition].listIngredients[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // The group id is the group's position in shoppingElement.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The child id is only the child's position, so it repeats across groups.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        val headerTitle = getGroup(groupPosition) as ShoppingListModels.ShoppingElementList
        // A layout is inflated only when there is no recycled view; otherwise the old view is
        // rebound below.
        if(view == null){
            val  layouteInflater : LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layouteInflater.inflate(R.layout.header_section_green_simple, null)
        }
        val binding = HeaderSectionGreenSimpleBinding.bind(view!!)
        val ss = SpannableString(headerTitle.name)
        // The span covers the whole name, from index 0 to its length.
        ss.setSpan(TypefaceSpan(context,"heuristica_italic", R.color.colorGray), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = ss
        binding.subtitle.visibility  = View.GONE

        // For example, if 2 of 5 ingredients have active == 1, the label becomes " 2 / 5".
        val checks = getChecks(headerTitle.listIngredients)
        binding.numberOfChecks.text = " $checks / ${headerTitle.listIngredients.size}"
        view.setOnClickListener { listeners.onViewItem(parent,groupPosition) }

        // Returning true marks the long click as handled.
        binding.root.setOnLongClickListener{view -> listeners.onLongItemClick(view,groupPosition)
            true }

        return view
    }

    private fun getChecks(listIngredients: List<ShoppingListModels.Ingredient>): Int {
        var checks = 0
        for (ing in listIngredients){
            // Only active == 1 is counted; null and any other value are skipped, and activo is not
            // looked at here.
            if(ing.active != null && ing.active == 1)
            checks = checks + 1
        }
        return checks
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        val ingredient = getChild(groupPosition,childPosition) as ShoppingListModels.Ingredient
        if(view == null){
            val layoutInflater : LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.checkbox_row, null)
        }
        val binding = CheckboxRowBinding.bind(view!!)
        // compoundname is shown when it is non-null and non-empty; otherwise name is used.
        binding.ingredientName.text = if(ingredient.compoundname.isNullOrEmpty()) ingredient.name else ingredient.compoundname
        // The old listener is removed first, so setting isChecked on a recycled row does not call
        // onChangeBoolean with the previous row's positions.
        binding.ingredientCheckbox.setOnCheckedChangeListener(null)
        // The box is checked when active is 1, or else when activo is 1. Every other case clears
        // it, so a recycled row never keeps an old tick.
        if(ingredient.active != null && ingredient.active == 1) {
            binding.ingredientCheckbox.isChecked = true
        }else if(ingredient.activo != null && ingredient.activo == 1){
            binding.ingredientCheckbox.isChecked = true
        }else{
            binding.ingredientCheckbox.isChecked = false
        }
        // The lambda captures this row's group and child positions and passes them on with the new
        // checked state.
        binding.ingredientCheckbox.setOnCheckedChangeListener{ compoundButton, b ->
            childrenListeners.onChangeBoolean(compoundButton,groupPosition,childPosition,b)
        }
        binding.root.setOnLongClickListener{view ->
            childrenListeners.onLongChildrenClick(view,groupPosition,childPosition)
            // Returning false leaves the long click unconsumed.
            false }

        return view

    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }


}
