/*
 * Shows one blog category as a paged feed. The intent extras give the category key and title, and
 * the key picks a header image and accent colour from a fixed table. The view model's first-page
 * fetch then fills a RecyclerView. Once the list is at its bottom and the last response reported
 * more items, the scroll listener asks for the next page and appends it to the same adapter. The
 * page and hasMore fields are shared between the first fetch and every scroll fetch, and tapping
 * an item opens an Article screen built from that item's fields.
 */
package com.melvevio.view

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvevio.Aplication.AppConstants
import com.melvevio.adapter.AdapterFeedBlog
import com.melvevio.base.BaseActivity
import com.melvevio.core.Resource
import com.melvevio.data.Models.DataClassificationBlog
import com.melvevio.data.Models.PayloadBlog
import com.melvevio.data.remote.blog.BlogDataSource
import com.melvevio.framework.InternetConnection
import com.melvevio.interfaces.OnItemClicks
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.blog.BlogRepositoryImpl
import com.melvevio.viewmodels.MainBlogViewModel
import com.melvevio.viewmodels.MainBlogViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.ActivityClassificationBlogBinding
import java.util.Locale

class ClassificationBlog: BaseActivity(), OnItemClicks {

    lateinit var binding: ActivityClassificationBlogBinding
    /**
     * Category id from the "key" extra, 0 when absent. It is passed to both fetches and, converted
     * to a string, used as the key into decorationClassification.
     */
    private var key = 0
    /**
     * Maps category id strings to a header image file name and colour resource. It is filled in
     * onCreate before the header load and initFeed read it.
     */
    var decorationClassification: MutableMap<String, DataClassificationBlog> = HashMap()
    /**
     * One-based number of the most recently requested page. It is raised before each scroll fetch
     * and lowered again if that fetch fails.
     */
    private var page = 1
    private var title = ""
    /**
     * True only while the last successful response reported more pages. It is cleared before a
     * scroll fetch starts, so further scroll events at the bottom don't request the same page
     * again while that one is pending.
     */
    private var hasMore = false
    /**
     * Built lazily on first access, chaining the Retrofit service, data source and repository into
     * the factory.
     */
    private val viewModel by viewModels<MainBlogViewModel> {
        MainBlogViewModelFactory(BlogRepositoryImpl(BlogDataSource(Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes.example/v6/"), this)))
    }
    lateinit var adapterClassification : AdapterFeedBlog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassificationBlogBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The back arrow is set up only in portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOnBackToolBar()
        }

        // Header image and accent colour for each blog category id
        decorationClassification["11"] = DataClassificationBlog("header-nutricion.jpg", R.color.section_blog_nutrition)
        decorationClassification["54"] = DataClassificationBlog("header-tips-cocina.jpg", R.color.section_blog_cooking)
        decorationClassification["44"] = DataClassificationBlog("header-dieta.jpg", R.color.section_blog_diets)
        decorationClassification["1"] = DataClassificationBlog("header-comida-vegana.jpg", R.color.section_blog_vegan_food)
        decorationClassification["25"] = DataClassificationBlog("header-tips-consejos.jpg", R.color.section_blog_tips)
        decorationClassification["20"] = DataClassificationBlog("header-reposteria.jpg", R.color.section_blog_cupkake)
        decorationClassification["30"] = DataClassificationBlog("header-bebidas.jpg", R.color.section_blog_drinks)

        val extras = intent.extras

        if(extras !=null){
            // Without extras, key stays 0 and title stays empty.
            key = extras.getInt("key", 0)
            title = extras.getString("title", "")
        }

        binding.toolbar.title = title
        binding.titleSection.text = title.lowercase(Locale.getDefault())
        initViews()
        showProgress()
        Glide.with(this)
            .load("https://cdn.recipes.example/pages/blog/" + decorationClassification[key.toString()]!!.img).centerCrop()
            .into(binding.plecaImageBackground)

        // First page request. Loading shows the spinner, Success shows the content, builds the
        // feed and stores the more flag, and Failure logs and offers a retry that recreates the
        // activity, starting again from page 1.
        viewModel.fetchScreenClassification(key, page).observe(this, { resource ->
            when(resource){
                is Resource.Loading ->{ showProgress() }
                is Resource.Success ->{
                    showMainContainer()
                    initFeed(resource.data.payload)
                    hasMore = resource.data.more
                }
                is Resource.Failure ->{
                    Log.e("cualerror", resource.exepcion.toString())
                    showMessage(getString(R.string.surgio_un_error), true) { recreate() }
                }
            }
        })
    }

    private fun initFeed(payload: List<PayloadBlog>) {
        // The adapter gets the first page's list and the category colour. Later pages are appended
        // to its items list instead of replacing the adapter.
        adapterClassification = AdapterFeedBlog(this, payload as MutableList<PayloadBlog>, this, true, decorationClassification[key.toString()]!!.color)
        binding.feedArticlesClassification.adapter = adapterClassification
        binding.feedArticlesClassification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom edge. For
                // example, with page 1 loaded and more true, reaching the bottom clears hasMore,
                // sets page to 2 and fetches page 2.
                if(!recyclerView.canScrollVertically(1)){
                    if(hasMore){
                        hasMore = false
                        page++

                        viewModel.fetchScrollClassification(key, page).observe(this@ClassificationBlog, { resource->
                            when(resource){
                                is Resource.Loading ->{ }
                                is Resource.Success ->{
                                    adapterClassification.items.addAll(resource.data.payload)
                                    adapterClassification.notifyDataSetChanged()
                                    hasMore = resource.data.more
                                }
                                is Resource.Failure ->{
                                    Log.e("cualerror", resource.exepcion.toString())
                                    // Undo the increment and re-enable paging so the same page is
                                    // requested again on the next scroll to the bottom.
                                    page--
                                    hasMore = true
                                }
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onItemClick(view: View, position: Int?) { TODO("Not yet implemented") }

    override fun onLongItemClick(view: View, position: Int?) { TODO("Not yet implemented") }

    override fun onViewItem(view: View, position: Int?) { TODO("Not yet implemented") }

    /**
     * Each time the theme is requested, sets the app-wide night mode to match the current
     * configuration and applies a style over the base theme. In dark mode the pro check chooses
     * between two styles.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (AppConstants.darkModeIsActive(resources.configuration)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            if(clientPro(this)){
                theme.applyStyle(R.style.Pro_Dark, true)
            }else {
                theme.applyStyle(R.style.Dark_Theme, true)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            theme.applyStyle(R.style.Melvevio, true)
        }
        return theme
    }

    override fun onViewItem(view: View, position: Int?, adapter: Int) {
        // position indexes the adapter's items, which include appended pages. The "local" extra is
        // true when the device is offline.
        val data = adapterClassification.items[position!!]
        val i = Intent(this, Article::class.java)
            .putExtra("nombre", data.n)
            .putExtra("clave", data.k.toString())
            .putExtra("local", !InternetConnection.isOnline(this))
        i.putExtra("tipo", data.t)
        startActivity(i)
    }
}
