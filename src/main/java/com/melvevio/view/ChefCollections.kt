/*
 * Shows a client's recipe collections in a grid fed by ClientViewModel, loading page 1 when the
 * view is created and again on swipe-to-refresh, then appending later pages as the user scrolls.
 * Each successful page-1 load builds a fresh adapter and scroll listener, and the listener's
 * onLoadMore fetches further pages only while the shared moreCollections flag, taken from each
 * response's more field, stays true. Tapping a cell opens a collection-detail intent through the
 * parent fragment. The key argument must be present, normally set through newInstance, before the
 * view is created.
 */
package com.melvevio.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.melvevio.Aplication.AppConstants
import com.melvevio.composite.EndlessRecyclerOnScrollListeners
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.data.Models.client.payloadToJSONArray
import com.melvevio.data.Models.client.toJSONObject
import com.melvevio.data.remote.client.ClientRemoteDataSource
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.client.ClientRepositoryImpl
import com.melvevio.viewmodels.client.ClientViewModel
import com.melvevio.viewmodels.client.ClientViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.FragmentChefCollectionsBinding
import org.json.JSONObject

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use these same
 * constants.
 */
private const val KEY_CLIENT = "key"
private const val ARG_PARAM2 = "param2"

class ChefCollections : Fragment(R.layout.fragment_chef_collections) {
    private var key: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentChefCollectionsBinding
    var mAdapter: Collecctions.CollectionsAdapter? = null
    /**
     * Set from the more field of the latest response, whether page 1 or a later page, and checked
     * before each further page is requested.
     */
    private var moreCollections = false
    private var endlessRecyclerOnScrollListeners: EndlessRecyclerOnScrollListeners? = null

    /**
     * Built lazily on first access, which comes from onViewCreated, so requireContext is only
     * called once the fragment is attached.
     */
    private val clientViewModel: ClientViewModel by viewModels {
        val api = Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes.example/v6/")
        val repository = ClientRepositoryImpl(ClientRemoteDataSource(api, requireContext()))
        ClientViewModelFactory(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            key = it.getString(KEY_CLIENT)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChefCollectionsBinding.bind(view)
        loadClientCollections()
        binding.swipeContainer.setOnRefreshListener {
            loadClientCollections()
        }
    }

    private fun loadClientCollections() {
        // key!! throws if the fragment was created without the key argument; a refresh always
        // restarts from page 1.
        val liveData = clientViewModel.fetchCollectionsClient(key!!, 1)
        // Each call observes a new LiveData bound to the view's lifecycle, so observers added by
        // refreshes end when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    val data = resource.data
                    moreCollections = data.more
                    mAdapter = Collecctions.CollectionsAdapter(activity, data.payloadToJSONArray(), 1, false)
                    // Four columns on tablets and two otherwise; the layout manager must be set
                    // here because initScrollListener casts it to GridLayoutManager.
                    binding.recyclerView.layoutManager = GridLayoutManager(context, if (AppConstants.isTablet(requireContext())) 4 else 2)
                    binding.recyclerView.adapter = mAdapter
                    setupListenerCollection(mAdapter)
                    // Removes the previous listener first so that a refresh does not leave two
                    // listeners both requesting the next page.
                    endlessRecyclerOnScrollListeners?.let { binding.recyclerView.removeOnScrollListener(it) }
                    initScrollListener()
                    binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListeners!!)
                    // The refresh spinner is cleared on both success and failure, while Loading
                    // leaves it running.
                    if (binding.swipeContainer.isRefreshing) {
                        binding.swipeContainer.isRefreshing = false
                    }
                }
                is Resource.Failure -> {
                    if (binding.swipeContainer.isRefreshing) {
                        binding.swipeContainer.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun setupListenerCollection(adapter: Collecctions.CollectionsAdapter?) {
        // Reads the tapped item's JSONObject by position; getString throws JSONException if any of
        // the three keys is absent.
        adapter?.setOnItemClickListener { view, position ->
            val collection: JSONObject = adapter.mItems[position].item
            val intent = Clasification.getIntentWithResult(
                activity,
                collection.getString("n"),
                collection.getString("c"),
                collection.getString("qt"),
                Clasification.COLLECTION_DETAIL,
                Login.getToken(activity)
            )
            // With no parent fragment the safe call skips the launch, so the tap has no effect.
            parentFragment?.startActivity(intent)
        }
    }

    private fun initScrollListener() {
        endlessRecyclerOnScrollListeners = object : EndlessRecyclerOnScrollListeners(binding.recyclerView.layoutManager as GridLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                // Once a response reports no more data, further scroll events fetch nothing.
                if (moreCollections) {
                    clientViewModel.fetchCollectionsClient(key!!, current_page).observe(viewLifecycleOwner) { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                val data = resource.data
                                moreCollections = data.more
                                for (payload in data.payload) {
                                    // For example, a page with 10 payloads appends 10 items after
                                    // the existing ones, and the next line then redraws the whole
                                    // grid.
                                    mAdapter?.mItems?.add(Collecctions.CollectionsAdapter.CollectionItem(payload.toJSONObject(), false, 0, 0).isItem(true))
                                }
                                mAdapter?.notifyDataSetChanged()
                            }
                            is Resource.Loading -> {
                            }
                            is Resource.Failure -> pageFailed()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String, param2: String) =
            ChefCollections().apply {
                    arguments = Bundle().apply {
                        putString(KEY_CLIENT, key)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
