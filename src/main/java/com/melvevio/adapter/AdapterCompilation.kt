/*
 * Feeds a RecyclerView with compilation cards, optionally preceded by a header row holding three
 * sort options. getItemViewType picks the header only for position 0, and only when needOrder is
 * true. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item to
 * VH or VHTop. A tap on a card goes to onClick with the adapter position, and a tap on a sort
 * option goes to order with that view's numeric tag. colorOrder is read at bind time and decides
 * which sort option is highlighted.
 */
package com.melvevio.adapter

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvevio.base.BaseActivity
import com.melvevio.core.BaseViewHolder
import com.melvevio.data.Models.CompilationPayload
import com.melvevio.interfaces.OnItemClick
import com.renvovel.R
import com.renvovel.databinding.CompilationTopFeedBinding
import com.renvovel.databinding.TextLineItemBinding

/**
 * needOrder chooses between a list whose index 0 is a sort header and a plain list whose cards are
 * sized so a fixed number fit across the screen.
 */
class AdapterCompilation(
    var items: MutableList<CompilationPayload>,
    var colorOrder: Int,
    var onClick: OnItemClick,
    var order: OrderClick,
    val needOrder: Boolean = true
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Holds the two row kinds: 0 for the sort header and 1 for a compilation card. The values are
     * fixed, so building a new instance on each lookup gives the same numbers.
     */
    inner class ViewTypes {
        val viewTop: Int
            get() = ViewTop

        val viewFeed: Int
            get() = ViewFeed

        private var ViewTop: Int = 0
        private val ViewFeed: Int = 1
    }


    interface OrderClick {
        fun order(tag: Int)
    }

    override fun getItemViewType(position: Int): Int {
        // With needOrder true, the header still takes up one entry of items. items[0] is bound to
        // the header, which reads none of its fields.
        return if (position == 0 && needOrder)
            ViewTypes().viewTop
        else
            ViewTypes().viewFeed
    }

    override fun getItemCount(): Int = items.size



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {

        if (viewType == ViewTypes().viewFeed) {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.text_line_item, parent, false)
            // Without the header, card width comes from the screen width. A phone fits 2 cards,
            // each made 50 px narrower; a tablet fits 4, each 15 px narrower. For a 1080 px phone
            // that is 1080 / 2 - 50 = 490 px.
            if(!needOrder) {
                val size = if(BaseActivity.isTablet(parent.context)) 4 else 2
                val margin = if(BaseActivity.isTablet(parent.context)) 15 else 50
                view.layoutParams.width = (getScreenWidth(parent.context) / size) - margin
            }
            val binding = TextLineItemBinding.bind(view)
            return VH(binding, parent.context)

        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.compilation_top_feed, parent, false)
            val binding = CompilationTopFeedBinding.bind(view)
            return VHTop(binding, parent.context)

        }


    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

        if (holder is VH) {
            holder.bin(items[position])
        } else if (holder is VHTop) {
            holder.bin(items[position])
        }

    }

    /**
     * Returns the default display's width in pixels, as Display.getSize reports it.
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    // Highlights the sort option whose tag matches the selected order.
    private fun changeColor(top: CompilationTopFeedBinding, selected: Int, context: Context) {

        for (view in arrayOf(top.newest, top.recommended, top.popular)) {
            // Tags are compared as strings, so colorOrder 2 matches only a view tagged "2". Views
            // that do not match are left as they are.
            if (view.tag.equals(selected.toString())) {
                // Pro clients get a different highlight color from everyone else.
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        context, if (BaseActivity.clientPro(context))
                            R.color.name_color_pro
                        else
                            R.color.greenColor
                    )
                )
                view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            }
        }


    }

    /**
     * Card for one compilation: an image loaded from k and i, a video badge, a title and a
     * two-line subtitle, with the rating and menu controls hidden.
     */
    inner class VH(binding: TextLineItemBinding, context: Context) :
        BaseViewHolder<CompilationPayload>(binding.root) {

        val itemBinding: TextLineItemBinding = binding
        val mContext: Context = context

        override fun bin(item: CompilationPayload) {

            itemBinding.root.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects moves made
                // after binding.
                onClick.onItemClick(it, bindingAdapterPosition)
            }

            Glide.with(mContext)
                .load("https://cdn.cookbook.example/menu/" + item.k + "/320x320/" + item.i + ".webp")
                .into(itemBinding.image)

            // The video badge shows only when v is non-empty.
            if (item.v.isNotEmpty()) {
                itemBinding.hasVideo.visibility = View.VISIBLE
            } else {
                itemBinding.hasVideo.visibility = View.GONE
            }

            itemBinding.title.text = item.n
            itemBinding.subtitle.text = item.d
            itemBinding.subtitle.maxLines = 2
            itemBinding.infoRaiting.visibility = View.INVISIBLE
            itemBinding.menuRecipe.uno.visibility = View.GONE

        }

    }

    inner class VHTop(binding: CompilationTopFeedBinding, context: Context) :
        BaseViewHolder<CompilationPayload>(binding.root) {

        val itemBinding: CompilationTopFeedBinding = binding
        val mContext: Context = context

        override fun bin(item: CompilationPayload) {

            // The highlight follows colorOrder as it is at bind time, so a later change to
            // colorOrder shows only after this row is rebound.
            changeColor(itemBinding, colorOrder, mContext)
            // Each option reports its own tag parsed to Int, so the tags must be numeric strings
            // or toInt throws.
            itemBinding.newest.setOnClickListener {
                order.order(it.tag.toString().toInt())
            }

            itemBinding.recommended.setOnClickListener {
                order.order(it.tag.toString().toInt())
            }

            itemBinding.popular.setOnClickListener {
                order.order(it.tag.toString().toInt())
            }

        }

    }
}
