/*
 * A RecyclerView adapter that shows a mixed list of recipe rows and ad banners, choosing each
 * row's layout from the item's type string. Recipe rows fill in the title, author, thumbnail,
 * rating and video badge from a Payload, open the recipe screen on tap, and wire up a per-row
 * pop-up menu for sharing, the shopping list, collections, favorites and offline saving. The init
 * block builds the data source, repository and factory chain and gets a RecipeActionsViewModel
 * scoped to the activity. The activity must therefore be a ViewModelStoreOwner, and for the menu
 * actions a LifecycleOwner, or the casts throw.
 */
package com.melvevio.adapter.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevio.DataBase.AppDataBase
import com.melvevio.Utils.CollectionUtilsTools
import com.melvevio.Utils.ImagesUtils
import com.melvevio.Utils.KiwiLog
import com.melvevio.base.BaseActivity
import com.melvevio.core.BaseViewHolder
import com.melvevio.core.ItemClass
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewInVisible
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.home.top.Payload
import com.melvevio.data.remote.recipe_actions.RecipeActionsDataSource
import com.melvevio.framework.DowloadRecipe
import com.melvevio.framework.MelvevioUtils
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.recipe_actions.RecipeActionsRepository
import com.melvevio.repository.recipe_actions.RecipeActionsRepositoryImpl
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModel
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModelFactory
import com.renvovel.Constants
import com.renvovel.R
import com.renvovel.databinding.BannerAddsBinding
import com.renvovel.databinding.TextLineItemBinding

class GlobalAdapter (val items: MutableList<ItemClass>,
                     val activity: Activity): RecyclerView.Adapter<BaseViewHolder<*>>() {



    /**
     * Shared across all rows. Each Recipe bind overwrites it, and the save action reads its
     * current value.
     */
    private var image =""

    /**
     * Shared by showMenu and dismissMenu. Each call reloads both animations, so these fields only
     * hold the last ones started.
     */
    var animation: Animation? = null
    var animationBackground: Animation? = null

    var recipeActionsViewModelFactory: RecipeActionsViewModelFactory
    var recipeActionsViewModel: RecipeActionsViewModel

    /**
     * Only a type of exactly "ad" maps to view type 1. Any other value maps to 0 and is bound as a
     * recipe.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == "ad") 1 else 0
    }

    /**
     * View type 1 inflates the banner layout into an Ad holder, and any other type gets a Recipe
     * holder. Passing false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(viewType){
            1 -> {
                val binding = BannerAddsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.banner_adds, parent, false))
                Ad(binding, parent.context)
            }
            else -> {
                val binding = TextLineItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.text_line_item, parent, false))
                Recipe(binding, parent.context)
            }
    }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

    KiwiLog.e("","primero $holder")

        when (holder){
            is Recipe -> {
                // Throws ClassCastException if a non-ad item does not hold a Payload.
                val item = items[position].item as Payload
                holder.bin(item)
            }
            is Ad ->{
                // Ad.bin ignores this string, so the item's content has no effect on ad rows.
                holder.bin(items[position].item.toString())
            }
        }
    }

    inner class Recipe(val binding: TextLineItemBinding, val context: Context): BaseViewHolder<Payload>(binding.root) {
        override fun bin(item: Payload) {
            binding.title.text = item.n


            // The empty branch clears the subtitle so a recycled holder does not keep the previous
            // row's author.
            if(item.cn.isNotEmpty())
                binding.subtitle.text = context.getText(R.string.authorRecipe).toString()+" "+item.cn
            else
                binding.subtitle.text = ""


            // Builds the thumbnail URL from the classification prefix, item.i and the recipe key,
            // and stores it in the shared image field.
            image = ImagesUtils.getImageURL(ImagesUtils.getClassificationThumbPrefix(activity) + item.i, "recetaimagen",
                item.k.toString(), false)

            Glide.with(context)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)


            var hasVideo = false
            if (item.v.isNotEmpty())
                hasVideo = true


            // vr is a string parsed on each bind, so non-numeric text throws
            // NumberFormatException. For example, "4.5" shows the bar at 4.5 with the label "4.5",
            // while "0" hides the bar and clears the label.
            if(item.vr.toDouble().toFloat() > 0.0f){
                setViewVisible(binding.rating)
                binding.rating.rating = item.vr.toDouble().toFloat()
                binding.numberStars.text = item.vr
            } else {
                setViewGone(binding.rating)
                binding.numberStars.text = ""
            }

            if(hasVideo){
                setViewVisible(binding.hasVideo)
            } else {
                setViewGone(binding.hasVideo)
            }

            // Opens the recipe screen as an online, unpurchased recipe, identified by name and
            // key.
            binding.root.setOnClickListener {
                MelvevioUtils.startActivityAnimated(activity, Intent(activity, com.melvevio.view.Recipe::class.java)
                    .putExtra("nombre",item.n)//esto es el nombre de la receta
                    .putExtra("clave",item.k.toString())//esto es el ID que tiene la receta
                    .putExtra("local",false)
                     .putExtra("isPurchased", false))

            }

            // Listeners are reattached on every bind, so a recycled row's menu acts on the item it
            // currently shows.
            menu(binding,item)

        }

    }

    /**
     * collapsedicheart opens the menu and collapsedic closes it. Each action button calls its
     * handler with the recipe key and the type "r".
     */
    private fun menu(menu: TextLineItemBinding, itemRecipe: Payload){

        menu.menuRecipe.collapsedicheart.setOnClickListener {
            this.showMenu(menu)
        }

        menu.menuRecipe.collapsedic.setOnClickListener {
            this.dismissMenu(menu)
        }


        menu.menuRecipe.shareContent.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // The shared text is the fixed site base followed by the recipe's pa path.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://www.recipes.example"+itemRecipe.pa)
            activity.startActivity(sharingIntent)
        }



        menu.menuRecipe.actionAddToSuperList.setOnClickListener {
            CollectionUtilsTools.addToShoppingList(
                menu.root, activity, activity as LifecycleOwner,
                recipeActionsViewModel, itemRecipe.k.toString(),"r")
            // After an action, the menu closes with the slide animation shortened or stretched to
            // the given milliseconds.
            dismissMenu(menu, 650)


        }

        menu.menuRecipe.actionAddToCollections.setOnClickListener {
            CollectionUtilsTools.addCollections(menu.root, activity, activity as LifecycleOwner,
                recipeActionsViewModel, itemRecipe.k.toString(),"r")
            dismissMenu(menu, 645)
        }

        menu.menuRecipe.actionAddToFavorites.setOnClickListener {
            CollectionUtilsTools.addFavorites(menu.root, activity, activity as LifecycleOwner,
                recipeActionsViewModel, itemRecipe.k.toString(),"r")
            dismissMenu(menu, 645)
        }

        menu.menuRecipe.actionSaveRecipe.setOnClickListener {
            // Only pro clients can save. Everyone else is sent to the subscription screen.
            if(BaseActivity.clientPro(activity)){

                // A new database instance is built on each tap, and main-thread queries are
                // allowed on it.
                val db = Room.databaseBuilder(
                    activity.applicationContext,
                    AppDataBase::class.java, Constants.BD_NAME
                ).allowMainThreadQueries().build()

                // Passes the key, the video flag, name, author, rating and the shared image field
                // to the downloader.
                DowloadRecipe(activity, activity.applicationContext)
                    .AsyncDowloadRecipe(
                        db,
                        itemRecipe.k.toString(),
                        itemRecipe.v.isNotEmpty(),
                        itemRecipe.n,
                        itemRecipe.cn,
                        itemRecipe.vr.toDouble(),
                        image
                    )
            }else{
                BaseActivity.showSubscription(activity)
            }




        }

        //share
        menu.menuRecipe.sharererIcon.setOnClickListener {
            // A failure here, such as no app handling ACTION_SEND, is only logged.
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://www.recipes.example"+itemRecipe.pa)
                activity.startActivity(sharingIntent)


            }catch (e: Exception){
                KiwiLog.e("share", "share icon $e")

            }
        }
    }

    /**
     * With duration 0, the animation resource's own length is used. A positive value overrides it,
     * for example 645 ms after adding to favorites. dos and backgroundmenu are hidden as soon as
     * their animations start.
     */
    private fun dismissMenu(menu: TextLineItemBinding, duration:Long = 0){
        setViewVisible(menu.menuRecipe.uno)
        animationBackground = AnimationUtils.loadAnimation(activity.applicationContext,R.anim.fadeoutbackground)
        animation = AnimationUtils.loadAnimation(activity.applicationContext,R.anim.slide_up_two)

        menu.menuRecipe.backgroundmenu.startAnimation(animationBackground)
        if (duration > 0){
            animation?.duration = duration
        }
        menu.menuRecipe.dos.startAnimation(animation)

        setViewGone(menu.menuRecipe.dos)
        setViewInVisible(menu.menuRecipe.backgroundmenu)

    }



    /**
     * The reverse of dismissMenu. The views are made visible before the animations start so the
     * fade-in and slide-down can be seen.
     */
    private fun showMenu(menu: TextLineItemBinding){
        setViewGone(menu.menuRecipe.uno)
        setViewVisible(menu.menuRecipe.dos)
        setViewVisible(menu.menuRecipe.backgroundmenu)
        animationBackground = AnimationUtils.loadAnimation(activity.applicationContext,R.anim.fadeinbackground)
        animation = AnimationUtils.loadAnimation(activity.applicationContext,R.anim.slide_down)

        menu.menuRecipe.backgroundmenu.startAnimation(animationBackground)
        menu.menuRecipe.dos.startAnimation(animation)

    }

    /**
     * Ad rows need no item data. Each bind asks a new BaseActivity instance to load ads into the
     * row root, using the adapter's activity.
     */
    inner class Ad(val binding: BannerAddsBinding, val context: Context): BaseViewHolder<String>(binding.root) {
        override fun bin(item: String) {
            BaseActivity().initAds(binding.root, activity)
        }

    }



    /**
     * Counts ad items and recipe items alike.
     */
    override fun getItemCount(): Int {

        return items.size
    }

    /**
     * Assigns the two view model properties, which are declared without initializers. Because
     * ViewModelProvider is keyed on the activity's store, an existing RecipeActionsViewModel is
     * reused and the factory only takes part on first creation.
     */
    init {
        // The Retrofit service is built for the fixed v6 base URL and passed, together with the
        // activity, to the data source.
        val service = Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/")
        val recipeActionsDataSource = RecipeActionsDataSource(service, activity)
        val recipeActionsRepository: RecipeActionsRepository = RecipeActionsRepositoryImpl(recipeActionsDataSource)
        recipeActionsViewModelFactory = RecipeActionsViewModelFactory(recipeActionsRepository)
        //bind viewModel to this activity
        recipeActionsViewModel = (activity as ViewModelStoreOwner).let { ViewModelProvider(it, recipeActionsViewModelFactory) }
            .get(RecipeActionsViewModel::class.java)
    }

}
