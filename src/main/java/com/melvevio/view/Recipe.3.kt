package com.melvevio.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.Aplication.AppConstants
import com.melvevio.Utils.KiwiLog
import com.melvevio.adapter.CommentsAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.core.Resource
import com.melvevio.core.setViewVisible
import com.melvevio.core.showContent
import com.melvevio.core.showErrorListener
import com.melvevio.core.showLoading
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.framework.GoogleAnalytics
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import org.json.JSONArray

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {

    private var aProRecipe = false
    lateinit var binding: ActivityRecipeBinding
    private lateinit var bindingRecipe: CookbookMainContentBinding
    private var clientIsPro = false
    private var darkModeActive = false
    lateinit var dataRecipe: Recipes
    private var flagPlanner = false
    private lateinit var footer: View
    private var purchaseRecipe = false
    private var keyRecipe = ""
    private var pathToReload = ""
    private var sentToVideo: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    // MARK: - Lifecycle 💉
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A missing extra becomes an empty key rather than null.
            keyRecipe = it.getStringExtra("clave") ?: ""
            purchaseRecipe = it.getBooleanExtra("isPurchased", false)
            val action = it.action
            val data = it.dataString
            // Only whether the extra is present matters; its value is ignored.
            flagPlanner = it.hasExtra("from_planner")

            // Opened from a link: the recipe path is taken from the URL, without its query
            if (it.action.equals(action) && data != null) {
                // Keeps the slash after the last "m/": "…m/receta/pollo?x=1" becomes
                // "/receta/pollo?x=1". Without any "m/", the index is -1 + 1 = 0 and the whole
                // string is kept.
                var recipePath = data.substring(data.lastIndexOf("m/") + 1)
                if (recipePath.contains("?")) {
                    // Cuts at the last "?", so "/receta/pollo?x=1" becomes "/receta/pollo".
                    recipePath = recipePath.substring(0, recipePath.lastIndexOf("?"))
                }
                pathToReload = recipePath
                Log.e("path_recipe", "$recipePath \n $recipePath")
                loadRecipeFromPath(recipePath)
            } else {
                loadRecipeFromKey()
            }
        }
    }

    // Called when the activity is first created. This is where you should do all of your normal static
    // set up: create views, bind data to lists, and so on.
    // This method is passed a Bundle object containing the activity's previous state, if that state
    // was captured. Always followed by onStart().
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clientIsPro = clientPro(applicationContext)
        setupInitialViews()

        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        KiwiLog.e("resolver", "resolver $android_id")
        // The launch intent goes through the same parsing as later intents, so a link or key
        // arriving in either path loads the same way.
        onNewIntent(intent)
    }

    // Called after onRestoreInstanceState(Bundle), onRestart(), or onPause(), for your activity to
    // start interacting with the user. At this point, the activity is at the top of the activity
    // stack, with user input going to it. Always followed by onPause().
    override fun onResume() {
        super.onResume()
        // Conversion Tracking
        AdWordsConversionReporter.registerReferrer(
            applicationContext,
            intent.data
        )
    }

    // MARK: - Methods 📚
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Obtain the new configuration
        val config = resources.configuration
        darkModeActive = AppConstants.darkModeIsActive(config)
        if (darkModeActive) {
            // Sets the night mode for the whole app on every theme request, not just for this
            // screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // clientPro is called here instead of reading clientIsPro, because that field is only
            // assigned after setContentView, and the theme can be requested before then.
            if (clientPro(this)) {
                theme.applyStyle(R.style.Pro_Dark, true)
            } else {
                theme.applyStyle(R.style.Dark_Theme, true)
            }
        } else {
            theme.applyStyle(R.style.Melvevio, true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        return theme
    }

    private fun loadRecipeFromPath(recipePath: String) {
        recipeViewModel.getRecipeFromLink(recipePath).observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> binding.animator.showLoading()
                is Resource.Success -> {
                    binding.animator.showContent()
                    dataRecipe = resource.data
                    // Replaces the key with the one from the loaded recipe, so analytics and later
                    // reloads use the real key even when it came from a link.
                    keyRecipe = dataRecipe.key.toString()
                    initRecipeWhitData()
                }
                is Resource.Failure -> {
                    binding.animator.showErrorListener(
                        this,
                        "path$recipePath"
                    )
                }
            }
        }
    }

    private fun loadRecipeFromKey() {
        recipeViewModel.getRecipeFromKey(keyRecipe).observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> binding.animator.showLoading()
                is Resource.Success -> {
                    binding.animator.showContent()
                    dataRecipe = resource.data
                    keyRecipe = resource.data.key.toString()
                    initRecipeWhitData()
                }
                is Resource.Failure -> {
                    binding.animator.showErrorListener(
                        this,
                        "key$keyRecipe"
                    )
                }
            }
        }
    }

    private fun setupInitialViews() {
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.list.selector = StateListDrawable()
        binding.list.isHeaderDividersEnabled = false
        binding.list.setClipToPadding(false)
        binding.list.dividerHeight = 0

        setupFooter()
    }

    private fun initRecipeWhitData() {
        GoogleAnalytics
            .sendCustomEventToFirebase(applicationContext, "see_recipe", "ver", keyRecipe)
        KiwiLog.e(msg = "id receta $keyRecipe")

        try {
            // Removes the header left by an earlier load, so a second intent does not stack two
            // recipe headers.
            if (::bindingRecipe.isInitialized) {
                binding.list.removeHeaderView(bindingRecipe.root)
            }
        } catch (e: Exception) {
            // The error is stored as a custom key on the next crash report instead of stopping the
            // load.
            FirebaseCrashlytics.getInstance().setCustomKey("Recipe line 295", e.toString())
        }

        // Only status 10 marks the recipe as a pro recipe.
        aProRecipe = dataRecipe.status == 10
        setupRecipeView()
    }

    private fun setupRecipeView() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.cookbook_main_content, binding.list, false)
        bindingRecipe = CookbookMainContentBinding.bind(view)

        // Header and footer are added before setAdapter. Adding the footer and removing it
        // straight away leaves no footer attached.
        binding.list.addHeaderView(view, null, false)
        binding.list.addFooterView(footer, null, false)
        binding.list.removeFooterView(footer)
        binding.list.setDivider(ColorDrawable(ContextCompat.getColor(this, R.color.gray)))
        binding.list.setDividerHeight(1)

        // The list starts with no comments; the recipe itself is shown through the header view.
        val adapter = CommentsAdapter(this, JSONArray())
        binding.list.setAdapter(adapter)

        try {
            LocalBroadcastManager
                .getInstance(applicationContext)
                .registerReceiver(sentToVideo, IntentFilter("sendlist-video"))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Recipe 321", e.toString())
        }

        initToolbar()
        setupHeaderRecipe()
        handleDataToPager()
        setupContentRecipe()
        setupActionsRecipe()
        setVisibilityLocalData()
        setupAds()
    }

    private fun initToolbar() {
        val bar = binding.actionsContainer
        bar.setViewVisible()

        toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setOnBackToolBar()
        initToolbarCompat()

        if (clientPro(this)) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.name_color_pro
                )
            )
            // This assignment replaces every other system UI flag, leaving only the light status
            // bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.name_color_pro)
        }
    }
}
