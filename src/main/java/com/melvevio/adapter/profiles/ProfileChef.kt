/*
 * Supplies the two pages of a ViewPager2 for the chef identified by key: a profile page first and
 * a collections page second.
 */
package com.melvevio.adapter.profiles

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvevio.view.ChefCollections
import com.melvevio.view.ChefProfile

const val PAGER_COUNT=2

class ProfileChef(
    val key:String,
    fragment: Fragment,
    private val extraData:String=""
    ):FragmentStateAdapter(fragment){

    override fun getItemCount(): Int =PAGER_COUNT

    override fun createFragment(position: Int): Fragment {
        // Only the first page receives extraData; the second always gets an empty string.
        return if (position==0) ChefProfile.newInstance(key,extraData)
        else ChefCollections.newInstance(key,"")
    }

}
