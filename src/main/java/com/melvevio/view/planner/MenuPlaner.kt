/*
 * Hosts the meal planner screen: a toolbar with a centered logo above three tabs backed by
 * PlannerPageAdapter in a ViewPager2. onCreate inflates the binding, styles the toolbar and then
 * attaches the tabs. On every resume, onResume checks BaseActivity.clientPro and, if it fails,
 * opens ActivationSubscription and finishes this activity.
 */
package com.melvevio.view.planner

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvevio.adapter.PlannerPageAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.core.setViewVisible
import com.renvovel.ActivationSubscription
import com.renvovel.R
import com.renvovel.databinding.ActivityMenuPlanerBinding

class MenuPlaner : BaseActivity() {
    private lateinit var binding: ActivityMenuPlanerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuPlanerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        setupNavigationTabs()
    }

    override fun onResume() {
        super.onResume()
        // comprobar si el usuario tiene una suscripcion activa
        if (!clientPro(this)) {
            // This runs on each resume, not just on creation, so losing the subscription while
            // away also redirects the user. finish keeps Back from returning to this screen.
            startActivity(Intent(this, ActivationSubscription::class.java))
            finish()
        }
    }

    private fun initToolbar() {
        setViewVisible(binding.actionsContainer)
        // Fills the toolbar field inherited from BaseActivity before it is styled and made the
        // support action bar.
        toolbar = binding.toolbar
        toolbar.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.name_color_pro
            )
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            applicationContext,
            R.color.name_color_pro
        )
        val logo = ImageView(baseContext)
        logo.id = R.id.toolbar_logo
        logo.scaleType = ImageView.ScaleType.FIT_CENTER
        logo.setImageResource(R.drawable.cic_title_logo)
        val layoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        logo.layoutParams = layoutParams
        toolbar.addView(logo)
        // The toolbar becomes the action bar only after the logo is added. The title is then
        // hidden, so only the logo shows.
        setSupportActionBar(toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayShowTitleEnabled(false)
        setOnBackToolBar()
    }

    private fun setupNavigationTabs() {
        val viewPager = binding.viewPagerPlanner
        val messageMenu = binding.messageMenuGenerated
        // The pager and message views passed here are the same ones that PlannerCalendar looks up
        // in this activity by id.
        val adapterPto = PlannerPageAdapter(
            supportFragmentManager, lifecycle, 0, viewPager, messageMenu
        )

        binding.viewPagerPlanner.adapter = adapterPto

        // The tab lambda indexes this array by page position, so the order must match the
        // adapter's pages and the pager must have at most three.
        val labelTitle = arrayOf(
            getString(R.string.title_calendar),
            getString(R.string.title_suggested_recipes),
            getString(R.string.title_of_your_own_menu)
        )

        val navigationTabs = binding.navigationPlanner
        TabLayoutMediator(
            navigationTabs,
            viewPager,
            TabLayoutMediator.TabConfigurationStrategy
            { tab: TabLayout.Tab, position: Int -> tab.text = labelTitle[position] }
        ).attach()
    }
}
