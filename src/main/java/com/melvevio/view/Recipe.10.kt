package com.melvevio.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.melvevio.Utils.CollectionUtilsTools
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.core.safe
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.framework.HtmlTools
import com.melvevio.framework.Tools
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import com.renvovel.databinding.CookbookTitleBinding

/**
 * Screen showing one recipe. It is the click listener for both save buttons and the listener for
 * the add-to-planner dialog.
 */
class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {

    // Binding objects to draw recipes.
    internal lateinit var binding: ActivityRecipeBinding
    /**
     * These bindings are lateinit. setupActionsRecipe reads them all, so it must run only after
     * they are assigned, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingRecipe: CookbookMainContentBinding
    private lateinit var bindingHeaderRecipe: CookbookTitleBinding
    internal lateinit var bindingRecipeContent: CookbookMainDataBinding

    // Whether dark mode is active; selects the night html template.
    private var darkModeActive: Boolean = false

    // Recipe shown in the screen.
    internal lateinit var dataRecipe: Recipes

    // Key of the recipe showed in the screen.
    private var keyRecipe: String = ""

    // Footer used to show that something is loading.
    private lateinit var footer: View

    // Dialog with the options to add the current recipe to the planner.
    private lateinit var dialogPlanner: Dialog

    //region setup

    /**
     * Defines actions for user taps in the screen, including the share options.
     * */
    private fun setupActionsRecipe() {
        // Author of the recipe.
        bindingHeaderRecipe.avatarImage.setOnClickListener {
            // Without client data, tapping the avatar does nothing.
            dataRecipe.clientdata?.let {
                val bundle = Bundle()
                bundle.putBoolean("self", false)
                // String interpolation writes a null ckey as the text "null".
                bundle.putString("key", "${it.ckey}")

                // The bundle keys "self" and "key" are what the opened screen reads; renaming them
                // here breaks that screen.
                FragmentWrapper.open(this, "com.melvevio.view.ActivityHomeKt", bundle)
            }
        }

        // Toolbar with options for recipe screen. These buttons show/hide other options.
        bindingRecipe.templatePager.menuPager.collapsedichearts.setOnClickListener {
            // Hide title.
            bindingRecipe.templatePager.menuPager.uno.setViewGone()
            // Show other options.
            bindingRecipe.templatePager.menuPager.dos.setViewVisible()
            // Run animation to recipe header show more options.
            val animation: Animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
            bindingRecipe.templatePager.menuPager.dos.startAnimation(animation)
        }

        bindingRecipe.templatePager.menuPager.collapsedic.setOnClickListener {
            // Collapsing runs only while the expanded row is showing; otherwise the tap does
            // nothing.
            if (bindingRecipe.templatePager.menuPager.dos.visibility == View.VISIBLE) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_two)
                bindingRecipe.templatePager.menuPager.dos.startAnimation(animation)
                // The menu stays visible while the slide-up animation plays and is hidden only
                // after 402 ms; hiding it at once would cut the animation off. If the animation
                // length changes, this delay should change with it.
                Handler(Looper.getMainLooper()).postDelayed({
                    bindingRecipe.templatePager.menuPager.dos.setViewGone()
                }, 402)
                // The title comes back right away, so for up to 402 ms both rows are visible at
                // once.
                bindingRecipe.templatePager.menuPager.uno.setViewVisible()
            }
        }

        // Defines actions to collect and add the current recipe
        // in options: Favorites, Collections, Shopping List, Planner.
        // Add recipe to favorites.
        bindingRecipe.templatePager.menuPager.actionAddToFavorites.setOnClickListener {
            CollectionUtilsTools.addFavorites(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Add recipe to collections.
        bindingRecipe.templatePager.menuPager.actionAddToCollections.setOnClickListener {
            CollectionUtilsTools.addCollections(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Add recipe to shopping list.
        bindingRecipe.templatePager.menuPager.actionAddToSuperList.setOnClickListener {
            CollectionUtilsTools.addToShoppingList(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Handled by this activity's onClick.
        bindingRecipe.templatePager.menuPager.actionSaveRecipe.setOnClickListener(this)

        // Defines actions with recipe content.
        // Add recipe to favorites.
        bindingRecipeContent.actionsCookBook.addFavorits.setOnClickListener {
            // These content buttons run the same actions as the toolbar buttons and use the same
            // recipe key.
            CollectionUtilsTools.addFavorites(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Add recipe to collections.
        bindingRecipeContent.actionsCookBook.addCollections.setOnClickListener {
            CollectionUtilsTools.addCollections(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Add recipe to shopping list.
        bindingRecipeContent.actionsCookBook.addSuperList.setOnClickListener {
            CollectionUtilsTools.addToShoppingList(
                binding.root,
                this,
                this,
                actionTools,
                keyRecipe
            )
        }
        // Add recipe to planner.
        bindingRecipeContent.actionsCookBook.addPlanner.setOnClickListener {
            // Each tap builds a new dialog and replaces the stored reference. This activity is
            // passed as the listener that gets the planner choice.
            dialogPlanner =
                BaseAlertDialog.showAddRecipeToPlanner(this, this as ListenerAddPlannerRecipe)
            dialogPlanner.show()
        }
        // Handled by this activity's onClick.
        bindingRecipeContent.actionsCookBook.saveRecipe.setOnClickListener(this)

        // Share options.
        bindingRecipeContent.shareFacebookButton.setOnClickListener {
            it.safe(FacebookShareAction(this))
        }

        bindingRecipeContent.shareWhatssapButton.setOnClickListener {
            it.safe(WhatsappShareAction(this))
        }

        bindingRecipeContent.shareTwitterButton.setOnClickListener {
            it.safe(TwitterShareAction(this))
        }

        bindingRecipeContent.shareMoreButton.setOnClickListener {
            it.safe(MoreShareAction(this))
        }

        // Get a pdf with the current recipe.
        bindingRecipeContent.printpdf.setOnClickListener {
            it.safe(PrintPdfAction(this))
        }

        bindingRecipeContent.proingredients.setOnClickListener {
            it.safe(ProIngredientsAction(this))
        }
    }

    /**
     * Builds toolbar layout params with a right margin; the params are not applied anywhere.
     * */
    private fun initToolbarCompat() {
        val layoutParam = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.MATCH_PARENT
        )
        layoutParam.rightMargin =
            resources.getDimension(R.dimen.activity_normal_padding).toInt()
    }

    /**
     * Inflates the loading footer layout of the recipe screen.
     * */
    private fun setupFooter() {
        // get a layout inflater.
        val li = layoutInflater

        // inflate the template_footer_loading xml.
        footer = li.inflate(R.layout.template_footer_loading, binding.list, false)
    }

    /**
     * Loads the given html into the web view using the base html template.
     * Falls back to the text view when there is no web view or setup fails.
     * */
    private fun setContentWebView(data: String?, webView: WebView?, safeTextView: TextView?) {
        if (webView == null) {
            // With no web view, the text view fallback is the only output, because the let block
            // below is skipped.
            onFailedContentWebView(data, webView, safeTextView)
        }

        webView?.let {
            // Setup web view.
            HtmlTools.initWebInstructions(this, it)

            // Load html template and create the web view source with data appended to it.
            val webBaseViewViewer = Tools.loadTextFromAssetFile(
                this,
                if (darkModeActive) {
                    "public_html/baseartitle_night.html"
                } else {
                    "public_html/baseartitle.html"
                }
            )
            // The data passes through remplaceTextSimbols before it is loaded into the night or
            // day template.
            HtmlTools.Loadurl(HtmlTools.remplaceTextSimbols(data), it, webBaseViewViewer)
            // Listen to the web view's pre-draw pass.
            try {
                val viewTreeObserver = it.viewTreeObserver
                // The listener gets the same data and text view, so it can fall back to the text
                // view too.
                viewTreeObserver.addOnPreDrawListener(
                    PreDrawListener(
                        it,
                        this,
                        data,
                        safeTextView
                    )
                )
            } catch (e: java.lang.Exception) {
                // Any failure while registering the pre-draw listener switches to the text view.
                // The html has already been loaded into the web view, which this fallback then
                // hides.
                onFailedContentWebView(data, it, safeTextView)
            }
        }
    }


    /**
     * Shows the data in the text view instead of the web view.
     * */
    internal fun onFailedContentWebView(
        data: String?,
        webView: WebView?,
        textView: TextView?
    ) {
        // Null data leaves both views as they are, so neither is shown or hidden.
        if (data != null) { // if we have any data.
            webView?.setViewGone() // Hide the web view on the screen.

            textView?.let {
                it.setViewVisible() // Set visible the text view with the data.
                // Legacy mode puts two newlines between block elements, matching how older
                // Html.fromHtml rendered text.
                val html = HtmlCompat.fromHtml(
                    data,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                it.text = html // Add data in an html format.
            }
        }
    }
    //endregion
}
