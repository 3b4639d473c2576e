/*
 * Builds the app's alert dialogs: a paged recipe picker with a search box, yes/no confirmations
 * for removing an ingredient or a recipe, and a three-button options menu for an ingredient. Each
 * function creates a new builder from the given context, and the button actions go to listeners
 * that the caller passes in. Only deletedIngredient returns its dialog without showing it, so its
 * caller must call show.
 */
package com.melvevio.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melvevio.adapter.DialogPageAdapter
import com.melvevio.data.remote.feed.RemoteFeedsDataSource
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.feeds.FeedsRepositoryImpl
import com.melvevio.viewmodels.feeds.FeedsViewModel
import com.melvevio.viewmodels.feeds.FeedsViewModelFactory
import com.renvovel.R
import com.renvovel.databinding.DialogPagerPlannerBinding

object AlertDialogs {

    fun showSelectRecipesToAdd(activity: Activity, lifecycle: Lifecycle, fragmentManager: FragmentManager) {
        val builder = AlertDialog.Builder(activity)
        val inflat = activity.layoutInflater
        val viewPager = DialogPagerPlannerBinding.bind(inflat.inflate(R.layout.dialog_pager_planner, null))
        builder.setView(viewPager.root)
        // The factory connects a remote data source to the repository. ViewModelProvider uses it
        // only when the activity's store holds no FeedsViewModel yet; otherwise the existing
        // instance is returned and this factory is ignored.
        val viewModel = FeedsViewModelFactory(
            FeedsRepositoryImpl(
                RemoteFeedsDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://feeds.recipes.example/v6/"),
                    activity.applicationContext
                )
            )
        )
        // activity must implement ViewModelStoreOwner, or this cast throws.
        val vm = ViewModelProvider(activity as ViewModelStoreOwner, viewModel)[FeedsViewModel::class.java]
        val pagerAdapter = DialogPageAdapter(fragmentManager, lifecycle, vm, viewPager.viewPagerPlanner)
        viewPager.searchBar.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The listener consumes only Enter key events and acts on key down; other keys pass through.
        viewPager.searchBar.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Enter moves the pager to its second page and assigns a CommunicationsPager with
                // code 2 and the typed text to pagerAdapter.data.
                viewPager.viewPagerPlanner.currentItem = 1
                pagerAdapter.data.value = DialogPageAdapter.CommunicationsPager(2, viewPager.searchBar.text.toString())
            }
            keyCode == KeyEvent.KEYCODE_ENTER
        }
        viewPager.viewPagerPlanner.adapter = pagerAdapter
        val size = builder.create()
        size.show()
    }


    fun deletedIngredient(activity: Activity, listener: DialogInterface.OnClickListener): Dialog {
        // This uses the AppCompat builder, unlike the other dialogs in this object.
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        builder.setMessage(activity.resources.getString(R.string.remove_ingredient))
        builder.setPositiveButton(activity.resources.getText(R.string.action_yes), listener)
        // The No listener is empty; an AlertDialog closes after any button press, so No only
        // dismisses it.
        builder.setNegativeButton(activity.resources.getText(R.string.action_no)) { dialog2: DialogInterface, id: Int ->

        }
        return builder.create()
    }

    fun deletedRecipe(activity: Context, recipeName: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
        // recipeName fills the placeholder in the remove_recipe_from_shoppinglist string.
        builder.setMessage(activity.resources.getString(R.string.remove_recipe_from_shoppinglist, recipeName))
        builder.setPositiveButton(activity.resources.getText(R.string.action_yes), listener)
        builder.setNegativeButton(activity.resources.getText(R.string.action_no)) { dialog2: DialogInterface, id: Int ->

        }

        builder.create().show()
    }

    fun showOptionsDialogs(context: Context, ingredientName: String, discard: DialogInterface.OnClickListener, delete: DialogInterface.OnClickListener) {
        // The positive button runs discard, the negative button runs delete, and the neutral
        // Cancel button only dismisses the dialog.
        val igradientDialog = AlertDialog.Builder(context)
            .setTitle(ingredientName)
            .setPositiveButton(context.getString(R.string.action_discart), discard)
            .setNegativeButton(context.getText(R.string.delateAllDownloadacept), delete)
            .setNeutralButton(context.getText(R.string.action_cancel)) { dialog: DialogInterface, id: Int ->

            }.create()
        igradientDialog.show()
    }
}
