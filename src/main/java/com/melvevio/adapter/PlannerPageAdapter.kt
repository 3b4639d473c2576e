package com.melvevio.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.view.planner.PlannerCalendar
import com.melvevio.view.planner.PlannerOwnMenu
import com.melvevio.view.planner.PlannerSuggestedRecipes
import com.renvovel.databinding.MessageOwnedMenuGeneratedBinding

/**
 * This must match the number of branches in createFragment below.
 */
private const val PAGE_COUNT = 3

 class PlannerPageAdapter(
	val fragmentManager: FragmentManager, val lifecycle: Lifecycle, var position: Int,
	 private val viewPagerPlanner: ViewPager2,var messageMenuGenerated: MessageOwnedMenuGeneratedBinding
) : FragmentStateAdapter(fragmentManager, lifecycle) {


	 /**
	  * Every page shares the same ViewPager2 and the same message binding.
	  */
	 override fun createFragment(position: Int): Fragment {
	return when(position) {
		0 -> PlannerCalendar(viewPagerPlanner, messageMenuGenerated)
		1 -> PlannerSuggestedRecipes(viewPagerPlanner, messageMenuGenerated)
		2 -> PlannerOwnMenu(viewPagerPlanner, messageMenuGenerated)
		else -> {
			// Only positions 0 to PAGE_COUNT minus 1 are valid.
			throw IllegalStateException("position $position is invalid for this viewpager")
		}
	}
}

	override fun getItemCount(): Int = PAGE_COUNT

}
