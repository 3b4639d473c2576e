/*
 * Feeds a list of classifications to an AdapterView-style widget, showing each one's short title
 * and passing the tapped classification to the listener, if one is set. Every getView call
 * inflates a new row and ignores convertView. Item ids are just positions, so they shift whenever
 * the list changes.
 */
package com.melvevio.adapter.planner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.melvevio.data.Models.feed.Classification
import com.melvevio.interfaces.MealsPlaner
import com.renvovel.R
import com.renvovel.databinding.ItemFamiliesClasificationPlannerBinding

class AdapterClassification(val families: List<Classification>,
                            val listener: MealsPlaner?): BaseAdapter() {

    override fun getCount(): Int {
        return families.count()
    }

    override fun getItem(position: Int): Any {
        return  families[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * parent must be non-null, because its context is needed to inflate the row; the !! throws
     * otherwise.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemClassification =
            ItemFamiliesClasificationPlannerBinding.bind(
                LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_families_clasification_planner,
                        null))

        itemClassification.classificationName.text = families[position].shorttitle

        itemClassification.root.setOnClickListener {
            listener?.listener(families[position])
        }

        return itemClassification.root
    }

}
