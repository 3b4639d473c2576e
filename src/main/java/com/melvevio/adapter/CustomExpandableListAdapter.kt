/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its
 * ItemMenuPro children. A group position indexes listTitles, and the title found there is the key
 * into listItem, so a group's children are reached through its title. getGroupView fills a
 * list_group row with the title and an arrow chosen by expansion state. getChildView fills a
 * list_item row with the child's title, styled by two spans. Both reuse a recycled view when the
 * list passes one and inflate a new one otherwise.
 */
package com.melvevio.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvevio.ui.TypefaceSpan
import com.renvovel.R

open class CustomExpandableListAdapter(
    private val context: Context,
    private val listTitles: List<String>,
    private val listItem: Map<String, List<ItemMenuPro>>
) : BaseExpandableListAdapter() {
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val title_item=getChild(groupPosition, childPosition)
        // The spannable is built first so that both spans set below can cover the whole child
        // title, from 0 to its length.
        val title =SpannableString(title_item?.title)


        var convertViews = convertView
        // Inflation happens only when no recycled row is passed in; a recycled row already holds
        // the expandibleListItem TextView, so only its text is replaced.
        if (convertViews == null) {
            val layoutInflanter = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViews = layoutInflanter.inflate(R.layout.list_item, null)
        }
        val txtTitle = convertViews!!.findViewById<TextView>(R.id.expandibleListItem)!!
        title.setSpan(TypefaceSpan(context, "sourcesansprobold", R.color.color_item_menu_pro), 0, title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second argument true makes the size 15 density-independent pixels; like the typeface
        // span, it uses SPAN_EXCLUSIVE_EXCLUSIVE over exactly the current text.
        title.setSpan(AbsoluteSizeSpan(15, true), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtTitle.text=title

        return convertViews

    }

    override fun getChildrenCount(group: Int): Int {
        // A group whose title has no entry in listItem reports 0 children rather than failing,
        // though an out-of-range group index still throws from listTitles.
        return listItem.get(listTitles[group])?.size ?: 0
    }

    override fun getChildId(group: Int, child: Int): Long {
        return group.toLong()
    }

    override fun getGroup(group: Int): Any {
        return listTitles.get(group)
    }

    override fun getChild(group: Int, child: Int): ItemMenuPro? {
       val items=listItem.get(listTitles[group])
        return  items?.get(child)
    }

    override fun getGroupId(group: Int): Long {
        return group.toLong()
    }

    override fun hasStableIds(): Boolean {
       return false
    }

    override fun getGroupCount(): Int {
        return listTitles.size
    }

    override fun getGroupView(
        group: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertViews = convertView
        // The cast holds because getGroup returns an element of listTitles, which is a
        // List<String>.
        val title_group=getGroup(group) as String
        if (convertViews == null) {
            val layoutInflanter = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViews = layoutInflanter.inflate(R.layout.list_group, null)
        }
        val txtTitle = convertViews!!.findViewById<TextView>(R.id.list_title)!!
        val arrowImage=convertViews!!.findViewById<ImageView>(R.id.replacement_indicator)!!
        // One of the two drawables is set on every bind, so a recycled row never keeps the arrow
        // of the group it showed before.
        if(isExpanded){
            arrowImage.setImageDrawable(ContextCompat.getDrawable(parent.context,R.drawable.ic_arrowup_white))
        }
        else
            arrowImage.setImageDrawable(ContextCompat.getDrawable(parent.context,R.drawable.ic_arrow_down_white))

        txtTitle.setText(title_group)


        return convertViews
    }


    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true;
    }



}
