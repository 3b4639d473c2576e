/*
 * Supplies a ViewPager2 with two fragment pages: FamiliesList at position 0 and AddResultsPlanner
 * at position 1. Each page is built with the same ViewPager2, the same FeedsViewModel and this
 * adapter's single data event. That shared data instance is therefore the channel both pages hold
 * for CommunicationsPager values.
 */
package com.melvevio.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.view.dialog_planner.AddResultsPlanner
import com.melvevio.view.dialog_planner.FamiliesList
import com.melvevio.viewmodels.feeds.FeedsViewModel

class DialogPageAdapter(
    val fragmentManager: FragmentManager, val lifecycle: Lifecycle,
    val viewModelFeed: FeedsViewModel, private val viewPagerPlanner: ViewPager2
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var data: SingleLiveEvent<CommunicationsPager> = SingleLiveEvent<CommunicationsPager>()


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FamiliesList(viewPagerPlanner, viewModelFeed,data)
            1 -> AddResultsPlanner(viewPagerPlanner, viewModelFeed,data)

            else -> {
                throw IllegalStateException("position $position is invalid for this viewpager")
            }
        }
    }


    override fun getItemCount(): Int = 2

    /**
     * Carries a mode number and a string payload; both are var, so a holder can change them after
     * the value is passed on.
     */
    data class CommunicationsPager(
        var mode: Int,
        var valdata: String
    )


}
