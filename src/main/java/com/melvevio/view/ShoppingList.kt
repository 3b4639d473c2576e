/*
 * Runs the shopping list screen. It has a two-page pager with span-styled tabs, a field for adding
 * an ingredient, and actions that turn the current page's adapter contents into WhatsApp text,
 * clipboard text or a shared PDF. Every action goes through the fragment-scoped
 * ShoppingListViewModel, whose calls return LiveData of Resource; the fragment observes that data
 * on the view lifecycle and handles Loading, Success and Failure separately. A successful add or
 * delete writes to the shared RELOADCONTENT event. The PDF action snapshots the shared
 * IMAGESHOPPINGLIST before it leaves the UI thread. Pro status decides whether the pro action row
 * is shown, and also whether the toolbar gets a logo or a text title; the logo is removed again in
 * onDestroyView.
 */
package com.melvevio.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvevio.adapter.ShoppingListPageAdapter
import com.melvevio.base.BaseFragment
import com.melvevio.core.Resource
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.shopin_list.ShoppingBitmap
import com.melvevio.data.remote.shopinglist.ShoppingListDataSource
import com.melvevio.framework.ActionBarUtils
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.PdfHolder
import com.melvevio.framework.ShareUtils
import com.melvevio.framework.Tools
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.shoppinglist.ShoppingListRepositoryImpl
import com.melvevio.ui.SingleLiveEvent
import com.melvevio.ui.TypefaceSpan
import com.melvevio.viewmodels.ShoppingListModelFactory
import com.melvevio.viewmodels.ShoppingListViewModel
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentShoppingListBinding

import java.util.ArrayList

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen fragment whose setup is driven by BaseFragment's setup hook, called here from
 * onCreateView once the binding exists.
 */
class ShoppingList : BaseFragment() {

    /**
     * Assigned in onCreateView. Any access before that, including from setup, throws because the
     * property is lateinit.
     */
    lateinit var binding: FragmentShoppingListBinding
    /**
     * Stays 0, so every reload signal built from it has the same value.
     */
    private var reload = 0
    /**
     * Computed once in onCreate and used only for the pro action row. The options menu asks
     * clientPro again instead of reading this field.
     */
    private var isClientPro: Boolean = false

    /**
     * The view model is scoped to this fragment and shared with its recipe and aisle pages. The
     * factory lambda runs only when this fragment's store holds no ShoppingListViewModel.
     */
    val viewModel: ShoppingListViewModel by viewModels {
        // Builds the chain Retrofit service, then data source, then repository, then factory.
        // requireContext means the fragment must be attached when viewModel is first read.
        ShoppingListModelFactory(ShoppingListRepositoryImpl(ShoppingListDataSource(
            Gr_melvevio_V6.ClientRetrofit.instanceService("https://api.recipes.example/v6/"),
            requireContext()
        )))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the value is ready before onCreateView decides on the pro container.
        isClientPro = clientPro(requireContext())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShoppingListBinding.inflate(inflater, container, false)
        // The container is only ever made visible here. For non-pro clients it keeps whatever
        // visibility the layout gives it.
        if (isClientPro) {
            binding.proActionsContainer.setViewVisible()
        }
        // Runs after binding is assigned, because setup reads binding throughout.
        setup(binding.root, savedInstanceState)
        return binding.root
    }

    override fun setup(rootView: View, savedInstanceState: Bundle?) {

        binding.addIngredient.setOnClickListener {
            addNewIngredient()
        }
        // The pages are child fragments tied to this fragment's lifecycle, so they are created and
        // destroyed with it.
        binding.pager.adapter = ShoppingListPageAdapter(
            childFragmentManager,
            0,
            this.lifecycle
        )

        // Index 0 is upper-cased and index 1 lower-cased. The mediator below reads this array by
        // pager position, so the order must match the adapter's page order.
        val tabTitles = arrayOf(
            requireContext().getString(R.string.superlist_by_cookbook).uppercase(),
            requireContext().getString(R.string.superlist_by_corridor).lowercase()
        )
        // The mediator sets each tab's text when it attaches. For example, position 0 gets the
        // upper-cased first title at 18sp in muted_gray.
        TabLayoutMediator(binding.shopingListViewType, binding.pager) { tab, position ->
            val spannablettitle = SpannableString(tabTitles[position])
            // The span length is taken from the same title string, so the span always covers the
            // whole label.
            spannablettitle.setSpan(AbsoluteSizeSpan(18, true), 0, tabTitles[position].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannablettitle.setSpan(
                TypefaceSpan(
                    activity,
                    "sourcesansprobold",
                    R.color.muted_gray
                ), 0, tabTitles[position].length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tab.text = spannablettitle
        }.attach()

        binding.shopingListViewType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab changes no style. A newly selected tab keeps the 18sp style from the
            // mediator, or the 17sp style left by a previous unselect, until it is reselected.
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // set the label and style of the current tab to default
                val title = tab?.text.toString()
                // The title comes from text.toString(), which drops the old spans, so each restyle
                // starts from plain text and spans never pile up.
                val spannableString = SpannableString(title)
                spannableString.setSpan(
                    TypefaceSpan(activity, "sourcesansprobold", R.color.colorGray),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AbsoluteSizeSpan(17, true), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab?.text = spannableString
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // set the label and style of the current tab to Bold
                val title = tab?.text.toString()
                val spannableString = SpannableString(title)
                // Reselecting gives the label a 22sp size, larger than both the 18sp initial style
                // and the 17sp unselected style.
                spannableString.setSpan(
                    TypefaceSpan(activity, "sourcesansprobold", R.color.muted_gray),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // enlarge the text of the current tab
                spannableString.setSpan(AbsoluteSizeSpan(22, true), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab?.text = spannableString
            }
        })

        binding.shareToWhatssap.setOnClickListener {
            // Reads the current LiveData value for the visible page, 0 or 1. The non-null
            // assertion on the next line requires that the page has already published its adapter.
            val adapter = viewModel.getAdapterFromCurrentView(binding.pager.currentItem).value
            // Loading is ignored. On Success the text goes to ShareUtils.sendWhatssapp; on Failure
            // the error is only logged.
            viewModel.getTextToShareFromAdapter(adapter!!, binding.pager.currentItem).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> ShareUtils.sendWhatssapp(activity, result.data)
                    is Resource.Failure -> {
                        Log.e("TextToshare", result.exepcion.toString())
                    }
                }
            }
        }


        binding.copyToClipboard.setOnClickListener {
            val adapter = viewModel.getAdapterFromCurrentView(binding.pager.currentItem).value
            // Uses the same text source as the WhatsApp action, so both actions share the same
            // text for a page.
            viewModel.getTextToShareFromAdapter(adapter!!, binding.pager.currentItem).observe(viewLifecycleOwner){
                when(it){
                    is Resource.Loading->{}
                    is Resource.Success->{
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip label is fixed; only the text produced for the page becomes the
                        // clipboard content.
                        val clip = ClipData.newPlainText("!!", it.data)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(requireContext(),getString(R.string.clipList), Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Failure->{
                        Log.e("TextToshare", it.exepcion.toString())
                    }
                }
            }

        }

        binding.shareAsPdf.setOnClickListener {
            //generates pdf
            // Copies are taken on the UI thread, which refills the list and adds loaded images.
            val adapter = viewModel.getAdapterFromCurrentView(binding.pager.currentItem).value!!.toList()
            val images = IMAGESHOPPINGLIST.toList()
            val context = requireContext()
            // The click handler starts a coroutine tied to the view that generates the PDF off
            // the UI thread and then starts the share intent.
            viewLifecycleOwner.lifecycleScope.launch {
                val pdf = PdfHolder()
                val file: PdfRecipe? = withContext(Dispatchers.IO) {
                    pdf.pdfShoppingList(context, adapter, images)
                }
                // Any exception thrown while resolving or launching the share is caught and
                // logged.
                try {
                    var uri: Uri? = null
                    // From Android Q the PDF helper supplies a content Uri directly. Older
                    // versions get a File that must be wrapped in a FileProvider Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = file?.uri
                    } else {
                        val pdfFile = file?.file
                        if (pdfFile != null) {
                            // The authority is the package name plus ".provider", and it has to
                            // match a FileProvider declared for this app, or getUriForFile throws
                            // and the catch below logs it.
                            uri = FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().packageName + ".provider",
                                pdfFile
                            )
                        }
                    }
                    // If no Uri came back, nothing is shown to the user.
                    if (uri != null) {
                        val share = Intent(Intent.ACTION_SEND)
                        // The read grant lets the app chosen in the chooser open the PDF behind
                        // the content Uri.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        share.type = "application/pdf"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        // The share Intent is wrapped in a chooser, so the user picks the target
                        // app each time.
                        MelvevioUtils.startActivityAnimated(
                            requireActivity(),
                            Intent.createChooser(
                                share,
                                getString(R.string.share_intent)
                            )
                        )
                    }
                } catch (e: Exception) {
                    Log.e("SharePdf", e.toString())
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Pro clients get a "." title plus a logo view in the toolbar. Others get the string
        // title. Both inflate the same super_list menu.
        if (clientPro(context)){
            //titulo
            ActionBarUtils.setTitle(activity, (activity as MainActivity?)!!.supportActionBar, ".", 0, false)
            inflater.inflate(R.menu.super_list, menu)
            toolbar?.apply {
                // The id check stops a second logo being added when the menu is created again
                // while the first is still present.
                if (findViewById<View>(R.id.toolbar_logo) == null) {
                    val toolbarlogo = ImageView(activity).apply {
                        id = R.id.toolbar_logo
                        setImageResource(R.drawable.cic_title_logo)
                        // Toolbar.LayoutParams with LEFT gravity places the logo at the start of
                        // the toolbar, wrapped to its image size.
                        val params: Toolbar.LayoutParams = Toolbar.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.LEFT
                        }
                        layoutParams = params
                    }
                    addView(toolbarlogo)
                }
            }
        }else{
            //titulo
            ActionBarUtils.setTitle(activity, (activity as MainActivity?)!!.supportActionBar, getString(R.string.title_super_list), 0, false)
            inflater.inflate(R.menu.super_list, menu)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the delete item is handled here. The result of super is returned for every
            // item, including this one.
            R.id.item_delate_list -> deleteList()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Casts the activity to MainActivity and asserts it is non-null, so it may only be read while
     * the fragment is attached to a MainActivity.
     */
    val toolbar: Toolbar?
        get() = (activity as MainActivity?)!!.toolbar

    /**
     * Undoes the logo added in onCreateOptionsMenu by finding it through its toolbar_logo id.
     */
    fun removeLogo() {
        toolbar?.apply {
            val toolbarLogo = findViewById<View>(R.id.toolbar_logo)
            removeView(toolbarLogo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the logo here keeps it from staying in the shared activity toolbar after this
        // screen's view is gone.
        removeLogo()
    }

    private fun addNewIngredient() {
        // The progress dialog is created before the empty check but only shown once the add
        // reports Loading.
        val dialog =
            Tools.getActionProgressIndicator(context, null, activity?.getString(R.string.add_ingredient_message))
        // An empty field never reaches the view model; the user only gets a toast.
        if (binding.fieldNewIngredientName.text.isNotEmpty()) {
            val resource = viewModel.addIngredient(binding.fieldNewIngredientName.text.toString())

            // Each outcome dismisses or shows the same dialog, so Success and Failure both close
            // it.
            resource.observe(viewLifecycleOwner) { resource1 ->
                when(resource1){
                    is Resource.Loading->{
                        dialog.show()
                    }
                    is Resource.Success->{
                        // reload is never changed, so the value posted is always "1".
                        RELOADCONTENT.value = (reload + 1).toString()
                        dialog.dismiss()
                        // The field is emptied and its hint restored so it is ready for the next
                        // ingredient.
                        binding.fieldNewIngredientName.setText("")
                        binding.fieldNewIngredientName.hint = resources.getString(R.string.add_ingredient)
                        binding.fieldNewIngredientName.clearFocus()
                        // Hiding the keyboard uses the field's window token, after focus has been
                        // cleared from the field.
                        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.fieldNewIngredientName.windowToken, 0)
                        Toast.makeText(requireContext(), getString(R.string.add_ingredient_normal), Toast.LENGTH_SHORT)
                            .show()
                    }
                    is Resource.Failure->{
                        // On failure the field keeps its text, so the user can retry without
                        // typing it again.
                        dialog.dismiss()
                        Toast.makeText(requireContext(), resource1.exepcion.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            Toast.makeText(requireContext(), "no puedes dejar este campo vacio", Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteList() {
        // The list is removed as soon as the item is tapped; there is no confirmation step here.
        val resource = viewModel.deleteShoppingList()

        // Loading falls into the else branch, so no progress indicator is shown while deleting.
        resource.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    RELOADCONTENT.value = (reload + 1).toString()
                    Toast.makeText(requireContext(), it.data, Toast.LENGTH_LONG).show()
                }
                is Resource.Failure->{
                    Toast.makeText(requireContext(), it.exepcion.toString(), Toast.LENGTH_LONG).show()
                }
                else->{}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next ShoppingList builds a new ShoppingListViewModel through the factory.
        viewModelStore.clear()
    }

    companion object{
        /**
         * Shared across all ShoppingList instances and outlives any one view. The PDF action
         * copies it before generating the file.
         */
        var IMAGESHOPPINGLIST: MutableList<ShoppingBitmap> = ArrayList()
        /**
         * Single event shared by every instance. Add and delete both set it to the same string
         * after success.
         */
        val RELOADCONTENT = SingleLiveEvent<String>()

    }
}
