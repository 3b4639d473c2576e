/*
 * Runs three recipe actions (adding to favorites, adding to the shopping list and adding to a
 * collection) by asking RecipeActionsViewModel for a LiveData and observing it with the caller's
 * LifecycleOwner. In the three add paths, Resource.Loading shows a progress dialog and Success
 * dismisses it, shows a Snackbar and sends an analytics event. On Failure they dismiss the dialog
 * and then show a toast, a login prompt, or nothing. addCollections first loads the user's
 * collections into a list dialog. Picking an entry leads to addToCollection, while its neutral
 * button leads to createCollectionAndInsert. Because LiveData.observe is used, these methods must
 * be called on the main thread.
 */
package com.melvevio.Utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.framework.GoogleAnalytics
import com.melvevio.framework.Tools
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModel
import com.renvovel.R
import com.renvovel.databinding.FragmentNewCollectionBinding

object CollectionUtilsTools {
    /**
     * The progress dialog is built here but only appears when the observer receives Loading. The
     * type argument defaults to "r" and is forwarded with key.
     */
    fun addFavorites(view: View, activity: Activity, owner: LifecycleOwner, viewModel: RecipeActionsViewModel, key:String, type:String = "r") {
        val progressDialog = Tools.getActionProgressIndicator(activity,null,activity.getString(R.string.message_adding_cookbook_to_favorites))
        val data = viewModel.addRecipeToFavorites(key,type)

        // Each call adds a fresh observer bound to owner, so it keeps reacting to later emissions
        // of this LiveData until the owner is destroyed.
        data.observe(owner
        ) { response ->
            when (response) {
                is Resource.Loading -> progressDialog.show()
                is Resource.Success -> {
                    progressDialog.dismiss()
                    KiwiLog.e(msg = "data To Fav is ${response.data}")
                    Snackbar.make(view,activity.getString(R.string.message_adding_cookbook_to_favorites_success), Snackbar.LENGTH_SHORT).show()
                    try {
                        // The catch keeps an exception from the analytics call from leaving the
                        // observer. The error text is stored as a Crashlytics custom key instead.
                        GoogleAnalytics.sendCustomEventToFirebase(activity, "tools", "favoritos", "agregar")
                    } catch (e: Exception){
                        FirebaseCrashlytics.getInstance().setCustomKey("NO_DEBUG_MODE_FAVORITES", e.toString())
                    }
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    // Only the exact message "client not connected" opens the login prompt. Any
                    // other message, or null, ends with the dialog dismissed and nothing else
                    // shown.
                    when (response.exepcion.message) {
                        "client not connected" -> {
                            Login.showNotLoggedPopUp(activity,activity.getString(R.string.need_login_to_add_Favorites), "addFavorite")
                        }
                    }
                }
            }
        }

    }

    fun addToShoppingList(view: View,activity: Activity, owner: LifecycleOwner, viewModel: RecipeActionsViewModel, key: String,type: String = "r") {
        val progressDialog = Tools.getActionProgressIndicator(activity,null,activity.getString(R.string.cookbook_added_cookbook_to_superlist_message))
        // Only key is sent for this action.
        val data = viewModel.addToShoppingList(key)
        data.observe(owner
        ) { response ->
            when (response) {
                is Resource.Loading -> progressDialog.show()
                is Resource.Success -> {
                    progressDialog.dismiss()
                    Snackbar.make(view,activity.getString(R.string.cookbook_added_cookbook_to_superlist), Snackbar.LENGTH_SHORT).show()
                    try {
                        GoogleAnalytics.sendCustomEventToFirebase(activity, "tools", "listasuper", "agregar")
                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().setCustomKey("NO_DEBUG_MODE_SHOPPING_LIST", e.toString())
                    }
                }
                is Resource.Failure ->{

                    progressDialog.dismiss()
                    // A null message is ignored and "client not connected" asks the user to log
                    // in. Every other message shows the generic shopping-list error toast.
                    when (response.exepcion.message) {
                        null -> Unit
                        "client not connected" -> {
                            // String.format puts the shopping-list action text into the
                            // need_to_login_to template, and "addToSuperList" is passed to the
                            // popup along with it.
                            Login.showNotLoggedPopUp(activity,String.format(activity.getString(R.string.need_to_login_to),activity.getString(R.string.add_to_shopping_list)), "addToSuperList")
                        }
                        else -> {
                            Tools.toast(activity,activity.getString(R.string.cookbook_added_cookbook_to_superlist_error))

                        }
                    }
                }
            }
        }
    }

    fun addCollections(view: View,activity: Activity, owner: LifecycleOwner, viewModel: RecipeActionsViewModel, key: String,type: String ="r"){

        val context = activity
        val progressDialog = Tools.getActionProgressIndicator(context,null,activity.getString(R.string.collection_selector_loading))
        // The builder is created once, outside the observer. If Success is emitted again, the same
        // builder is reconfigured and another dialog is shown.
        val builder = AlertDialog.Builder(context)
        viewModel.getCollectionsList().observe(owner){ response->
             when(response) {
                 is Resource.Loading -> { progressDialog.show() }
                 is Resource.Success -> {
                    progressDialog.dismiss()
                    // collectionNames and listCollections.payload are both indexed by the tapped
                    // position, so they must have the same order and length. For example, tapping
                    // the third name (which = 2) reads payload[2].clave.
                    val colections = response.data.collectionNames.toTypedArray()
                    builder.setItems(colections) { _, which ->
                        val clave = response.data.listCollections.payload[which].clave.toString()
                        val name = response.data.collectionNames[which]
                        addToCollection(view,activity, owner, viewModel,key, clave,name,type)
                    }
                    // This button opens the naming dialog, which creates a collection and inserts
                    // the recipe into it.
                    builder.setNeutralButton(activity.getString(R.string.collection_new_title)){ _: DialogInterface?, _: Int ->

                        createCollectionAndInsert(view,activity,owner,viewModel,key,type)
                    }
                    // A null listener means Close only dismisses the list.
                    builder.setNegativeButton(activity.getString(R.string.action_close),null)
                    builder.show()
                }
                 is Resource.Failure -> {
                     // A failed load is silent apart from closing the progress dialog.
                     progressDialog.dismiss()
                 }
            }
        }
    }

    private fun createCollectionAndInsert(rootView: View,activity: Activity, owner: LifecycleOwner, viewModel: RecipeActionsViewModel, key: String,type: String = "r"){
        val context = activity
        // The layout is inflated without a parent because the dialog becomes its container.
        val binding = FragmentNewCollectionBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_new_collection,null,false))
        val prompsDialog = AlertDialog.Builder(context)
        prompsDialog.setTitle(activity.getString(R.string.collection_new_title))
            .setMessage(activity.getString(R.string.collection_new_message))
            .setView(binding.root)
            .setPositiveButton(activity.getString(R.string.action_ok)) { _,_ ->
                if(binding.collectionName.text.isNullOrEmpty()) Tools.toast(activity,activity.getString(R.string.collection_new_error_title))
                else{
                    // The new name is sent in one request together with the recipe key and type.
                    val data = viewModel.createCollections(binding.collectionName.text.toString(),key,type)
                    data.observe(owner){response->
                        when(response){
                            is Resource.Loading->Unit
                            is Resource.Success ->{
                                // The status is lowercased before matching, so "OK" and "ok" both
                                // count as success. Any other status shows the server's message
                                // text as a toast.
                                when (response.data.status.lowercase()) {
                                    "ok" -> Snackbar.make(
                                        rootView,
                                        activity.getText(R.string.message_collection_created),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                    else -> Tools.toast(activity,response.data.message)
                                }
                            }
                            is Resource.Failure ->Tools.toast(activity,activity.getString(R.string.message_cookbook_added_to_collection_error))
                        }
                    }
                }
            }
            .setNegativeButton(activity.getString(R.string.action_cancel)){
                dialog,_-> dialog.dismiss()
            }.show()
    }

    private fun addToCollection(rootView: View,activity: Activity, owner: LifecycleOwner, viewModel: RecipeActionsViewModel, key: String, collection: String, collectionName: String, type: String = "r"){
        val context = activity
        // collectionName fills the placeholder in the progress message, so the user sees which
        // collection is being updated.
        val progressDialog = Tools.getActionProgressIndicator(context,null,activity.getString(R.string.message_adding_cookbook_to_collection,collectionName))

        // collection is the clave picked from the list in addCollections.
        val data = viewModel.addToCollectionSelected(key,collection)
        data.observe(owner) { response ->
            when(response){
                is Resource.Loading -> progressDialog.show()
                is Resource.Success -> {
                    progressDialog.dismiss()
                    Snackbar.make(
                        rootView,
                        activity.getText(R.string.message_cookbook_added_to_collection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // As in the other add paths, an analytics error is recorded as a Crashlytics
                    // key instead of being thrown from the observer.
                    try {
                        GoogleAnalytics.sendCustomEventToFirebase(activity, "tools", "coleccion", "agregar")
                    } catch (e: Exception){
                        FirebaseCrashlytics.getInstance().setCustomKey("NO_DEBUG_MODE_ADD_COLLECTION", e.toString())
                    }
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    // Every failure here shows the same toast, whatever its message.
                    Tools.toast(activity,activity.getString(R.string.message_cookbook_added_to_collection_error))
                }
            }
        }

    }

}
