/*
 * Supplies ViewPager pages for blog highlights, building each page on demand from payload.
 * instantiateItem inflates a page, fills in its text and image, colors it by category, adds it to
 * the container and returns the root view as the page key. isViewFromObject and destroyItem both
 * rely on that key being the view itself.
 */
package com.melvevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.melvevio.data.Models.PayloadBlog
import com.melvevio.interfaces.OnItemClicks
import com.renvovel.R
import com.renvovel.databinding.ItemPagerHomeBlogBinding

open class AdapterPagerHomeBlogSlider(
    val context: Context,
    var payload: MutableList<PayloadBlog>,
    private val listener: OnItemClicks
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = ItemPagerHomeBlogBinding.inflate(inflater, container, false)
        val item = payload[position]

        binding.typeItemSlider.text = item.cln
        binding.titleItemSlider.text = item.n
        binding.descriptionItemSlider.text = item.ms


        Glide.with(context)
            .load("https://cdn.cookbook.example/articuloimagen/" + item.k + "/" + item.i)
            .into(binding.imageSlider)

        // The match is case-sensitive. Any category containing "Tips" gets the tips colors; every
        // other category, including an empty one, gets the nutrition colors.
        if (item.cln.contains("Tips")) {
            binding.typeItemSlider.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.section_blog_tips
                )
            )

            binding.plecaColor.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.section_blog_tips_alpha
                )
            )
        } else {
            binding.typeItemSlider.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.section_blog_nutrition
                )
            )
            binding.plecaColor.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.section_blog_nutrition_alpha
                )
            )
        }


        binding.root.setOnClickListener {
            // The tap reports the position captured when this page was created.
            listener.onViewItem(it, position)
        }

        // The adapter has to add the page to the container itself; ViewPager does not add the
        // returned object.
        container.addView(binding.root)

        return binding.root
    }

    override fun getCount(): Int = payload.size
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


}
