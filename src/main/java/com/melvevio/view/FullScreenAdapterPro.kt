package com.melvevio.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import com.melvevio.data.Models.recipe.Step
import com.renvovel.databinding.FullScreenItemBinding

/**
 * Pages of the full screen step by step of FullScreenPro: one full_screen_item page per recipe
 * step, its HTML text shown as text. The Kotlin counterpart of FullScreen.FullScreenAdapter.
 */
class FullScreenAdapterPro(val steps: List<Step> = emptyList()) : PagerAdapter() {

    override fun getCount(): Int = steps.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = FullScreenItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val text = steps[position].text
        binding.text.text = if (text != null) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else ""
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
