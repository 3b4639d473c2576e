/*
 * Shows a grid of compilations fetched page by page through a view model that is built on a
 * repository and a remote data source. setup builds the views, starts the first load and observes
 * the view model's order value, where each change resets the page to 1 and loads again. load
 * detaches the previous fetch's LiveData before observing a new one. On success it puts a blank
 * header item in front of the results and hands the list to initCompilation, which builds a new
 * adapter and, on the first pass, sets up the grid. Item clicks open a detail screen.
 */
package com.melvevio.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.melvevio.adapter.AdapterCompilation
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseFragment
import com.melvevio.core.Resource
import com.melvevio.data.Models.CompilationPayload
import com.melvevio.data.remote.compilation.CompilationDataSource
import com.melvevio.interfaces.OnItemClick
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.compilations.CompilationRepositoryImpl
import com.melvevio.viewmodels.CompilationModelFactory
import com.melvevio.viewmodels.CompilationViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentCompilationsFeedBinding

class CompilationsFeed : BaseFragment(), OnItemClick, AdapterCompilation.OrderClick,
    View.OnClickListener {

    /**
     * The factory lambda runs lazily on first access, so requireContext is only evaluated once the
     * fragment is attached.
     */
    private val viewModel: CompilationViewModel by viewModels {
        CompilationModelFactory(
            CompilationRepositoryImpl(
                CompilationDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    lateinit var binding: FragmentCompilationsFeedBinding
    private var mAdapter: AdapterCompilation? = null
    /**
     * Current order value; it is sent to the fetch and to the adapter, and the order observer in
     * setup replaces it.
     */
    var seeBy = 1
    var page = 1
    private var initial = true
    private var layoutManager: GridLayoutManager? = null
    /**
     * Holds the LiveData of the latest fetch so the next load can detach its observers.
     */
    private var compilationLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompilationsFeedBinding.inflate(inflater, container, false)
        setup(binding.root, savedInstanceState)
        return binding.root
    }

    override fun setup(rootView: View?, savedInstanceState: Bundle?) {
        initViews(rootView)
        load(false, true, false)
        // If order already holds a value, LiveData delivers it on observe, so this handler can run
        // right after the first load.
        viewModel.order.observe(viewLifecycleOwner) { order ->
            seeBy = order
            page = 1
            initial = true
            load(false, true, false)
        }
    }

    override fun load(usesCache: Boolean, showProgress: Boolean, withInternetComprobation: Boolean) {
        super.load(usesCache, showProgress, withInternetComprobation)
        // Stops earlier fetches for another page or order from rebuilding the list after this one
        // starts.
        compilationLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.fetchCompilation(page, seeBy, 12).also { compilationLiveData = it }.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> this@CompilationsFeed.showProgress()
                is Resource.Success -> {
                    showMainContainer()
                    val comp = mutableListOf<CompilationPayload>()
                    // Empty payload occupies the header position of the feed
                    comp.add(CompilationPayload())
                    // The header sits at index 0, so feed items start at adapter position 1.
                    comp.addAll(resource.data.payload)
                    initCompilation(comp)
                }
                is Resource.Failure -> showMessage(resources.getString(R.string.message_no_result), true, this)
            }
        }
    }

    private fun initCompilation(comp: List<CompilationPayload>) {
        // A new adapter is built on every success; the fragment serves as both its item click and
        // order click listener.
        val compilationAdapter = AdapterCompilation(comp.toMutableList(), seeBy, this, this, true)
        mAdapter = compilationAdapter
        if (initial) {
            val mGridLayoutManager: GridLayoutManager? = when {
                BaseActivity.isTablet(activity) -> {
                    GridLayoutManager(activity, 12)
                }
                else -> {
                    GridLayoutManager(activity, 6)
                }
            }
            layoutManager = mGridLayoutManager
            // With 12 spans on a tablet, the top item fills the row and feed items take 4, giving
            // three per row; on a phone there are 6 spans, so items of width 3 fit two per row.
            mGridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // mAdapter is read at layout time, so this uses whichever adapter was assigned
                    // last.
                    return if (mAdapter!!.getItemViewType(position) == mAdapter!!.ViewTypes().viewTop) {
                        layoutManager!!.spanCount
                    } else if (mAdapter!!.getItemViewType(position) == mAdapter!!.ViewTypes().viewFeed && BaseActivity.isTablet(context)) {
                        4
                    } else {
                        3
                    }
                }
            }
            layoutManager!!.canScrollVertically()
            binding.rcvCompilationFeed.setHasFixedSize(true)
            binding.rcvCompilationFeed.layoutManager = layoutManager
            binding.rcvCompilationFeed.adapter = mAdapter
        } else {
            compilationAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // position counts the header, so index 0 is the blank header payload.
        val compilation = mAdapter!!.items[position] as CompilationPayload
        val intent = Intent(requireContext(), CompilationDetail::class.java)
        intent.putExtra("key", compilation.k)
        intent.putExtra("name", compilation.n)
        startActivity(intent)
    }

    override fun order(tag: Int) {
        // Setting the value fires the observer in setup, which resets paging and reloads.
        viewModel.order.value = tag
    }

    override fun onClick(v: View?) {
        // The fragment is passed to showMessage as the failure listener, so this retries with the
        // same page and order.
        load(false, true, false)
    }
}
