/*
 * Activity that shows one recipe compilation as a header followed by its recipe list, fetched
 * through a view model. A key and an optional deep-link path are taken from the intent, stored in
 * keys and paths, and passed to the view model. The returned data fills a ConcatAdapter. A click
 * re-runs the stored request, and tapping a recipe opens the Recipe screen.
 */
package com.melvevio.view

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import com.melvevio.Aplication.AppConstants
import com.melvevio.adapter.concat.DetailCompilationAdapter
import com.melvevio.adapter.concat.TopDetailCompilation
import com.melvevio.base.BaseActivity
import com.melvevio.core.Resource
import com.melvevio.data.remote.compilation.CompilationDataSource
import com.melvevio.framework.MelvevioUtils
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.compilations.CompilationRepositoryImpl
import com.melvevio.viewmodels.CompilationModelFactory
import com.melvevio.viewmodels.CompilationViewModel
import com.renvovel.R
import com.renvovel.databinding.ActivityCompilationDetailBinding

class CompilationDetail : BaseActivity(), DetailCompilationAdapter.OnRecipeClickListener,  View.OnClickListener {
    private lateinit var binding: ActivityCompilationDetailBinding
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Key and path of the most recent request, kept so onClick can repeat it.
     */
    var keys: Int = 1
    var paths: String = ""

    /**
     * Applies the base style by night mode, then the pro style on top for pro clients in dark
     * mode, so the later style's attributes win.
     */
    override fun getTheme(): Resources.Theme {
        // Get new Theme
        val theme = super.getTheme()

        val configuration = this@CompilationDetail.resources.configuration

        // Check if dark mode is active
        if (AppConstants.darkModeIsActive(configuration))
            theme.applyStyle(R.style.Dark_Theme, true)
        else {
            theme.applyStyle(R.style.Melvevio, true)
            // This sets night mode for the whole app, not just this activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Change color in pro only dark mode
        if (clientPro(this)) {
            if (AppConstants.darkModeIsActive(configuration))
                theme.applyStyle(R.style.Pro_Dark, true)
        }

        return theme
    }

    /**
     * Created lazily on first use; the data source receives this activity along with the service.
     */
    private val viewModel: CompilationViewModel by viewModels { 
        CompilationModelFactory(
            CompilationRepositoryImpl(
                CompilationDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    this
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompilationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        concatAdapter = ConcatAdapter()
        // The observer registered here fills concatAdapter, so the adapter is created before this
        // call.
        onNewIntent(intent)
        setSupportActionBar(binding.toolbar)
        setOnBackToolBar()
        initViews()

        // Pro clients get a pro-colored toolbar and status bar with light-status-bar icons.
        if (clientPro(this)) {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.name_color_pro))
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.name_color_pro)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.action == Intent.ACTION_VIEW) {
            // Deep link: the path follows the host in the data string
            val data: String = intent.dataString.toString()
            // Element 1 is the text after the host marker; with no marker the list has one
            // element, so the path falls back to empty.
            val lsSplit = data.split("www.recipes.example")
            // The key defaults to 0 when the extra is absent.
            val key = intent.getIntExtra("key", 0)

            getDetail(key, lsSplit.getOrElse(1) { "" })
        } else {
            getDetail(intent.getIntExtra("key", 0), "")
        }
    }

    private fun getDetail(key:Int, path:String) {
        keys = key
        paths = path

        // Each call registers another observer tied to this activity's lifecycle.
        viewModel.fetchDetailCompilationRecipe(keys, paths).observe(this@CompilationDetail) { result ->
            when(result) {
                is Resource.Loading -> showProgress()
                is Resource.Success -> {
                    showMainContainer()
                    // Removing the old adapters keeps a repeated fetch from stacking a second
                    // header and list.
                    concatAdapter.adapters.forEach { concatAdapter.removeAdapter(it) }
                    // Adapters render in the order they are added, so the header sits above the
                    // recipes.
                    concatAdapter.addAdapter(TopDetailCompilation(result.data, this))
                    concatAdapter.addAdapter(DetailCompilationAdapter(result.data.recipes, this))
                    binding.compilationDetail.adapter = concatAdapter
                    Log.e("TAG", result.data.toString())
                }
                is Resource.Failure -> {
                    showMessage(resources.getString(R.string.message_no_result), true, this)
                }
            }
        }
    }

    /**
     * The key is sent as a string, with local and isPurchased both false.
     */
    override fun onRecipeClick(recipe: com.melvevio.data.Models.Recipe) {
        MelvevioUtils.startActivityAnimated(
            this,
            Intent(this@CompilationDetail, Recipe::class.java)
                .putExtra("nombre", recipe.name)
                .putExtra("clave", recipe.key.toString())
                .putExtra("local", false)
                .also { it.putExtra("isPurchased", false) }
        )
    }

    override fun onClick(v: View?) {
        // Retries with the last key and path, for example after the no-result message.
        getDetail(keys, paths)
    }
}
