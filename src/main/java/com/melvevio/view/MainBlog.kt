/*
 * Shows a blog home screen made of a slider, a horizontal row of classifications, an article feed
 * and a most-read list. setup observes one view-model call that delivers all four datasets
 * together as a Quartet, and each part builds its own adapter. The "see more" button then requests
 * further feed pages and appends them to the feed adapter. Taps come back through OnItemClicks: a
 * classification opens ClassificationBlog, while slider and list entries open Article with the
 * tapped entry's values. The adapters are lateinit and are assigned only in the Success branch, so
 * the click callbacks depend on the first load having succeeded.
 */
package com.melvevio.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvevio.adapter.AdapterFeedBlog
import com.melvevio.adapter.AdapterPagerHomeBlogSlider
import com.melvevio.adapter.FamiliesAdapter
import com.melvevio.base.BaseFragment
import com.melvevio.core.Resource
import com.melvevio.data.Models.Classification
import com.melvevio.data.Models.ClassificationsHomeBlog
import com.melvevio.data.Models.FeedBlog
import com.melvevio.data.Models.HomeBlog
import com.melvevio.data.Models.PayloadBlog
import com.melvevio.data.remote.blog.BlogDataSource
import com.melvevio.framework.InternetConnection
import com.melvevio.interfaces.OnItemClicks
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.blog.BlogRepositoryImpl
import com.melvevio.viewmodels.MainBlogViewModel
import com.melvevio.viewmodels.MainBlogViewModelFactory
import com.melvevio.viewmodels.Quartet
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentMainBlogBinding

class MainBlog : BaseFragment(), OnItemClicks {


    lateinit var binding: FragmentMainBlogBinding
    lateinit var adapter: AdapterPagerHomeBlogSlider
    private lateinit var adapterFamilies: FamiliesAdapter
    private lateinit var adapterFeed: AdapterFeedBlog
    private lateinit var adapterMostRead: AdapterFeedBlog
    /**
     * Built lazily by viewModels through the factory, which wraps the data source in the
     * repository. Because of requireContext, the first access must happen while the fragment is
     * attached; here that first access is in setup, called from onCreateView.
     */
    private val viewModel: MainBlogViewModel by viewModels {
        MainBlogViewModelFactory(
            BlogRepositoryImpl(
                BlogDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.foodsite.example/v6/"),
                    requireContext()
                )
            )
        )
    }
    /**
     * The feed page requested last; the first tap on "see more" raises it to 2 before asking.
     */
    private var page = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBlogBinding.inflate(inflater, container, false)
        // setup reads binding, so the inflate above must run first.
        setup(binding.root, savedInstanceState)
        getToolbar()
        return binding.root
    }


    /**
     * The cast throws when the fragment is not attached to a MainActivity.
     */
    fun getToolbar(): Toolbar? {
        return (activity as MainActivity).toolbar
    }

    fun removeLogo() {
        getToolbar()?.apply {
            val logo = findViewById<View>(R.id.toolbar_logo)
            removeView(logo)
        }
    }

    override fun setup(rootView: View, savedInstanceState:Bundle?) {
        initViews(binding.root)
        // Observing with viewLifecycleOwner ties delivery to the view's life. On Failure the retry
        // calls setup again, which repeats initViews and registers the "see more" listener anew.
        viewModel.fetchScreenMainBlog().observe(viewLifecycleOwner,{
            when(it) {
                is Resource.Loading-> showProgress()
                is Resource.Success<Quartet<HomeBlog, ClassificationsHomeBlog, FeedBlog, FeedBlog>> -> {
                    showMainContainer()
                    // onViewItem(view, position) reads its entry from this adapter's payload, so
                    // the slider's positions index the t1 list.
                    adapter = AdapterPagerHomeBlogSlider(requireContext(),it.data.t1.payload.toMutableList(),this)
                    binding.pagerSliderHomeTips.adapter = adapter
                    initClassifications(it.data.t2.classifications as MutableList<Classification>)
                    initFeed(it.data.t3.payload)
                    initMostRead(it.data.t4.payload)

                }
                is Resource.Failure -> showMessage(getString(R.string.surgio_un_error), true) { setup(rootView, savedInstanceState) }
            }
        })
        // Each tap loads the next page of the feed and appends it
        binding.seeMore.setOnClickListener {
            // The page is raised before the request, so the request asks for the new value.
            page++
            viewModel.fetchMoreMainBlog(page).observe(viewLifecycleOwner, {
                when(it) {
                    is Resource.Loading-> showProgress()
                    is Resource.Success<FeedBlog> -> {
                        showMainContainer()
                        // New entries go after the existing ones, and the whole list is then
                        // redrawn.
                        adapterFeed.items.addAll(it.data.payload)
                        adapterFeed.notifyDataSetChanged()
                    }
                    is Resource.Failure -> {
                        // Rolling back lets the next tap retry the same page: at page 1 a tap asks
                        // for 2; if that fails the page returns to 1 and the next tap asks for 2
                        // again.
                        page--
                        showMainContainer()
                    }
                }
            })
        }
    }

    private fun initClassifications(classifications: MutableList<Classification>) {
        binding.apply {
            ContainerFamilies.label.visibility = View.GONE
            ContainerFamilies.containerFamily.setPadding(0,0,0,0)
            ContainerFamilies.list.setHasFixedSize(true)
            // The spacing comes from a dimension resource, converted to whole pixels.
            val mSpace: Int = resources.getDimension(R.dimen.activity_normal_padding).toInt()
            ContainerFamilies.list.addItemDecoration(Main.HomeScrollGalleryDecoration(mSpace))
            val mManager = LinearLayoutManager(activity)
            mManager.canScrollHorizontally()
            mManager.orientation = RecyclerView.HORIZONTAL
            ContainerFamilies.list.layoutManager = mManager
            // Thumbnail URL is built from the classification key
            classifications.forEach {
                // Writes a thumbnail URL into every classification before the adapter receives it,
                // using the key twice in the path.
                it.url_image = "https://cdn7.foodsite.example/clasificacionarticulo/" + it.key.toString() + "/th5-160x160-" +
                        it.key.toString() + ".jpg"
            }
            // Passing this fragment as the listener routes taps to onItemClick, which reads from
            // adapterFamilies.
            adapterFamilies = FamiliesAdapter(requireActivity(), classifications, this@MainBlog)
            ContainerFamilies.list.adapter = adapterFamilies
        }
    }

    private fun initFeed(payload: List<PayloadBlog>) {
        // Index 0 in onViewItem(view, position, adapter) reads from this feed adapter; the boolean
        // argument is the one way it differs from the most-read adapter.
        adapterFeed = AdapterFeedBlog(requireContext(),payload as MutableList<PayloadBlog>,this,true,R.color.section_blog_nutrition)
        binding.feedArticles.adapter = adapterFeed

    }private fun initMostRead(payload: List<PayloadBlog>) {
        adapterMostRead = AdapterFeedBlog(requireContext(),payload as MutableList<PayloadBlog>,this,false,R.color.section_blog_nutrition)
        binding.feedMostRead.adapter = adapterMostRead

    }

    /**
     * position!! throws on a null position; the classification's key and name go into the "key"
     * and "title" extras.
     */
    override fun onItemClick(view: View?, position: Int?) {
        var intent = Intent(requireContext(),ClassificationBlog::class.java)
            .putExtra( "key", adapterFamilies.classifications[position!!].key)
        intent.putExtra( "title", adapterFamilies.classifications[position!!].name)
        startActivity(intent)

    }

    override fun onLongItemClick(view: View?, position: Int?) {
        TODO("Not yet implemented")
    }

    override fun onViewItem(view: View?, position: Int?) {
        // The "local" extra is true when InternetConnection reports no connection.
        val payload = adapter.payload[position!!]
        val intent = Intent(requireContext(), Article::class.java)
            .putExtra("nombre", payload.n)
            .putExtra("clave", payload.k.toString())
            .putExtra("local", !InternetConnection.isOnline(requireContext()))
        intent.putExtra("tipo", payload.t)
        startActivity(intent)
    }

    /**
     * Adapter index 0 selects the feed list; any other value selects the most-read list.
     */
    override fun onViewItem(view: View?, position: Int?, adapter: Int) {
        var payload: PayloadBlog
        if (adapter == 0) {
            payload = adapterFeed.items[position!!]
        } else {
            payload = adapterMostRead.items[position!!]
        }
        val intent = Intent(requireContext(), Article::class.java)
            .putExtra("nombre", payload.n)
            .putExtra("clave", payload.k.toString())
            .putExtra("local", !InternetConnection.isOnline(requireContext()))
        intent.putExtra("tipo", payload.t)
        startActivity(intent)
    }
}
