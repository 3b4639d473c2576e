/*
 * Shows the pro feed as a grid of recipe books, pro recipes and collections under a title header,
 * paging it with Retrofit callbacks. load fetches page 1, and init sorts each payload by its t
 * value: "producto" and "receta" go into listItemsBooks and everything else into
 * listItemsCollections. init then builds the adapter and grid and attaches an endless scroll
 * listener, which fetches further pages while hasMore is true. Taps are gated by clientPro. A
 * "producto" entry goes through a storage-permission check and a code request before
 * DownloadService starts, a "receta" entry opens Recipe, and any other entry opens a collection
 * detail. Values from locationUrl open a PDF viewer. onResume and onCreateOptionsMenu add a tinted
 * logo to the host toolbar, and onDestroyView removes it.
 */
package com.melvevio.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melvevio.Aplication.AppConstants
import com.melvevio.Enums.ViewsCollections
import com.melvevio.Utils.RetrofitClient
import com.melvevio.adapter.CollectionAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.base.BaseFragment
import com.melvevio.composite.EndlessRecyclerOnScrollListeners
import com.melvevio.composite.Login
import com.melvevio.core.setViewGone
import com.melvevio.core.tintColor
import com.melvevio.data.Models.CollectionProHeaders
import com.melvevio.data.Models.Feedpro
import com.melvevio.data.Models.Payload
import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.RecipeBookModel
import com.melvevio.data.Models.T
import com.melvevio.framework.ActionBarUtils
import com.melvevio.framework.DownloadService
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.PermissionsCheck
import com.melvevio.ui.SingleLiveEvent
import com.renvovel.ActivationSubscription
import com.renvovel.MainActivity
import com.renvovel.R
import com.renvovel.databinding.FragmentProRecipesBinding
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val PRO_RECIPES = "a_pro_recipes"

class ProRecipes : BaseFragment() {
    private var totalBooks = 0
    private var totalCollections = 0
    var endlessRecyclerOnScrollListeners: EndlessRecyclerOnScrollListeners? = null
    var host: Activity? = null
    private var type: String? = ""
    /**
     * Holds the tapped book so that onRequestPermissionsResult can start its download once the
     * permission is granted.
     */
    var itemFromdownload: Payload? = null
    private var layoutManager: GridLayoutManager? = null
    private lateinit var binding: FragmentProRecipesBinding
    var mAdapter: CollectionAdapter? = null
    val PRO_BOOKS = "probooks"
    val PRO_COLLECTIONS = "procollections"
    val MODE_PRO = "mode"
    val IS_PURCHASED = "isPurchased"
    var permissionsCheck: PermissionsCheck? = null
    val COLLECTION_DETAIL_CHANGES = 9028
    private var rootview: View? = null
    private var toolbar: Toolbar? = null
    /**
     * The feed page requested last; onLoadMore raises it before each request, and nothing lowers
     * it on failure.
     */
    private var Page = 1
    var listItems: MutableList<T> = ArrayList()
    /**
     * Books and pro recipes collect here and collections in the next list; init appends both
     * lists, in that order, after the header.
     */
    var listItemsBooks: MutableList<T> = ArrayList()
    var listItemsCollections: MutableList<T> = ArrayList()
    var changeInstanceFragment = SingleLiveEvent<Boolean>()
    private var positionHeader = 0

    /**
     * Only type is stored. It goes under "mode", which onCreate reads back through MODE_PRO.
     */
    fun newInstance(mode: String?, type: String?): ProRecipes {
        val fragment = ProRecipes()
        val bundle = Bundle()
        bundle.putString("mode", type)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            type = arguments.getString(MODE_PRO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProRecipesBinding.inflate(inflater, container, false)
        rootview = binding.root
        toolbar = getToolbar()
        // Created here so the click handler in init can check the storage permission.
        permissionsCheck = PermissionsCheck(this)
        // Opens the downloaded recipe book PDF
        locationUrl.observe(viewLifecycleOwner) { recipeBook: RecipeBookModel ->
            val (bookFile, _, uri) = recipeBook
            // From Q onward the model's uri is used directly. Below Q a content URI is built from
            // the file through the "com.renvovel.provider" authority, and bookFile!! throws if the
            // file is missing.
            val _uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri
            } else {
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.renvovel.provider",
                    bookFile!!
                )
            }
            val intent1 = Intent(Intent.ACTION_VIEW)
            intent1.setDataAndType(_uri, "application/pdf")
            // NO_HISTORY keeps the viewer off the back stack, and GRANT_READ_URI_PERMISSION lets
            // it read the content URI.
            intent1.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                startActivity(intent1)
            } catch (e: ActivityNotFoundException) {
                // When no app can handle the PDF, a dialog shows the downloaded-book message.
                BaseAlertDialog.showDownloadRecipeBook(
                    activity,
                    resources.getString(R.string.pdfRecipebookdownloaded)
                ).show()
            }
        }
        host = activity
        // setup runs after toolbar and permissionsCheck are set, because its load path reaches
        // code that uses them.
        setup(rootview, savedInstanceState)
        return rootview
    }

    private fun initToolbar() {
        toolbar!!.title = (if (type == PRO_BOOKS
            ) getString(R.string.title_cookboks_pro) else getString(R.string.title_recipes_pro)).uppercase(
            Locale.ROOT
        )
        toolbar!!.setTitleTextAppearance(context, R.style.ToolbarTitleText)
    }

    override fun setup(rootView: View?, savedInstanceState: Bundle?) {
        val isClient = BaseActivity.clientPro(context)
        // Pro clients have no use for the activation-code button, so it is hidden for them.
        if (isClient) binding.buttonwhitCode.setViewGone()
        // Loads only while first is true; a successful response calls setFirst.
        if (first) load(true, true, true)
        binding.buttonwhitCode.setOnClickListener { startActivity(Intent(context, ActivationSubscription::class.java)) }
    }

    /**
     * Always requests page 1 with fixed filters. onFailure does nothing, so the grid stays empty
     * after a failed request.
     */
    override fun load(usesCache: Boolean, showProgress: Boolean, withInternetComprobation: Boolean) {
        super.load(usesCache, showProgress, withInternetComprobation)
        val service = RetrofitClient.sharedInstance("https://api.recipes.example/v6/")
        val v6 = service.services_v6
        v6.getFeetPro(
            1,
            "prorecipes",
            1,
            1,
            "android",
            "es",
            1
        ).enqueue(object : Callback<Feedpro?> {
            override fun onResponse(call: Call<Feedpro?>, response: Response<Feedpro?>) {
                if (response.isSuccessful) {
                    setFirst()
                    val feet = response.body()
                    // feet!! throws if a successful response has no body.
                    hasMore = feet!!.more
                    init(feet.payload, false)
                }
            }

            override fun onFailure(call: Call<Feedpro?>, t: Throwable) {

            }
        })
    }

    private fun init(
        response: List<Payload>,
        fromOptional: Boolean
    ) {
        // Only listItems is cleared; the header is then added as the first row.
        if (listItems.size > 0) listItems.clear()
        listItems.add(T(CollectionProHeaders(true, getString(R.string.title_recipes_pro))).isTitleSection())

        for (payload in response) {
            // equals on a null t returns false, so an entry without a type lands among the
            // collections.
            if (payload.t.equals("producto")) {
                listItemsBooks.add(T(payload).isCollectionRecipeBook())
            } else if (payload.t.equals("receta")) {
                listItemsBooks.add(T(payload).isRecipePro())
            } else {
                listItemsCollections.add(T(payload).isCollection())
            }
        }
        listItems.addAll(listItemsBooks)
        listItems.addAll(listItemsCollections)

        mAdapter = CollectionAdapter(listItems, context, activity)
        // Non-pro clients get the subscription screen for every tap, whatever the item is.
        mAdapter!!.setOnItemClickListener { v, position ->
            val item = mAdapter!!.listItems[position].tClass as Payload?
            if (!BaseActivity.clientPro(context)) {
                BaseActivity.showSubscription(activity)
            } else
                when {
                    item!!.t.equals("producto") -> {
                        itemFromdownload = item
                        // Returns true when the permission is already granted. Otherwise the
                        // download continues only from onRequestPermissionsResult with request
                        // code 100, using itemFromdownload.
                        if (permissionsCheck!!.isGrantendFromFragment(
                                host, 100,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            initDownloadPDF(item)
                        }
                    }
                    item.t.equals("receta") -> {
                        val intent = Intent(activity, Recipe::class.java)
                        intent.putExtra("nombre", item.n)
                        intent.putExtra("clave", item.k)
                        intent.putExtra("local", false)
                        intent.putExtra("isPurchased", false)
                        MelvevioUtils.startActivityAnimated(activity, intent)
                    }
                    else -> {
                        // Collection entries open the detail screen with IS_PURCHASED set to true.
                        val intent =
                            Clasification.getIntentWithResult(
                                activity, item.n, item.k, "10",
                                Clasification.ANOTHER_COLLECTION_DETAIL, item.k
                            )
                        intent.putExtra(IS_PURCHASED, true)
                        startActivity(intent)
                    }

                }
        }
        binding.rcv.setHasFixedSize(true)
        // Phones get 4 columns and tablets 12.
        layoutManager = if (BaseActivity.isTablet(activity)) GridLayoutManager(activity, 12) else GridLayoutManager(
            activity, 4
        )
        layoutManager!!.canScrollVertically()
        binding.rcv.layoutManager = layoutManager
        // Section titles take the full row
        layoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mAdapter!!.getItemViewType(position) == ViewsCollections.TITLE_SECTION.viewValue())
                    layoutManager!!.spanCount
                else
                    if (BaseActivity.isTablet(context)) 4 else 2
            }
        }
        binding.rcv.adapter = mAdapter
        initScrollListener()
        // The !! holds because initScrollListener, called just above, assigns the listener.
        binding.rcv.addOnScrollListener(endlessRecyclerOnScrollListeners!!)
    }

    private fun initScrollListener() {
        endlessRecyclerOnScrollListeners =
            object : EndlessRecyclerOnScrollListeners(layoutManager) {
                override fun onLoadMore(current_page: Int) {
                    // When the last response reported no more pages, nothing is sent and Page
                    // stays unchanged.
                    if (hasMore) {
                        val service = RetrofitClient.sharedInstance("https://api.recipes.example/v6/")
                        val v6 = service.services_v6
                        v6.getFeetPro(
                            1,
                            "prorecipes",
                            1,
                            1,
                            "android",
                            "es",
                            ++Page
                        ).enqueue(object : Callback<Feedpro?> {
                            override fun onResponse(call: Call<Feedpro?>, response: Response<Feedpro?>) {
                                if (response.isSuccessful) {
                                    val feet = response.body()
                                    hasMore = feet!!.more
                                    for (payload in feet.payload) {
                                        if (payload.t.equals("producto")) {
                                            mAdapter!!.listItems.add(T(payload).isCollectionRecipeBook())
                                        } else if (payload.t.equals("receta")) {
                                            mAdapter!!.listItems.add(T(payload).isRecipePro())
                                        } else {
                                            // The first collection on a later page, when page 1
                                            // had none, adds a subheader. That subheader also goes
                                            // into listItemsCollections, making it non-empty, so
                                            // the subheader is added only once.
                                            if (listItemsCollections.isEmpty()) {
                                                listItems.add(T(CollectionProHeaders(false, getString(R.string.subtitle_cookboocks_pro_downloading))).isTitleSection())
                                                listItemsCollections.add(T(CollectionProHeaders(false, getString(R.string.subtitle_cookboocks_pro_downloading))).isTitleSection())
                                            }
                                            mAdapter!!.listItems.add(T(payload).isCollection())
                                        }
                                    }
                                    // Every page triggers a full redraw instead of an insertion
                                    // range.
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            }

                            override fun onFailure(call: Call<Feedpro?>, t: Throwable) {
                                // The failure branch calls setFirst; the success branch here does
                                // not.
                                setFirst()
                            }
                        })
                    }
                }
            }
    }

    private fun initDownloadPDF(item: Payload?) {
        // The "downloading" dialog appears at once, before the code request is even sent.
        BaseAlertDialog.showDownloadRecipeBook(
            activity,
            resources.getString(R.string.downloadRecipeBook)
        ).show()
        val v6 = RetrofitClient.sharedInstance("https://api.recipes.example/v6/").services_v6
        // The answer may come after the fragment is detached, so the service starts from the app.
        val appContext = requireContext().applicationContext
        // The request body is a JSON object whose code is "ebook-" followed by the item's key,
        // sent with the login token. item!! throws when itemFromdownload is null.
        v6.getCId(
            "{\"code\":\"ebook-" + item!!.k + "\"}", "json", 1, 1, Login.getToken(
                context
            )
        ).enqueue(object : Callback<PaymentFree?> {
            override fun onResponse(call: Call<PaymentFree?>, response: Response<PaymentFree?>) {
                if (response.isSuccessful) {
                    val free = response.body()
                    val intent = Intent(appContext, DownloadService::class.java)
                    // The download URL joins the site base, the item's pa path and the cid from
                    // the response; free!! throws if the body is missing.
                    intent.putExtra("url", "https://www.recipes.example" + item.pa + "/descargar?cid=" + free!!.cid)
                    intent.putExtra("name", item.n)
                    intent.putExtra("keyProduct", "" + item.k)
                    appContext.startService(intent)
                }
            }

            override fun onFailure(call: Call<PaymentFree?>, t: Throwable) {
                //No implementamos accion on failure
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the request code given to isGrantendFromFragment, and only the first grant result
        // is checked.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the download for the book saved before the permission prompt.
                initDownloadPDF(itemFromdownload)
            } else {
                Toast.makeText(host, "No se aceptó permisos", Toast.LENGTH_SHORT).show()
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun ContentPro(){

    }

    /**
     * activity is cast to MainActivity, and the !! throws when the fragment is detached.
     */
    fun getToolbar(): Toolbar? {
        val mainActivity =
            activity as MainActivity?
        return mainActivity!!.toolbar
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the logo that initToolbarTheme added, so it does not stay on the shared toolbar.
        removeLogo()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Any exception here is swallowed, including one thrown by getToolbar when no
            // MainActivity is attached.
            initToolbarTheme(getToolbar())
        } catch (ignored: Exception) {

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val mainActivity = activity as MainActivity?
        ActionBarUtils.setTitle(activity, mainActivity!!.supportActionBar, ".", 0, false)
        initToolbarTheme(getToolbar())
    }

    private fun initToolbarTheme(toolbar: Toolbar?) {
        // A logo is added only when the toolbar has none, so calls from both onResume and
        // onCreateOptionsMenu leave a single logo.
        if (toolbar != null && toolbar.findViewById<View?>(R.id.toolbar_logo) == null) {
            val toolbarImageView = ImageView(activity)
            toolbarImageView.id = R.id.toolbar_logo
            val context = context
            if (context != null) {
                val configuration = context.resources.configuration
                // Dark mode gives a black bar and a green logo.
                if (AppConstants.darkModeIsActive(configuration)) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_black))
                    tintColor(toolbarImageView, R.color.greenColor, false)
                }
                // This check runs after the dark-mode one, so pro clients always end up with the
                // pro color and a white logo. They also get immersive-sticky mode and a status bar
                // in the same color.
                if (clientPro(context)){
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.name_color_pro))
                    tintColor(toolbarImageView, R.color.colorWhite, false)
                    requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    requireActivity().window.statusBarColor = ContextCompat.getColor(context, R.color.name_color_pro)

                }
            }
            toolbarImageView.setImageResource(R.drawable.cic_title_logo)
            val layoutParams = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Left gravity places the logo at the start of the toolbar, next to its navigation
            // area.
            layoutParams.gravity = Gravity.LEFT
            toolbarImageView.layoutParams = layoutParams
            toolbar.addView(toolbarImageView)
        }
    }

    fun removeLogo() {
        val toolbar = getToolbar()
        if (toolbar != null) {
            toolbar.removeView(toolbar.findViewById(R.id.toolbar_logo))
        }
    }
}
