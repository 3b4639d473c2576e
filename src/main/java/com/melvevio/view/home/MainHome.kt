/*
 * Builds the home screen: an image slider, rows of category families, compilations, a top list and
 * a paged recipe feed that can be sorted, plus the toolbar logo and search menu. After the binding
 * exists, loadAllContent observes slider and home-content data from FeedsViewModel and starts feed
 * page 1. Swipe-to-refresh, the error view's reload and MainActivity.loadHome all go back through
 * that same method. The page, sorted and more fields are shared by the sort tabs, the scroll
 * listener and the feed observer, and together they decide which page is requested next and
 * whether a new request may start. Store purchases are checked when the view is created, and for
 * logged-in non-pro users with a purchase they are registered on the server while a recovery
 * dialog shows.
 */
package com.melvevio.view.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvevio.Aplication.AppConstants
import com.melvevio.Utils.AdsHelper
import com.melvevio.Utils.TextUtil
import com.melvevio.adapter.AdapterCompilation
import com.melvevio.adapter.app.GlobalAdapter
import com.melvevio.adapter.home.CategoriesDecoration
import com.melvevio.adapter.home.MainCategories
import com.melvevio.adapter.home.Slider
import com.melvevio.adapter.top.Top
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.base.BaseFragment
import com.melvevio.composite.Login
import com.melvevio.core.GlobalAdapterUtils
import com.melvevio.core.Resource
import com.melvevio.core.showContent
import com.melvevio.core.showErrorListener
import com.melvevio.core.showLoading
import com.melvevio.core.tintColor
import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.feed.Classification
import com.melvevio.data.Models.feed.Families
import com.melvevio.data.Models.home.Slider.GallerySlider
import com.melvevio.data.Models.home.recipes_home.FeedRecipes
import com.melvevio.data.Models.home.top.HomeTop
import com.melvevio.data.remote.feed.RemoteFeedsDataSource
import com.melvevio.data.remote.payments.RemotePaymentsDataSource
import com.melvevio.data.remote.store_subscription.StoreSubscription
import com.melvevio.framework.GoogleAnalytics
import com.melvevio.framework.InternetConnectionChecker
import com.melvevio.framework.MelvevioUtils
import com.melvevio.interfaces.GlobalClickListener
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.feeds.FeedsRepositoryImpl
import com.melvevio.repository.payments.RepositoryPaymentsImpl
import com.melvevio.repository.store_subscription.StoreSubscriptionRepositoryImpl
import com.melvevio.ui.GlobalSearchView
import com.melvevio.view.Clasification
import com.melvevio.view.CompilationDetail
import com.melvevio.view.NavigationDrawerFragment
import com.melvevio.viewmodels.feeds.FeedsViewModel
import com.melvevio.viewmodels.feeds.FeedsViewModelFactory
import com.melvevio.viewmodels.payments.PaymentsViewModel
import com.melvevio.viewmodels.payments.PaymentsViewModelFactory
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModel
import com.melvevio.viewmodels.store_subscriptions.StoreSubscriptionViewModelFactory
import com.renvovel.Constants
import com.renvovel.KiwiTakesCareOfYou
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentMainHomeBinding
import com.renvovel.databinding.TemplateHorizontalScrollBinding
import kotlinx.coroutines.runBlocking

/**
 * The fragment is its own swipe-refresh listener, and it is passed as this to showErrorListener;
 * both onRefresh and onClick reload all content.
 */
class MainHome : Fragment(R.layout.fragment_main_home), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Bound in onViewCreated. Reading it earlier throws, and that includes the lazy sortButtons
     * list.
     */
    lateinit var binding: FragmentMainHomeBinding
    /**
     * Created only when a page-1 result arrives in setupHomeRecipes. Later pages append to this
     * instance.
     */
    private lateinit var adapterFeed: GlobalAdapter
    private var mCallbacks: NavigationDrawerFragment.MelvevioSideBarCallBacks? = null
    /**
     * Time of the last accepted sort-tab tap, in SystemClock.elapsedRealtime milliseconds.
     */
    var mLastClickTime: Long = 0
    var mSearchView: GlobalSearchView? = null
    /**
     * True when the last feed response reported more pages and no next-page request has started
     * since. The scroll listener sets it to false before it asks, so reaching the bottom once
     * sends one request.
     */
    var more = false

    /**
     * Scoped to this fragment. The factory lambda runs on first access, which happens in
     * loadAllContent after attach, so requireContext is available there.
     */
    private val v6Services: FeedsViewModel by viewModels {
        val services = Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.example/v6/")
        FeedsViewModelFactory(
            FeedsRepositoryImpl(
                RemoteFeedsDataSource(
                    services,
                    requireContext()
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MelvevioSideBarCallBacks or this cast throws. The
        // reference is dropped in onDetach, so drawer navigation calls become no-ops while
        // detached.
        mCallbacks = requireContext() as NavigationDrawerFragment.MelvevioSideBarCallBacks
    }

    override fun onDetach() {
        super.onDetach()
        mCallbacks = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the see_home analytics event once each time the fragment is created.
        GoogleAnalytics.sendCustomEventToFirebase(
            requireContext(),
            "see_home",
            "ver",
            null
        )
        if (arguments != null) {
        }
        try {
            // Any exception thrown while setting MainActivity.startInterstitial is swallowed, so
            // the fragment's creation goes on.
            MainActivity.startInterstitial.value = true
        } catch (ignored: Exception) {
        }
    }


    /**
     * Created on first read with the host activity. It is first read in validateSubscriptions,
     * after the view exists.
     */
    val store by lazy {
        StoreSubscription(requireActivity())
    }

    /**
     * Activity-scoped. The factory, and with it this fragment's store, is used only when the
     * activity holds no such view model yet.
     */
    private val storeViewModel: StoreSubscriptionViewModel by activityViewModels {
        StoreSubscriptionViewModelFactory(StoreSubscriptionRepositoryImpl(store))
    }

    /**
     * Last classification key chosen in a family row, written just before the classification
     * screen is opened.
     */
    var key = ""
    /**
     * Order matters: the binding is set first because every later step reads it. The loading state
     * stays until home content succeeds or fails. Tab tags are parsed with toInt in
     * setActiveStatus, so each tag must be an integer string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMainHomeBinding.bind(view)
        binding.root.showLoading()
        initSwipe()
        setupMenu()
        validateSubscriptions()
        setupMainHome()
        setupToolsHome()
        for (button in sortButtons) {
            button!!.setOnClickListener { v -> setActiveStatus(v.tag.toString()) }
            if (BaseFragment.clientPro(requireContext()))
                // Pro clients get the pro tab background on all three sort buttons.
                button.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.tab_selection_pro)
        }
        binding.layoutTabs.newest.isSelected = true
    }

    /**
     * Content loads at once only when the activity's flagNotificationPush equals
     * getORGANIC_OPENING(); with no activity both sides are null and also compare equal. Otherwise
     * loading waits for MainActivity.loadHome to emit true. LiveData hands its current value to a
     * newly started observer, so a true value already held there also triggers a load.
     */
    private fun setupMainHome() {
        if ((activity as MainActivity?)?.flagNotificationPush == (activity as MainActivity?)?.getORGANIC_OPENING()
        ) {
            loadAllContent()
        }
        MainActivity.loadHome.observe(viewLifecycleOwner) {
            if (it == true) {
                loadAllContent()
            }
        }
    }

    /**
     * Current feed page. When a result arrives while page is 1, the feed adapter is rebuilt
     * instead of appended to.
     */
    var page = 1
    /**
     * Sort code sent with every feed request, taken from the tag of the chosen tab.
     */
    var sorted = 1
    private val sortButtons by lazy {
        arrayListOf(
            binding.layoutTabs.newest,
            binding.layoutTabs.recommended,
            binding.layoutTabs.popular
        )
    }


    /**
     * Taps closer than 1000 ms are dropped: a tap at 5000 ms followed by one at 5600 ms ignores
     * the second. The matching tab is selected and page goes back to 1, so the result replaces the
     * list. Tapping the tab that is already selected still reloads.
     */
    private fun setActiveStatus(status: String) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        for (button in sortButtons) {
            if (button!!.tag.toString() == status) {
                button.isSelected = true
                sorted = button.tag.toString().toInt()
                page = 1
            } else {
                button.isSelected = false
            }
        }

        loadFeedRecipes(page)
    }

    private fun loadAllContent() {

        // Slider failures and loading states leave the screen unchanged; only home content drives
        // the error view.
        v6Services.getSlider().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> {

                }

                is Resource.Loading -> {

                }

                is Resource.Success -> setupSlider(it.data)
            }
        }

        // Only this request stops the refresh spinner and swaps the loading state for content or
        // the error view.
        v6Services.getHomeContent().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> {
                    binding.swipeContainer.isRefreshing = false
                    binding.root.showErrorListener(this, "reload")
                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {

                    // The success payload is a triple: first the families, second the
                    // compilations, third the top list.
                    setupFamilies(it.data.first)

                    setupCompilations(it.data.second)

                    setupTop10(it.data.third)

                    binding.swipeContainer.isRefreshing = false

                    binding.root.showContent()

                }
            }
        }

        // The feed restarts from page 1, so its result rebuilds the adapter.
        page = 1
        loadFeedRecipes()
        // The second argument is true only for non-pro clients.
        AdsHelper.initDefaultAd(binding.adView.adView, !BaseFragment.clientPro(requireContext()), requireActivity())

    }

    /**
     * The sort order is read from sorted when the request starts. A late response still goes to
     * setupHomeRecipes with whatever page value holds at that time.
     */
    private fun loadFeedRecipes(currentPage: Int = 1) {
        val posts: FeedsViewModel = v6Services
        // Failure rollback example: page 3 fails while page is 3, so page becomes 2 and more
        // becomes true, and the next bottom scroll asks for page 3 again. A page-1 failure leaves
        // both fields as they are.
        posts.getRecipesHome(currentPage, sorted).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> {
                    // A failed next page is asked for again on the next scroll.
                    if (currentPage > 1 && currentPage == page) {
                        page--
                        more = true
                    }
                }

                is Resource.Loading -> {

                }

                is Resource.Success -> setupHomeRecipes(it.data)
            }
        }

    }

    private fun setupToolsHome() {
        // Hides the activity's title so the toolbar logo stands alone.
        if (activity != null) {
            (activity as MainActivity?)!!.supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // Pro users without a connection are sent to their downloaded collections
        requireActivity().runOnUiThread {
            if (BaseFragment.clientPro(
                    context
                )
            ) {
                // All three must hold: Constants.liberatded is true, no "wifi" connection, and no
                // "device" connection.
                if (Constants.liberatded && !InternetConnectionChecker.isOnlineType(context, "wifi")
                    && !InternetConnectionChecker.isOnlineType(context, "device")
                ) {
                    val bundle = Bundle()
                    // Marks the navigation as coming from the offline case. It is handed to the
                    // drawer callback with position 3, and nothing happens while mCallbacks is
                    // null.
                    bundle.putString("toDownload", "toDownload")

                    mCallbacks?.onItemSelected(3, R.id.fragment_collections, null, bundle)
                }
            }
        }


    }


    private fun validateSubscriptions() {
        // The observer is registered before getSubscriptions is called on the last line.
        // Exceptions inside the handling are swallowed, so a bad purchase value ends this pass
        // quietly.
        store.fetchPurchase.observe(viewLifecycleOwner) {
            Log.e("subscriptions Founds", "$it")
            if (it != null) {
                try {

                    // Unacknowledged purchases are acknowledged with their token. runBlocking
                    // holds the calling thread until acknowledgePurchase returns.
                    if (!it.acknowledged && it.size > 0) {
                        runBlocking {
                            store.acknowledgePurchase(it.purchaseToken)
                        }
                    }
                    // Registration runs only for a logged-in, non-pro user who has a purchase.
                    // Every other case only logs the three conditions.
                    if (Login.isLogged(requireContext()) && !BaseFragment.clientPro(requireContext()) && it.size > 0) {
                        val alertDialog = BaseAlertDialog.showDialogRecoverySubscription(requireActivity())
                        // showDialogRecoverySubscription can return null. When it does, every show
                        // and dismiss call below is skipped and only the failure toast remains.
                        val hasDialog = alertDialog != null

                        val result =
                            paymentsViewModel.registerSubscriptionOnTheServer(
                                it.originalJson,
                                it.signature
                            )

                        // The dialog is shown while loading and dismissed on success or failure; a
                        // failure also shows the general error toast.
                        result.observe(viewLifecycleOwner) { r ->
                            when (r) {
                                is Resource.Failure -> {
                                    if (hasDialog)
                                        alertDialog?.dismiss()

                                    Toast.makeText(
                                        requireContext(),
                                        requireContext().getString(R.string.title_error_general),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                is Resource.Loading -> {
                                    if (hasDialog)
                                        alertDialog?.show()
                                }

                                is Resource.Success -> if (hasDialog) alertDialog?.dismiss()
                            }
                        }
                    } else {
                        Log.e(
                            "information_Subscription",
                            "is Log ${Login.isLogged(requireContext())} is pro ${!BaseFragment.clientPro(
                                requireContext()
                            )} subscription${it.size > 0}"
                        )
                    }
                } catch (ignore: Exception) {
                }
            }
        }

        storeViewModel.getSubscriptions()
    }


    /**
     * Built like v6Services but for payments and scoped to this fragment. It is first used inside
     * the purchase observer.
     */
    private val paymentsViewModel: PaymentsViewModel by viewModels {
        val services = Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.example/v6/")
        PaymentsViewModelFactory(
            RepositoryPaymentsImpl(
                RemotePaymentsDataSource(
                    services,
                    requireContext()
                )
            )
        )
    }


    private fun setupSlider(it: GallerySlider) {
        // A new Slider adapter is installed on every load, replacing the previous pages.
        binding.pager.adapter = Slider(it, requireActivity())

        // Links indicator tabs to pager pages. The empty configuration lambda gives each tab no
        // text or icon.
        TabLayoutMediator(
            binding.indicator,
            binding.pager
        ) { tab: TabLayout.Tab?, position: Int -> }.attach()
    }

    private fun setupFamilies(it: Families) {
        // The container is cleared first, so a refresh replaces the rows instead of adding more.
        binding.containerMainFamilies.removeAllViews()
        for (family in it) {

            // One freshly inflated horizontal-scroll template per family. It is inflated without
            // attaching and added to the container at the end of the loop.
            val containerMainFamilies: TemplateHorizontalScrollBinding = TemplateHorizontalScrollBinding.bind(
                requireActivity().layoutInflater.inflate(
                    R.layout.template_horizontal_scroll, binding.containerMainFamilies, false
                )
            )

            // Titles that match either literal, ignoring case, become interactive text that opens
            // KiwiTakesCareOfYou. All other titles are plain text.
            if (family.shorttitle.lowercase() == "te cuida" || family.shorttitle.lowercase() == "take care of you") {
                TextUtil.textWithInteraction(
                    family.shorttitle,
                    containerMainFamilies.label,
                    requireActivity(),
                    Intent(requireContext(), KiwiTakesCareOfYou::class.java)
                )
            } else {
                containerMainFamilies.label.text = family.shorttitle
            }

            // Each row is a new template, so it gets exactly one spacing decoration sized by
            // activity_normal_padding.
            val decoration = CategoriesDecoration(
                resources.getDimension(R.dimen.activity_normal_padding).toInt()
            )

            containerMainFamilies.list.addItemDecoration(decoration)

            containerMainFamilies.list.adapter = MainCategories(family.classifications,
                object : GlobalClickListener {
                    override fun listener(element: Any) {
                        if (element is Classification) {
                            // The virtual value wins over the key. With virtual "x" the key is
                            // "x"; with virtual null and key 12 it is "12".
                            key = if (element.virtual != null)
                                element.virtual!!
                            else
                                element.key.toString()

                            val intent = Clasification.getIntentWithResult(
                                requireActivity(), element.shorttitle, key, null, 0, null
                            )
                            // The link extra is added only when the link is non-null and
                            // non-empty.
                            if (element.link != null && element.link!!.isNotEmpty())
                                intent.putExtra("link", element.link)
                            MelvevioUtils.startActivityAnimated(requireActivity(), intent)
                        }
                    }
                })
            binding.containerMainFamilies.addView(containerMainFamilies.root)
        }
    }

    private fun setupCompilations(it: CompilationModels) {
        // Reuses the title text already in the layout and makes it interactive.
        val text = binding.compilationContainer.titleCompilations.text.toString()
        TextUtil.textWithInteraction(
            text, binding.compilationContainer.titleCompilations, requireActivity()
        )
        // Navigates through the drawer callback with a flag bundle; nothing happens while the
        // fragment is detached.
        binding.compilationContainer.titleCompilations.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("toCompilations", "toCompilations")
            mCallbacks?.onItemSelected(3, R.id.compilations, null, bundle)
        }

        // The adapter receives a mutable copy of the payload, while the click lambda indexes the
        // original payload by position i. Both lists start with the same order.
        binding.compilationContainer.rcvCookingIdeas.adapter =
            AdapterCompilation(it.payload.toMutableList(),
                1,
                { v, i ->
                    val compilations = it.payload[i]
                    val activity = requireActivity()
                    val intent = Intent(requireContext(), CompilationDetail::class.java)
                    intent.putExtra("key", compilations.k)
                    intent.putExtra("name", compilations.n)
                    MelvevioUtils.startActivityAnimated(activity, intent)
                },
                object : AdapterCompilation.OrderClick {
                    // Order clicks from this list do nothing here.
                    override fun order(tag: Int) {}
                },
                false
            )
    }

    private fun setupTop10(data: HomeTop) {

        // The title comes from resources and shows in all caps.
        binding.homeTop.titleTop.text = requireContext().getText(R.string.TopRecipes)
        binding.homeTop.titleTop.isAllCaps = true
        // The payload is copied into an ArrayList and then into a read-only list, so the adapter
        // does not share the model's list.
        val items = ArrayList(data.payload)
        binding.homeTop.rcv.adapter = Top(items.toList(), requireActivity())
    }

    private fun setupHomeRecipes(data: FeedRecipes) {
        // Taken from every response, so the last page reports false and stops further scroll
        // loads.
        more = data.more

        if (page == 1) {
            // Page 1 passes true to generateListItems. Later pages pass true only for non-pro
            // clients.
            val itemList = GlobalAdapterUtils.generateListItems(data.payload, true)


            adapterFeed = GlobalAdapter(itemList,
                requireActivity())

            // Items of view type 1 take the whole row, the rest span 3 columns
            (binding.homeRecipes.layoutManager as GridLayoutManager?)!!.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Spans are taken from the layout manager's spanCount. If spanCount were
                        // 6, a type-1 item would take 6 and every other item 3, so two fit per
                        // row.
                        when (adapterFeed.getItemViewType(position)) {
                            1 -> return (binding.homeRecipes.layoutManager as GridLayoutManager?)!!.spanCount
                        }
                        return 3
                    }
                }
            // setOnScrollChangeListener replaces any earlier listener, so rebuilding page 1 leaves
            // one listener.
            initNestedScrollViewListenerScroll()

            binding.homeRecipes.isNestedScrollingEnabled = true
            binding.homeRecipes.adapter = adapterFeed

        } else {
            // Appended items start at the old item count. With 25 items and a 10-post page,
            // notifyItemRangeInserted(25, 10) is called.
            val positionStart = adapterFeed.items.size
            val itemsCount = data.payload.size
            adapterFeed.items.addAll(
                GlobalAdapterUtils.generateListItems(
                    data.payload,
                    !BaseActivity.clientPro(requireContext())
                )
            )
            adapterFeed.notifyItemRangeInserted(positionStart, itemsCount)
        }
    }

    private fun initNestedScrollViewListenerScroll() {

        // Loads the next page once the scroll view reaches its bottom
        binding.parentNestedScroll.setOnScrollChangeListener{
                v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Fires only while scrolling down within reach of the last child's bottom. With a
                // child 3000 px tall and a view 1000 px tall, it fires when scrollY is 2000 or
                // more.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    if (more) {
                        more = false
                        // page is incremented before the call, so the request and the failure
                        // check in loadFeedRecipes see the same number.
                        loadFeedRecipes(++page)
                    }
                }
            }

        }
    }

    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears the menu before inflating main, so items are not duplicated.
                menu.clear()
                menuInflater.inflate(R.menu.main, menu)
                val toolbar = toolbar
                // The logo is added only when no view with toolbar_logo exists yet. onDestroyView
                // removes it so the next view can add it again.
                if (toolbar != null && toolbar.findViewById<View>(R.id.toolbar_logo) == null) {
                    val imageView = ImageView(requireActivity())
                    imageView.id = R.id.toolbar_logo
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageView.setImageResource(if (BaseFragment.clientPro(imageView.context)) R.drawable.cic_title_logo else R.drawable.ic_title_logo)
                    // In dark mode the toolbar turns black and non-pro logos are tinted green. The
                    // pro check runs afterwards, so pro colors win over the black.
                    if (AppConstants.darkModeIsActive(resources.configuration)) {
                        if (!BaseActivity.clientPro(context)) imageView.tintColor(
                            R.color.greenColor, false
                        )
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_black
                            )
                        )
                    }

                    if (BaseFragment.clientPro(context)) {
                        toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.name_color_pro
                            )
                        )
                        // For pro clients the status bar also takes the pro color.
                        activity?.window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        activity?.window?.statusBarColor =
                            ContextCompat.getColor(requireContext(), R.color.name_color_pro)
                    }
                    val params = Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    imageView.layoutParams = params
                    toolbar.addView(imageView)
                }
            }


            // Returns true for every item, so all selections count as handled. A failing cast to
            // MainActivity or any thrown exception is swallowed.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                try {
                    when (menuItem.itemId) {
                        R.id.action_advanced_search_button -> {
                            (requireActivity() as MainActivity).openAdvancedSearch()
                            MelvevioUtils.broadcastCloseKeyBoard(requireActivity())
                        }
                    }
                } catch (ignore: Exception) {
                }
                return true
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // Gets the search menu item. When it is null, the advanced-search button and
                // drawer are left as they are.
                val initGlobalSearchView = MelvevioUtils.initGlobalSearchView(
                    activity,
                    menu,
                    null,
                    mSearchView
                )
                if (initGlobalSearchView != null) {
                    val asButton = menu.findItem(R.id.action_advanced_search_button)
                    val activity = activity as MainActivity?
                    MenuItemCompat.setOnActionExpandListener(
                        initGlobalSearchView,
                        object : MenuItemCompat.OnActionExpandListener {
                            // While search is expanded, the advanced-search button is shown in the
                            // bar and the search drawer is unlocked.
                            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                                MenuItemCompat.setShowAsAction(
                                    asButton,
                                    MenuItemCompat.SHOW_AS_ACTION_ALWAYS
                                )
                                asButton.isVisible = true

                                if (activity != null) {
                                    val drawerLayout = activity.drawerLayout
                                    drawerLayout?.setDrawerLockMode(
                                        DrawerLayout.LOCK_MODE_UNLOCKED,
                                        activity.fragmentSearchView
                                    )
                                }
                                return true
                            }

                            // On collapse the button moves to the overflow but stays visible, and
                            // the search drawer is locked closed again.
                            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                                MenuItemCompat.setShowAsAction(
                                    asButton,
                                    MenuItemCompat.SHOW_AS_ACTION_NEVER
                                )
                                asButton.isVisible = true
                                if (activity != null) {
                                    val drawerLayout = activity.drawerLayout
                                    drawerLayout?.setDrawerLockMode(
                                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                                        activity.fragmentSearchView
                                    )
                                }
                                return true
                            }
                        })
                    // Before any expansion, the button is hidden and the search drawer stays
                    // locked closed.
                    asButton.isVisible = false
                    if (activity != null) {
                        val drawerLayout = activity.drawerLayout
                        drawerLayout?.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                            activity.fragmentSearchView
                        )
                    }
                }
            }
        }, viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

        // Clears the title again on resume, since the activity may have set one while this
        // fragment was in the background.
        val toolbar = toolbar
        toolbar?.title = ""
        if (activity != null) (activity as MainActivity?)!!.supportActionBar?.setDisplayShowTitleEnabled(
            false
        )
        // Focus goes to the root view, away from any search field.
        view?.isFocusableInTouchMode = false
        view?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the logo that onCreateMenu added, then repeats the lookup and removal and clears
        // the toolbar menu, so the next created view starts clean.
        removeLogo()
        val toolbar = toolbar
        if (toolbar != null) {
            val toolbarLogo = toolbar.findViewById<View>(R.id.toolbar_logo)
            if (toolbarLogo != null) toolbar.removeView(toolbarLogo)
        }
        toolbar?.menu?.clear()
    }

    private fun initSwipe() {
        // Hands this fragment and the swipe container to the shared helper.
        MelvevioUtils.onCreateSwipeToRefresh(this, binding.swipeContainer)
    }

    /**
     * A pull re-runs the full load, which resets the feed to page 1.
     */
    override fun onRefresh() {
        loadAllContent()
    }

    /**
     * Null while detached or when the activity has no toolbar. The cast throws if the host is not
     * MainActivity.
     */
    val toolbar: Toolbar?
        get() = if (activity != null && (activity as MainActivity?)!!.toolbar != null) (activity as MainActivity?)!!.toolbar else null

    fun removeLogo() {
        val toolbar = toolbar
        if (toolbar != null) {
            val logo = toolbar.findViewById<View>(R.id.toolbar_logo)
            // removeView is called with whatever findViewById returned.
            toolbar.removeView(logo)
        }
    }

    /**
     * Any click reaching this listener reloads everything, whichever view was clicked.
     */
    override fun onClick(view: View) {
        loadAllContent()
    }

}
