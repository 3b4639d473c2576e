/*
 * Supplies a ViewPager2 with three fragment pages in a fixed order: PlannerCalendar,
 * PlannerSuggestedRecipes and PlannerOwnMenu. Each page is created with no arguments. PAGE_COUNT
 * sets getItemCount, so it must stay in step with the branches of createFragment.
 */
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

private const val PAGE_COUNT = 3

 class PlannerPageAdapter(
	val fragmentManager: FragmentManager, val lifecycle: Lifecycle, var position: Int,
	 private val viewPagerPlanner: ViewPager2,var messageMenuGenerated: MessageOwnedMenuGeneratedBinding
) : FragmentStateAdapter(fragmentManager, lifecycle) {


	 /**
	  * Every page looks up the same ViewPager2 and message in the host activity.
	  */
	 override fun createFragment(position: Int): Fragment {
	return when(position) {
		0 -> PlannerCalendar()
		1 -> PlannerSuggestedRecipes()
		2 -> PlannerOwnMenu()
		else -> {
			// Any position at or above PAGE_COUNT lands here, so a count larger than the handled
			// cases would throw when ViewPager2 requests that page.
			throw IllegalStateException("position $position is invalid for this viewpager")
		}
	}
}

	override fun getItemCount(): Int = PAGE_COUNT

}
