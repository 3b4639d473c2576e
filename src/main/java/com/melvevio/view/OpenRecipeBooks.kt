/*
 * Lists recipe books in a paged grid and offers each one for download through a dialog; confirming
 * the dialog starts DownloadService. Arguments supply origin and key, and optionally image, link
 * and name. When origin is "push-notification", the dialog opens for those values as soon as an
 * adapter exists. loadRecipeBooks with page 1 builds the list, adapter and grid, and later pages
 * only append to the adapter. observerAdapter carries the hand-off between the two paths:
 * setupAdapter sets it, and the push path waits on it.
 */
package com.melvevio.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.melvevio.Aplication.AppConstants
import com.melvevio.adapter.CollectionAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.composite.EndlessRecyclerOnScrollListeners
import com.melvevio.core.Resource
import com.melvevio.core.showContent
import com.melvevio.core.showError
import com.melvevio.core.showLoading
import com.melvevio.data.Models.ItemType
import com.melvevio.data.Models.Payload
import com.melvevio.data.Models.recipebooks.RecipeBooks
import com.melvevio.data.remote.recipebooks.RemoteDataSourceRecipeBooks
import com.melvevio.framework.DownloadService
import com.melvevio.interfaces.DialogListener
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.recipebooks.RepositoryRecipeBooksImpl
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.viewmodels.recipebooks.RecipeBooksViewModel
import com.melvevio.viewmodels.recipebooks.RecipeBooksViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.FragmentOpenRecipeBooksBinding

private const val M = "m"
private const val LINK = "link"
private const val KEY = "key"
private const val NAME = "name"
private const val ORIGIN = "origin"
private const val IMAGE = "image"

class OpenRecipeBooks : Fragment(R.layout.fragment_open_recipe_books) {
    private lateinit var binding: FragmentOpenRecipeBooksBinding
    /**
     * Created by initScrollListener only after the grid layout manager is in place.
     */
    var endlessRecyclerOnScrollListeners: EndlessRecyclerOnScrollListeners? = null
    private lateinit var mAdapter: CollectionAdapter
    /**
     * Filled from the first page, then handed to CollectionAdapter in setupAdapter.
     */
    var listItems: MutableList<ItemType> = mutableListOf()
    private var origin: String? = ""
    private var key: String? = ""
    private var image: String? = ""
    private var link: String? = ""
    private var name: String? = ""
    /**
     * The arguments never set this, so the push path builds its Payload with 0.
     */
    private var m: Int? = 0


    private val recipeBooksViewModel: RecipeBooksViewModel by viewModels {
        RecipeBooksViewModelFactory(
            RepositoryRecipeBooksImpl(
                RemoteDataSourceRecipeBooks(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    requireContext()
                )
            )
        )
    }

    /**
     * setupAdapter sets this once the adapter exists, and the push-notification path observes it
     * so it knows when the grid is ready.
     */
    var observerAdapter = SingleLiveEvent<CollectionAdapter>()

    companion object {
        @JvmStatic
        fun newInstance(from: String, key: String) =
            OpenRecipeBooks().apply {
                arguments = Bundle().apply {
                    putString("origin", from)
                    putString("key", key)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The ?: "" defaults keep these fields non-null, so the !! in
            // openDownloadDialogImmediately does not throw for missing keys.
            origin = it.getString("origin") ?: ""
            key = it.getString("key") ?: ""
            image = it.getString("image") ?: ""
            link = it.getString("link") ?: ""
            name = it.getString("name") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOpenRecipeBooksBinding.bind(view)
        val from = origin
        // The observer is registered before loadRecipeBooks, so it is already in place when
        // setupAdapter sets the value.
        if (from == "push-notification") {
            openDownloadDialogImmediately()
        }
        loadRecipeBooks()
    }

    // Once the adapter is set up, opens the download dialog for the book given in the arguments
    private fun openDownloadDialogImmediately() {
        // The adapter passed in is not used; the emission only signals that the grid is set up.
        observerAdapter.observe(viewLifecycleOwner) {
            val onRecipeBook = Payload(
                k = key!!,
                i = image!!,
                ln = link!!,
                n = name!!,
                m = m!!,
            )
            // The dialog shows complete_image, so it is built here from the key and image values.
            onRecipeBook.complete_image = "https://cdn7.recipes.example/productoventa/${onRecipeBook.k.toString()}/320x420/${onRecipeBook.i.toString()}.webp"
            openDialogDownload(onRecipeBook).show()
        }
    }

    /**
     * A page above 1 means append. For example, page 1 builds the adapter and grid, while page 3
     * adds to mAdapter and refreshes it.
     */
    fun loadRecipeBooks(page: Int = 1) {
        recipeBooksViewModel.getRecipeBooks(page).observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> showLoading(binding.animator)
                is Resource.Success -> {
                    showContent(binding.animator)
                    handleDataRecipeBooks(resource.data, page > 1)
                }
                is Resource.Failure -> showError(binding.animator)
            }
        }
    }

    private fun handleDataRecipeBooks(data: RecipeBooks, loadNextPage: Boolean) {
        for (item in data.payload) {
            if (loadNextPage) {
                mAdapter.listItems.add(ItemType(item).isCollectionRecipeBook())
            } else {
                // On the first page, null results from isCollectionRecipeBook are skipped.
                ItemType(item).isCollectionRecipeBook()?.let { listItems.add(it) }
            }
        }
        if (!loadNextPage) {
            // The adapter must exist first, because setupRecyclerView attaches mAdapter and sets
            // its click listener.
            setupAdapter()
            setupRecyclerView()
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initScrollListener() {
        // Casts the RecyclerView's layout manager, so it must run after setupRecyclerView assigns
        // the GridLayoutManager; each onLoadMore loads the page number the listener supplies.
        endlessRecyclerOnScrollListeners = object : EndlessRecyclerOnScrollListeners(binding.rcvRecipeBooks.layoutManager as GridLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                loadRecipeBooks(current_page)
            }
        }
    }

    private fun setupAdapter() {
        mAdapter = CollectionAdapter(listItems, requireContext(), requireActivity())
        observerAdapter.value = mAdapter
    }

    private fun setupRecyclerView() {
        // Items span 4 of 12 columns on tablets (three per row) and 2 of 4 on phones (two per
        // row), provided both tablet checks agree.
        val spansCount = if (AppConstants.isTablet(requireContext())) 12 else 4
        val mLayoutManager = GridLayoutManager(context, spansCount)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (BaseActivity.isTablet(context)) 4 else 2
            }
        }
        binding.rcvRecipeBooks.layoutManager = mLayoutManager
        binding.rcvRecipeBooks.layoutManager?.canScrollVertically()
        binding.rcvRecipeBooks.adapter = mAdapter
        initScrollListener()
        endlessRecyclerOnScrollListeners?.let { binding.rcvRecipeBooks.addOnScrollListener(it) }
        // The cast throws when the tapped item's tClass is not a Payload.
        mAdapter.setOnItemClickListener { _: View, position: Int ->
            val onRecipeBook = mAdapter.listItems[position].tClass as Payload
            openDialogDownload(onRecipeBook).show()
        }
    }

    /**
     * The listener starts the download whatever the value of pressed is. The url extra joins the
     * site base with ln, and the key is sent as a string.
     */
    private fun openDialogDownload(onRecipeBook: Payload): Dialog {
        return BaseAlertDialog.showDialogDownloadRecipe(requireActivity(), onRecipeBook.n,
                onRecipeBook.complete_image, onRecipeBook.d, object : DialogListener {
            override fun onElementListener(pressed: Boolean) {
                val i = Intent(context, DownloadService::class.java)
                i.putExtra("url", "https://www.recipes.example" + onRecipeBook.ln)
                i.putExtra("name", onRecipeBook.n)
                i.putExtra("keyProduct", "" + onRecipeBook.k)
                // context!! throws if the fragment is detached when the dialog button is pressed.
                context!!.startService(i)
            }
        }, false, onRecipeBook.m, fragmentManager, onRecipeBook.k)
    }
}
