/*
 * Acts as a ViewPager2 page that turns off swiping whenever it resumes. Each time its view is
 * created, it asks FeedsViewModel for the families list.
 */
package com.melvevio.view.dialog_planner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.melvevio.adapter.DialogPageAdapter
import com.melvevio.core.Resource
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.viewmodels.feeds.FeedsViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentFamiliesListBinding

class FamiliesList(
    private val viewPagerPlanner: ViewPager2,
    private val viewModelFeed: FeedsViewModel,
    val data: SingleLiveEvent<DialogPageAdapter.CommunicationsPager>,
) : Fragment(R.layout.fragment_families_list) {
    override fun onResume() {
        super.onResume()
        // With swiping off, the user can only leave this page through code. AddResultsPlanner
        // turns swiping back on in its onResume.
        viewPagerPlanner.isUserInputEnabled = false
    }

    lateinit var binding: FragmentFamiliesListBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFamiliesListBinding.bind(view)
        // This runs on every view creation, so a recreated view makes a new request.
        loadFamilies()
    }

    private fun loadFamilies() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed.
        viewModelFeed.getFamilies().observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Failure -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {

                }
            }
        })
    }
}
