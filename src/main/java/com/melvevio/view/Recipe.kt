/*
 * Shows one recipe: loads it by key or by link path through RecipeViewModel, then builds a list
 * header with the image pager, title, ingredients, steps, nutrients, tips and newsletter form,
 * while the list rows hold the comments. onCreate routes the launch intent through onNewIntent.
 * Each successful load sets dataRecipe and keyRecipe and rebuilds every section through
 * initRecipeWhitData, so the setup methods assume both are set. Login state, aProRecipe,
 * clientIsPro and purchaseRecipe decide which sections are locked. Photo uploads go from a chooser
 * to a preview screen to an upload, linked by the result launchers and the uri and path kept in
 * UploadViewModel.
 */
package com.melvevio.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvevio.Aplication.AppConstants
import com.melvevio.Aplication.EventName
import com.melvevio.DataBase.AppDataBase
import com.melvevio.Utils.CollectionUtilsTools
import com.melvevio.Utils.KiwiLog
import com.melvevio.Utils.PermissionUtilities
import com.melvevio.Utils.Selections
import com.melvevio.Utils.UtilsBase
import com.melvevio.adapter.CommentsAdapter
import com.melvevio.adapter.GenericBannerAdapter
import com.melvevio.animation.DepthPageTransformer
import com.melvevio.animation.ProgressBarAnimation
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.composite.CircleTransform
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.core.TimeUtils
import com.melvevio.core.getHardInt
import com.melvevio.core.safe
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.core.showContent
import com.melvevio.core.showErrorListener
import com.melvevio.core.showLoading
import com.melvevio.core.tintColor
import com.melvevio.data.Models.comments.CommentReadyToBeSend
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Nutrient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.recipe.ingredientsToJSONArray
import com.melvevio.data.Models.recipe.toJsonObject
import com.melvevio.data.remote.comments.RemoteCommentsDataSource
import com.melvevio.data.remote.newsletter.IdentityDataSource
import com.melvevio.data.remote.planner.RemoteMenuPlanner
import com.melvevio.data.remote.recipe.LocalRecipeDataSource
import com.melvevio.data.remote.recipe.RemoteRecipeDataSource
import com.melvevio.data.remote.recipe_actions.RecipeActionsDataSource
import com.melvevio.data.remote.upload_photo.UploadPhoto
import com.melvevio.framework.Api
import com.melvevio.framework.GoogleAnalytics
import com.melvevio.framework.HtmlTools
import com.melvevio.framework.MediaUtils
import com.melvevio.framework.MelveVioPermissionsUtils
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.Tools
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.repository.IM_Melvevio
import com.melvevio.repository.comments.CommentsRepositoryImpl
import com.melvevio.repository.identity.IdentityRepositoryImpl
import com.melvevio.repository.menu_planner.PlannerRepositoryImpl
import com.melvevio.repository.recipe.RecipeRepositoryImpl
import com.melvevio.repository.recipe_actions.RecipeActionsRepositoryImpl
import com.melvevio.repository.upload_photo.UploadPhotoRepositoryImpl
import com.melvevio.ui.TypefaceSpan
import com.melvevio.view.autentication.LoginKL
import com.melvevio.view.planner.MenuPlaner
import com.melvevio.viewmodels.comments.CommentsFactoryViewModel
import com.melvevio.viewmodels.comments.CommentsViewModel
import com.melvevio.viewmodels.identity.IdentityViewModel
import com.melvevio.viewmodels.identity.IdentityViewModelFactory
import com.melvevio.viewmodels.planner.PlannerFactoryViewModel
import com.melvevio.viewmodels.planner.PlannerViewModel
import com.melvevio.viewmodels.recipe.RecipeFactoryViewModel
import com.melvevio.viewmodels.recipe.RecipeViewModel
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModel
import com.melvevio.viewmodels.recipe_actions.RecipeActionsViewModelFactory
import com.melvevio.viewmodels.upload_photo.UploadViewModel
import com.melvevio.viewmodels.upload_photo.UploadViewModelFactory
import com.renvovel.ActivationSubscription
import com.renvovel.BuildConfig
import com.renvovel.Constants
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import com.renvovel.databinding.CookbookTitleBinding
import com.renvovel.databinding.NutrienteSingleItemBinding
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Same value as the request code literal that openImageIntent passes to openImageContentChooser.
 */
const val SELECT_PICTURE_REQUEST_CODE = 560
const val SUPER_LIST_REQUEST_CODE = 8961
/**
 * Values stored in methodToReload; the refresh click reloads by path only when it holds FROM_PATH.
 */
const val FROM_PATH = "path"
const val FROM_KEY = "key"

/**
 * Buttons wired with setOnClickListener(this) are dispatched by id in onClick, and the planner
 * dialog reports its choice through listener from ListenerAddPlannerRecipe.
 */
class Recipe :
        BaseActivity(),
        View.OnClickListener,
        ListenerAddPlannerRecipe {
    companion object {
        /**
         * The recipe key travels under "clave", which onNewIntent reads to load the recipe when
         * the intent carries no data string.
         */
        fun open(context: Activity, nombre: String, clave: String, local: Boolean) {
            MelvevioUtils.startActivityAnimated(context, Intent(context, Recipe::class.java)
                    .putExtra("nombre", nombre)
                    .putExtra("clave", clave)
                    .putExtra("local", local))
        }
    }

    /**
     * True only when the loaded recipe's status is 10; set in initRecipeWhitData and read by the
     * section builders to apply the locked layout and pro colors.
     */
    private var aProRecipe = false
    lateinit var binding: ActivityRecipeBinding
    /**
     * binding is set in onCreate, but bindingRecipe, bindingHeaderRecipe and bindingRecipeContent
     * are rebuilt on every successful load, so nothing may read them before the first load
     * completes.
     */
    private lateinit var bindingHeaderRecipe: CookbookTitleBinding
    private lateinit var bindingRecipe: CookbookMainContentBinding
    lateinit var bindingRecipeContent: CookbookMainDataBinding
    private var cameraPermission = false
    /**
     * Read once in onCreate; a pro client sees pro recipes in full, gets no ads and can use the
     * planner button shown by the planner flag.
     */
    private var clientIsPro = false
    private var darkModeActive = false
    lateinit var dataRecipe: Recipes
    private lateinit var dialogPlanner: Dialog
    /**
     * Set when the intent has "from_planner"; it shows the planner shortcut in the tools bar and
     * makes a successful planner insert close this screen.
     */
    private var flagPlanner = false
    private var footer: View? = null
    lateinit var imageBitmap: Bitmap
    /**
     * readComments appends to this adapter's items, so setupListComments replaces it with an empty
     * one before the first page.
     */
    private var mCommentsAdapter: CommentsAdapter? = null
    /**
     * Set once both storage permissions are found granted, then passed to the image chooser.
     */
    private var mediaPermission = false
    /**
     * From the "isPurchased" extra; together with a login it unlocks a pro recipe even for a
     * client who is not pro.
     */
    private var purchaseRecipe = false
    /**
     * Set when the recipe has a video, which then takes the first pager page and shifts every
     * image page by one.
     */
    private var whitVideo = false
    /**
     * Key used by every remote call here; first taken from the intent, then replaced by the loaded
     * recipe's own key.
     */
    private var keyRecipe = ""
    /**
     * Page to select after the pager is built; -1 leaves the pager on its first page.
     */
    private var indexPagerIndicator = -1
    /**
     * Last ingredient list rendered by addRecipeIngredientsInformation.
     */
    var localIngredient: List<Ingredient> = ArrayList()
    private var methodToReload = "key"
    /**
     * Link path of the last path load, reused by the refresh click.
     */
    private var pathToReload = ""
    /**
     * The factory runs only when the activity's view-model store has no RecipeViewModel yet, so
     * the database and services are built once per store. With fallbackToDestructiveMigration,
     * Room drops and recreates the tables on a schema version change that has no migration, which
     * erases saved recipes; allowMainThreadQueries lets the DAO run on the main thread.
     */
    val recipeViewModel: RecipeViewModel by viewModels {
        RecipeFactoryViewModel(
            RecipeRepositoryImpl(
                RemoteRecipeDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    this
                ),
                LocalRecipeDataSource(
                    Room.databaseBuilder(
                        applicationContext,
                        AppDataBase::class.java, Constants.BD_NAME
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                        .RecipeDao(),
                    this
                )
            )
        )
    }
    private val commentsViewModel: CommentsViewModel by viewModels {
        CommentsFactoryViewModel(
            CommentsRepositoryImpl(
                RemoteCommentsDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    this
                )
            )
        )
    }
    /**
     * Passed to every favorites, collections and shopping list helper wired in setupActionsRecipe.
     */
    private val actionTools: RecipeActionsViewModel by viewModels {
        RecipeActionsViewModelFactory(
            RecipeActionsRepositoryImpl(
                RecipeActionsDataSource(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    this
                )
            )
        )
    }
    private val newsletterViewModel: IdentityViewModel by viewModels {
        IdentityViewModelFactory(
            IdentityRepositoryImpl(
                IdentityDataSource(
                    IM_Melvevio.ClientRetrofit.instanceService("https://identity.recipes.example/"),
                    this
                )
            )
        )
    }
    /**
     * Holds the camera output uri, the root path and the original uri across the chooser, preview
     * and upload callbacks, and keeps them across configuration changes while those screens are
     * open.
     */
    val uploadViewModel: UploadViewModel by viewModels {
        UploadViewModelFactory(
            UploadPhotoRepositoryImpl(
                UploadPhoto(this)
            )
        )
    }
    private val plannerViewModel: PlannerViewModel by viewModels {
        PlannerFactoryViewModel(
            PlannerRepositoryImpl(
                RemoteMenuPlanner(
                    Gr_melvevio_V6.ClientRetrofit.instanceService("https://gr.recipes.example/v6/"),
                    this
                )
            )
        )
    }
    /**
     * Receives "sendlist-video" broadcasts once setupRecipeView registers it. On a "govideo" extra
     * it copies the current step check states into an array and opens the video player with them,
     * but only when the recipe has a video.
     */
    private var sentToVideo: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("govideo")) {
                    val size = recipeViewModel.selectedStepsElements.value?.size
                    val selectedSteps: Array<String?>? = size?.let { arrayOfNulls(it) }
                    // If selectedStepsElements has no value, selectedSteps is null and selectedSteps?.size!! throws. The
                    // catch then leaves the "list" extra null instead of failing the broadcast.
                    try {
                        (0 until selectedSteps?.size!!).forEachIndexed { i, _ ->
                            selectedSteps!![i] = recipeViewModel.selectedStepsElements.value?.get(i)
                        }
                    } catch (e: Exception) {
                    }

                    dataRecipe.video?.let {
                        val videoid = it.videoid
                        val videoIntent = Intent(this@Recipe, PlayerVideo::class.java)
                        videoIntent.putExtra("videoID", videoid)
                        videoIntent.putExtra("mkey", keyRecipe)
                        videoIntent.putExtra("fromRecipe", true)
                        videoIntent.putExtra("list", selectedSteps)
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                        videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        MelvevioUtils.startActivityAnimated(this@Recipe, videoIntent)
                    }
                }
            }
        }
    }
    /**
     * Gallery picker: a chosen uri is stored as the original uri and sent to the preview screen,
     * whose result comes back in intentResultPreviewImage; a cancelled pick returns null and
     * nothing happens.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            uploadViewModel.setOriginalUri(uri)
            val intent = Intent(this@Recipe, UploadImagePreview::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("isCamera", false)
            intent.putExtra("rootFile", uri)
            intentResultPreviewImage.launch(intent)
        }
    }
    private lateinit var openImageIntentResult: ActivityResultLauncher<Intent>
    lateinit var intentResultPreviewImage: ActivityResultLauncher<Intent>

    /**
     * The launchers are registered in init, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    init {
        openImageIntentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                try {
                    // A chooser result with no data intent is taken as a camera shot written to
                    // the output uri.
                    val isFromCamera = result.data == null
                    // Filled by the uri observer or by the gallery branch, and read later by the
                    // root-path observer.
                    val uriImage = Ref.ObjectRef<Uri>()
                    KiwiLog.e(msg = "from camera $isFromCamera")
                    if (isFromCamera) {
                        // This observer is registered before the root-path one, so LiveData
                        // delivers the uri first and the holder is filled before bitmapFlow reads
                        // it.
                        uploadViewModel.getOutFileUri().observe(this) {
                            ImageUriHandler(uriImage)(it)
                        }
                    } else {
                        // A gallery result with no uri throws here, and the empty catch drops the
                        // whole result.
                        uriImage.element = result.data?.data!!
                    }
                    // Camera shots go to the preview via bitmapFlow; the gallery branch opens the
                    // GetContent picker instead, and its uri continues through resultLauncher.
                    uploadViewModel.getFileRootPath().observe(this) { file ->
                        if (isFromCamera)
                            bitmapFlow(file, uriImage.element!!).launchIn(lifecycleScope)
                        else
                            resultLauncher.launch("image/*")
                    }
                } catch (e: Exception) {
                }
            }
        }
        intentResultPreviewImage = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            // The preview screen reports whether the image came from the camera; a missing extra
            // counts as gallery.
            val isFromCamera = result.data?.extras?.getBoolean("isCamera", false) ?: false
            val file = Ref.ObjectRef<File>()
            val actionProgressIndicator: ProgressDialog
            // On Android 10 and later the file comes from copyUploadedFile, run with runBlocking
            // on the Default dispatcher, so the main thread waits for the copy. Older versions use
            // the "path" extra directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                runBlocking(Dispatchers.Default) { copyUploadedFile(result, file) }
            } else {
                file.element = File(
                    result.data?.extras?.getString("path")!!
                )
            }
            // The upload starts only when the preview returned a non-empty "path"; otherwise the
            // result is ignored.
            if (result.data?.extras?.getString("path")?.isNotEmpty() == true) {
                if (file.element != null) {
                    actionProgressIndicator =
                        Tools.getActionProgressIndicator(this, null, getString(R.string.cookbook_uploading_image))
                    uploadViewModel.uploadPhoto(file.element!!, isFromCamera, keyRecipe)
                        .observe(this) {
                            // PreviewUploadHandler receives every upload state. For gallery
                            // uploads the progress indicator is dismissed on the first state
                            // delivered. For camera uploads it is dismissed after the root path
                            // arrives and bitmapType has cleaned up the temp file.
                            PreviewUploadHandler(actionProgressIndicator, this, isFromCamera, file.element!!)(it)
                            if (!isFromCamera) {
                                actionProgressIndicator.dismiss()
                                return@observe
                            }
                            uploadViewModel.getFileRootPath().observe(this) {
                                bitmapType(it, file.element!!).launchIn(lifecycleScope)

                                actionProgressIndicator.dismiss()
                            }
                        }
                }
            }
        }
    }

    /**
     * Camera shot: opens the preview for the captured uri once the root path arrives.
     */
    private fun bitmapFlow(file: Resource<String>, uri: Uri) = flowOf(file).onEach {
        // ImagePreviewLauncher takes an ObjectRef, so the uri is wrapped in a new holder; true
        // marks the preview as a camera shot.
        ImagePreviewLauncher(this, Ref.ObjectRef<Uri>().apply { element = uri }, true)(it)
    }

    /**
     * Camera upload: once the root path is known, the uploaded temp file is removed; the capture
     * at the root path stays in the app directory.
     */
    private fun bitmapType(path: Resource<String>, file: File) = flowOf(path).onEach {
        // Loading and Failure states do nothing; when the root path equals the uploaded file's own
        // path, the file is kept.
        if (it is Resource.Success && it.data != file.path) file.delete()
    }

    // MARK: - Lifecycle 💉
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // A missing "clave" leaves an empty key; on success the loaded recipe's key replaces
            // it.
            keyRecipe = it.getStringExtra("clave") ?: ""
            purchaseRecipe = it.getBooleanExtra("isPurchased", false)
            val action = it.action
            val data = it.dataString
            // Only the presence of "from_planner" matters, not its value.
            flagPlanner = it.hasExtra("from_planner")

            // Opened from a link: the recipe path is taken from the URL, without its query
            if (it.action.equals(action) && data != null) {
                // lastIndexOf finds the last "m/", and adding 1 keeps its slash. A data string
                // ending in "...m/recetas/pollo?ref=1" gives "/recetas/pollo?ref=1", which the
                // query cut below turns into "/recetas/pollo". With no "m/", lastIndexOf returns
                // -1 and the whole string is kept.
                var recipePath = data.substring(data.lastIndexOf("m/") + 1)
                if (recipePath.contains("?")) {
                    recipePath = recipePath.substring(0, recipePath.lastIndexOf("?"))
                }
                pathToReload = recipePath
                methodToReload = FROM_PATH
                Log.e("path_recipe", "$recipePath \n $recipePath")
                loadRecipeFromPath(recipePath)
            } else {
                methodToReload = FROM_KEY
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
        // Cached before setupInitialViews and onNewIntent, since the section builders reached from
        // the load read it.
        clientIsPro = clientPro(applicationContext)
        setupInitialViews()

        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        KiwiLog.e("resolver", "resolver $android_id")
        // The launch intent goes through onNewIntent, so the first start and later intents share
        // the same loading path.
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

    override fun onDestroy() {
        // Pairs with the registration in setupRecipeView; LocalBroadcastManager ignores a receiver
        // that was never registered, as happens when no load succeeded.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(sentToVideo)
        super.onDestroy()
    }

    // MARK: - Methods 📚
    override fun getTheme(): Resources.Theme {
        // The framework calls this whenever it needs the theme, so the style and night mode are
        // applied on each call. It also sets darkModeActive, which setContentWebView and the
        // thumbnails read. clientPro is queried directly because clientIsPro is assigned only
        // after super.onCreate.
        val theme = super.getTheme()
        // Obtain the new configuration
        val config = resources.configuration
        darkModeActive = AppConstants.darkModeIsActive(config)
        // Dark mode picks the pro or the regular dark style; light mode uses one style for every
        // client.
        if (darkModeActive) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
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

    /**
     * Each state switches the animator view. On success the recipe replaces dataRecipe, its key
     * replaces keyRecipe and every section is rebuilt. A failure shows the error view tagged
     * "path" plus the path, and the refresh click in onClick repeats this load.
     */
    private fun loadRecipeFromPath(recipePath: String) {
        recipeViewModel.getRecipeFromLink(recipePath).observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> binding.animator.showLoading()
                is Resource.Success -> {
                    binding.animator.showContent()
                    dataRecipe = resource.data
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

    /**
     * Same flow as loadRecipeFromPath, but keyed by keyRecipe and with an error tag of "key" plus
     * the key.
     */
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
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // An empty StateListDrawable as selector gives list rows no press highlight.
        binding.list.selector = StateListDrawable()
        binding.list.setHeaderDividersEnabled(false)
        binding.list.setClipToPadding(false)
        binding.list.dividerHeight = 0

        setupFooter()
    }

    /**
     * Runs after every successful load: it logs the view, drops the previous header and derives
     * aProRecipe before the sections are rebuilt.
     */
    private fun initRecipeWhitData() {
        GoogleAnalytics
            .sendCustomEventToFirebase(applicationContext, "see_recipe", "ver", keyRecipe)
        KiwiLog.e(msg = "id receta $keyRecipe")

        try {
            // On a reload the previous header is removed so the new one is not stacked above it;
            // on the first load bindingRecipe is not yet initialized.
            if (::bindingRecipe.isInitialized) {
                binding.list.removeHeaderView(bindingRecipe.root)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Recipe line 295", e.toString())
        }

        aProRecipe = dataRecipe.status == 10
        setupRecipeView()
    }

    private fun setupRecipeView() {
        val inflater = layoutInflater
        // The header is inflated against the list without attaching; addHeaderView attaches it.
        // Every section builder after this reads bindingRecipe.
        val view = inflater.inflate(R.layout.cookbook_main_content, binding.list, false)
        bindingRecipe = CookbookMainContentBinding.bind(view)

        binding.list.addHeaderView(view, null, false)
        binding.list.addFooterView(footer, null, false)
        binding.list.removeFooterView(footer)
        binding.list.setDivider(ColorDrawable(ContextCompat.getColor(this, R.color.gray)))
        binding.list.setDividerHeight(1)

        // Placeholder adapter; setupListComments replaces it when the content is unlocked.
        val adapter = CommentsAdapter(this, JSONArray())
        binding.list.setAdapter(adapter)

        // Unregistering first keeps a reload from registering the receiver twice.
        try {
            LocalBroadcastManager
                .getInstance(applicationContext)
                .unregisterReceiver(sentToVideo)
            LocalBroadcastManager
                .getInstance(applicationContext)
                .registerReceiver(sentToVideo, IntentFilter("sendlist-video"))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("Recipe 321", e.toString())
        }

        // Order matters here. handleDataToPager sets whitVideo, which the thumbnails read.
        // setupHeaderRecipe creates bindingHeaderRecipe. setupContentRecipe creates
        // bindingRecipeContent, which setupActionsRecipe, setVisibilityLocalData and setupAds then
        // use.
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

        // Pro clients get the pro color on the toolbar and status bar;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status bar icons and replaces any other flags
        // set on the decor view.
        if (clientPro(this)) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.name_color_pro
                )
            )
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.name_color_pro)
        }
    }

    private fun setupHeaderRecipe() {
        // The static title in the content layout is hidden, and the cookbook_title layout built
        // here is inserted at index 0 of the header below.
        setViewGone(bindingRecipe.ContentTitle.root)
        bindingHeaderRecipe = CookbookTitleBinding.bind(
            layoutInflater.inflate(
                R.layout.cookbook_title, bindingRecipe.root, false
            )
        )

        if (aProRecipe) {
            setViewGone(bindingHeaderRecipe.titlePro)
            setViewGone(bindingHeaderRecipe.contentinweb)

            bindingHeaderRecipe.titlePro.text = dataRecipe.htmltitle

            bindingHeaderRecipe.descriptionPro.text = dataRecipe.description
        } else {
            // Regular recipes hide the pro header and show the author's name and avatar, with the
            // description in a web view that falls back to onFailedText.
            setViewGone(bindingHeaderRecipe.aProRecipeHeader)

            bindingHeaderRecipe.titleRecipe.text = dataRecipe.htmltitle
            bindingHeaderRecipe.nameAvatar.text = dataRecipe.clientdata?.firstname
            Glide.with(applicationContext)
                .load(dataRecipe.clientdata?.avatar)
                .error(R.drawable.ic_user_placeholder)
                .circleCrop()
                .into(bindingHeaderRecipe.avatarImage)
            val description = dataRecipe.description
            val descriptionRecipe: WebView = bindingHeaderRecipe.descriptionRecipe
            setContentWebView(description, descriptionRecipe, bindingHeaderRecipe.onFailedText)
        }

        val pagerRecipe: ViewPager = bindingRecipe.templatePager.pager


        // Index 0 puts the title above the pager and the content already in the header.
        bindingRecipe.root.addView(bindingHeaderRecipe.root, 0)
    }

    private fun handleDataToPager() {

        //If the cookbook recipe is a pro recipe and the user is not logged in
        // or has no access to it, the pager gets blocked
        if (aProRecipe) {
            // The pager is blocked when the user is not logged in, or is logged in without pro and
            // without a purchase, which is the exact complement of the unlock rule in
            // setupContentRecipe. The empty click listener makes the block view consume taps, and
            // the button's text decides in onClick whether login or subscription opens.
            if (!Login.isLogged(this) || (!clientIsPro && !purchaseRecipe)) {

                setViewVisible(bindingRecipe.templatePager.blockPagerPro)
                bindingRecipe.templatePager.blockPagerPro.setOnClickListener {  }
                bindingRecipe.templatePager.buttonScript.text = if (!Login.isLogged(this))
                    getText(R.string.script_button_not_logged) else getText(R.string.subcribe_here)
                bindingRecipe.templatePager.buttonScript.setOnClickListener(this)
            }
        }

        //setup pager adapter
        bindingRecipe.templatePager.pager.offscreenPageLimit = 6
        // Pages are JSON items for GenericBannerAdapter, in this order: an optional video page,
        // one page per image, then a chooser page. A video with three images gives five pages:
        // video at 0, images at 1 to 3, chooser at 4.
        val myImageList = JSONArray()
        val size = dataRecipe.images.size
        val video = dataRecipe.video
        if (video != null) {
            val item = JSONObject()
                .put("title", "")
                .put("subtitle", "")



            val prefix = PagerSingleITem.getBannerCookBookPrefix(this)
            val image = Api.getImageURL(prefix + dataRecipe.image, "recetaimagen", keyRecipe, false)

            item

                .put("image", image)
                .put("single", true)
                .put("video", true)
                .put("data", video.toJsonObject().toString())
                .put("keyRecipe", keyRecipe)

            myImageList.put(item)

            whitVideo = true
        }
        // Loads a 200x150 copy of the main image into imageBitmap asynchronously; imageBitmap is
        // lateinit, so any read before Glide delivers throws UninitializedPropertyAccessException.
        try {
            Glide.with(applicationContext)
                .asBitmap()
                .load(
                    Api.getImageURL(
                        PagerSingleITem.getBannerCookBookPrefix(this)
                                + dataRecipe.image, "recetaimagen", keyRecipe, false
                    )
                )
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            imageBitmap = (
                                Bitmap.createScaledBitmap(resource, 200, 150, false)
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )

        } catch (ignored: Exception) {
        }
        // With no images the pager and indicator are hidden even when a video page was built, and
        // the placeholder opens the gallery picker through onClick.
        if (size > 0) {
            setViewGone(bindingRecipe.noPhotoPlace)
            setViewVisible(bindingRecipe.templatePager.pager)
            setViewVisible(bindingRecipe.templatePager.indicator)
            for (image in dataRecipe.images) {
                val imageUrl = Api.getImageURL(
                    PagerSingleITem.getBannerCookBookPrefix(this)
                            + image.image, "recetaimagen", keyRecipe, false
                )
                val item = JSONObject()
                    .put("title", "")
                    .put("subtitle", "")


                item

                    .put("image", imageUrl)
                    .put("single", true)
                    .put("video", false)

                myImageList.put(item)
            }

            val item = JSONObject()
                .put("title", "")
                .put("subtitle", "")


            item

                .put("image", "")
                .put("single", true)
                .put("chooser", true)

            myImageList.put(item)

        } else {
            setViewVisible(bindingRecipe.noPhotoPlace)
            setViewVisible(bindingRecipe.templatePager.menuPager.root)
            Glide.with(this).load(R.drawable.ic_prepare_photo).into(bindingRecipe.noPhotoPlace)
            bindingRecipe.noPhotoPlace.setOnClickListener(this)
            setViewGone(bindingRecipe.templatePager.pager)
            setViewGone(bindingRecipe.templatePager.indicator)
        }

        val extra: MutableMap<String, String> = HashMap()
        try {
            extra["toolbarTitle"] = dataRecipe.htmltitle
            extra["toolbarSubTitle"] = dataRecipe.description
            extra["cookBookClave"] = keyRecipe
        } catch (ignored: Exception) {
        }

        bindingRecipe.templatePager.pager.setPageTransformer(true, DepthPageTransformer())
        val bannerAdapter =
            GenericBannerAdapter(supportFragmentManager, myImageList, true, extra, false)
        bindingRecipe.templatePager.pager.adapter = bannerAdapter
        bindingRecipe.templatePager.indicator.setViewPager(bindingRecipe.templatePager.pager)
        if (indexPagerIndicator != -1) {
            bindingRecipe.templatePager.pager.currentItem = indexPagerIndicator
        }
    }

    private fun setupContentRecipe() {
        // Binds the content block already inside the header; the sections below write into it.
        bindingRecipeContent = CookbookMainDataBinding.bind(bindingRecipe.contentRecipe.root)

        setupPagerThumbnails()

        addRecipeRatingInformation()

        setupRecipeTools()

        setupChefDescription()

        // && binds tighter than ||, so the content unlocks for a recipe that is not pro, for a
        // logged-in pro client, or for a logged-in user who purchased it. A pro recipe opened by a
        // logged-in user who is not pro and has no purchase takes the else branch and loses
        // ingredients, steps, nutrients, tips, newsletter, actions and comments.
        if (aProRecipe && Login.isLogged(this) && clientIsPro
            || !aProRecipe
            || (purchaseRecipe && Login.isLogged(this))
        ) {
            addIngredients()
            addSteps()
            addNutritionalInformation()
            addTips()
            addNewsletter()
            addComments()
        } else {
            bindingRecipeContent.containerIngredientsParent.setViewGone()
            bindingRecipeContent.proingredients.setViewGone()
            bindingRecipeContent.cookedContainerParent.setViewGone()
            bindingRecipeContent.nutrientsContainerParent.setViewGone()
            bindingRecipeContent.invitedProContainerParent.setViewGone()
            bindingRecipeContent.containerTips.root.setViewGone()
            bindingRecipeContent.containerNewsletter.root.setViewGone()
            bindingRecipeContent.cookBookActions.setViewGone()
            bindingRecipeContent.commentsActionsContainer.setViewGone()
        }
    }

    private fun setupPagerThumbnails() {
        // One thumbnail per recipe image; tapping it moves the pager to the page stored in its
        // tag.
        for ((i, image) in dataRecipe.images.withIndex()) {
            val url = Api.getImageURL(
                PagerSingleITem.getBannerCookBookPrefix(this) + image.image,
                "recetaimagen",
                keyRecipe,
                false
            )

            val inflater = LayoutInflater.from(this)
            val layoutPaginaSecurity = inflater.inflate(
                R.layout.template_upload_cookbook_image_loader,
                bindingRecipeContent.photos,
                false
            )

            val imgFoto = layoutPaginaSecurity.findViewById<ImageView>(com.facebook.R.id.image)!!
            Glide.with(this)
                .load(url)
                .into(imgFoto)
            // With a video the first pager page is taken, so thumbnails shift by one
            imgFoto.tag = if (whitVideo) (i + 1).toString() else i.toString()
            bindingRecipeContent.photos.addView(layoutPaginaSecurity)
            bindingRecipeContent.icCameraThumbnails?.tintColor(
                if (darkModeActive) R.color.color_black else R.color.colorWhite,
                true
            )
            imgFoto.setOnClickListener {
                bindingRecipe.templatePager.pager.currentItem = Integer.parseInt(imgFoto.tag.toString())
            }
            if (aProRecipe) {
                bindingRecipeContent.pickerButton.setBackgroundColor(Color.parseColor("#81a8a4"))
            }
            bindingRecipeContent.pickerButton.setOnClickListener(this)
        }
    }

    private fun addRecipeRatingInformation() {
        try {
            bindingRecipeContent.ingredientsContainer.removeAllViews()
        } catch (e: Exception) {
        }
        try {
            val cookBookCalificationValue = bindingRecipeContent.cookBookCalificationValue
            // The rating string is rounded to whole stars: "4.5" gives 5 and "4.4" gives 4. A
            // non-numeric rating throws, and the catch records it and skips the comment count.
            cookBookCalificationValue.rating =
                dataRecipe.rating.toDouble().roundToInt().toFloat()
            bindingRecipeContent.nomberStars.text = dataRecipe.rating
            val review = dataRecipe.review
            if (review != null) {
                // "0" and "1" use the singular label; "2" and above use the plural.
                val allComents = if (Integer.parseInt(review) > 1) {
                    review + " " + resources.getString(R.string.pluralComents)
                } else {
                    review + " " + resources.getString(R.string.singularComents)
                }
                bindingRecipeContent.allComents.text = allComents
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Recipe 534 information", e.toString())
        }
    }

    private fun setupRecipeTools(){
        if (aProRecipe) {
            bindingRecipeContent.actionsCookBook.root.setBackgroundColor(Color.parseColor("#81a8a4"))
            bindingRecipeContent.actionsCookBook.topDivider.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.bottomDivider.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.FavoritsCounter.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconFavorites.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textFavorites.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconCollections.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textCollections.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.iconShoppingList.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textShoppingList.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.imageDowload.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textOffline.setTextColor(Color.parseColor("#ffffff"))
            bindingRecipeContent.actionsCookBook.planner.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN)
            bindingRecipeContent.actionsCookBook.textPlanner.setTextColor(Color.parseColor("#ffffff"))
            // Same lock rule as the pager: the lock appears unless the user is logged in with pro
            // or a purchase, and its empty click listener makes it consume taps.
            if (!Login.isLogged(this) || !clientIsPro && !purchaseRecipe) {
                bindingRecipeContent.actionsCookBook.lockPro.setViewVisible()
                bindingRecipeContent.actionsCookBook.lockPro.setOnClickListener {

                }
            }
        }
        bindingRecipeContent.actionsCookBook.FavoritsCounter.text = dataRecipe.favorites.toString()
        // Shown only when opened with the planner flag; clients who are not pro get the
        // subscription screen instead of the planner dialog.
        if(flagPlanner){
            bindingRecipeContent.actionsCookBook.flagPlannerLayout.setViewVisible()
            bindingRecipeContent.actionsCookBook.flagPlannerLayout.setOnClickListener {
                if (clientIsPro) {
                    dialogPlanner =  BaseAlertDialog.showAddRecipeToPlanner(this,this)
                    dialogPlanner.show()
                }else{
                    BaseActivity.showSubscription(this)
                }
            }
        }
    }

    // Section if the recipe Pro
    private fun setupChefDescription(){
        // Only pro recipes show the chef block; its subscribe or login button appears when the
        // user is not logged in or not pro, and a purchase does not hide it.
        if(aProRecipe){
            bindingRecipeContent.layoutChefDescription.root.setViewVisible()
            Glide.with(applicationContext)
                    .load(dataRecipe.clientdata?.avatar)
                    .error(R.drawable.ic_user_placeholder)
                    .transform(CircleTransform(this))
                    .into(bindingRecipeContent.layoutChefDescription.chefImage)
            
            bindingRecipeContent.layoutChefDescription.nameChef.text = "${dataRecipe.clientdata?.firstname ?: ""} ${dataRecipe.clientdata?.lastname ?: ""}"
            bindingRecipeContent.layoutChefDescription.descriptionExperience.text = "${dataRecipe.clientdata?.experience ?: ""}"
            bindingRecipeContent.layoutChefDescription.descriptionSpeciality.text = "${dataRecipe.clientdata?.speciality ?: ""}"

            if(!Login.isLogged(this) || !clientIsPro){
                bindingRecipeContent.layoutChefDescription.buttonScript.setViewVisible()
                bindingRecipeContent.layoutChefDescription.buttonScript.text = getText(if(!Login.isLogged(this)) R.string.script_button_not_logged else R.string.subcribe_here)
                bindingRecipeContent.layoutChefDescription.buttonScript.setOnClickListener(this)
            }
            

        }
    }

    private fun addIngredients(){
        // Pro recipes restyle the section label as semibold, all caps and tinted; addSteps and
        // addNutritionalInformation do the same to their labels.
        if(aProRecipe){
            val txtSpannable = SpannableString(bindingRecipeContent.ingredientsSectionToggleButton.text)
            txtSpannable.setSpan(TypefaceSpan(this,"semibold",R.color.steelGrey), 0, txtSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindingRecipeContent.ingredientsSectionToggleButton.text = txtSpannable
            bindingRecipeContent.ingredientsSectionToggleButton.isAllCaps = true
            bindingRecipeContent.ingredientsSectionToggleButton.setTextColor(Color.parseColor("#708c89"))
        }

        bindingRecipeContent.numberofServings.text = dataRecipe.portions.toString()

        addRecipeIngredientsInformation(dataRecipe.ingredients, "original")
        // Each tap fetches the full ingredient list for the key and passes each result to
        // AddIngredientsHandler.
        bindingRecipeContent.converterMeasures.setOnClickListener {
            recipeViewModel.getFullIngredients(keyRecipe).observe(this) { fullIngredients ->
                AddIngredientsHandler(this)(fullIngredients)
            }
        }

    }

    // Ingredients selector layout

    fun getCheckers(){
        // Copies each ingredient row's checkbox into selectedIngredientsElements as "true" or
        // "false" by row index. A null selection list stays null. A row index past the list's end
        // throws, and the catch records it, leaving the stored value unchanged.
        try {
            val counterElements = bindingRecipeContent.ingredientsContainer.childCount
            val selectedIngredients= recipeViewModel.selectedIngredientsElements.value?.toMutableList()

            for (i in 0 until counterElements) {

                val checkerView: CheckBox? = bindingRecipeContent.ingredientsContainer.getChildAt(i).findViewById(R.id.ingredientChecker)
                if (checkerView != null) {
                    if (checkerView.isChecked) {
                        selectedIngredients?.set(i, "true")
                    } else {
                        selectedIngredients?.set(i, "false")
                    }
                }
            }
            recipeViewModel.selectedIngredientsElements.value = selectedIngredients
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().setCustomKey("RECIPE_CHECKER","$e _")
        }
    }

    /**
     * Rebuilds every ingredient row from the given list and restores checks from
     * selectedIngredientsElements. The selection list is created only when empty and is sized from
     * dataRecipe.ingredients, not from the given list, so checks survive when the rows are
     * rebuilt.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addRecipeIngredientsInformation(
        ingredients: List<Ingredient>,
        ingredientsBy: String,
    ) {
        KiwiLog.e(msg = ingredientsBy)
        localIngredient = ingredients
        bindingRecipeContent.ingredientsContainer.removeAllViews()

        if (recipeViewModel.selectedIngredientsElements.value.isNullOrEmpty()) {
            recipeViewModel.selectedIngredientsElements.value =
                Selections.getSelectionElements(dataRecipe.ingredients.size)
        }

        ingredients.forEachIndexed { index, ingredient ->
            val newRow = layoutInflater.inflate(
                R.layout.cookbook_info_single_item,
                bindingRecipeContent.ingredientsContainer,
                false
            )
            // A null ingredient text shows as the word null; other text is HTML reduced to plain
            // text.
            val ingredientTextFormatter = ingredient.text
            setText(newRow, 
                R.id.infoText,
                ingredientTextFormatter?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                    ?: "null")

            newRow.setCheck(
                R.id.ingredientChecker,
                index,
                recipeViewModel.selectedIngredientsElements.value
            )

            bindingRecipeContent.ingredientsContainer.addView(newRow)
        }
    }

    private fun addSteps() {

        if (aProRecipe) {
            val stepsLabel = bindingRecipeContent.textView5.text
            val stepsLabelExtraStyle = SpannableString(stepsLabel)
            stepsLabelExtraStyle.setSpan(
                TypefaceSpan(this, "semibold", R.color.steelGrey),
                0,
                stepsLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindingRecipeContent.textView5.text = stepsLabelExtraStyle
            bindingRecipeContent.textView5.isAllCaps = true
            bindingRecipeContent.textView5.setTextColor(Color.parseColor("#708c89"))
        }
        bindingRecipeContent.timeCooking.text = dataRecipe.totaltimestr

        // A null difficulty shows the label for level 1.
        bindingRecipeContent.dificultycooking.text = when(dataRecipe.difficulty) {
            null -> resources.getString(getHardInt(1))
            else -> resources.getString(getHardInt(dataRecipe.difficulty!!.toInt()))
        }

        // Step checks follow the same rule as ingredients; the video broadcast receiver reads this
        // list.
        if (recipeViewModel.selectedStepsElements.value.isNullOrEmpty()) {
            recipeViewModel.selectedStepsElements.value =
                Selections.getSelectionElements(dataRecipe.steps.size)
        }

        dataRecipe.steps.forEachIndexed { index, stepFormatted ->
            val newRowStep = layoutInflater.inflate(
                R.layout.cookbook_info_single_item,
                bindingRecipeContent.stepsContainer,
                false
            )
            setText(newRowStep, 
                R.id.infoText,
                HtmlCompat.fromHtml(stepFormatted.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
            newRowStep.setCheck(
                R.id.ingredientChecker,
                index,
                recipeViewModel.selectedStepsElements.value
            )

            bindingRecipeContent.stepsContainer.addView(newRowStep)
        }
    }

    /**
     * The box is checked unless the stored value is "initial" or "false", so "true" checks it. A
     * missing list leaves the box as inflated, and an index past the list's end is swallowed the
     * same way.
     */
    private fun View.setCheck(ingredientChecker: Int, index: Int, value: List<String>?) {
        try {
            findViewById<CheckBox>(ingredientChecker)?.let { checkBox ->
                value?.let { listSelection ->
                    checkBox.isChecked = listSelection[index] != "initial" &&
                            listSelection[index] != "false"
                }
            }

        } catch (e: Exception) {
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun addNutritionalInformation() {
        if (aProRecipe) {
            val show = bindingRecipeContent.nutrientsSectionToggleButton.text
            val showSpan = SpannableString(show)
            showSpan.setSpan(
                TypefaceSpan(this, "semibold", R.color.steelGrey),
                0,
                show.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindingRecipeContent.nutrientsSectionToggleButton.let {
                it.text = showSpan
                it.isAllCaps = true
                it.setTextColor(Color.parseColor("#708c89"))
            }
        }


        // The nutrition image loads only when its URL is set.
        dataRecipe.imagenInfoNutricional?.let {
            Glide.with(this).load(it)
                .into(bindingRecipeContent.ImageNutrientesInfo)
        }
        bindingRecipeContent.scripNutrients.setViewVisible()
        addNutrients()
        addInvitationToTheNextLevel()


    }

    private fun addNutrients() {
        // Null or empty nutrients hide the section label and both separators.
        if (dataRecipe.nutrients.isNullOrEmpty()) {
            bindingRecipeContent.nutrientsSectionToggleButton.setViewGone()
            bindingRecipeContent.viewSeparator0.setViewGone()
            bindingRecipeContent.viewSeparator.setViewGone()
        } else {
            try {
                // A nutrient whose color lookup fails throws inside parseNutrient, and the catch
                // ends the loop, so the nutrients after it are not added.
                dataRecipe.nutrients.forEach { nutrient ->
                    val viewNutrient =
                        NutrienteSingleItemBinding.bind(
                            layoutInflater.inflate(
                                R.layout.nutriente_single_item,
                                bindingRecipeContent.nutrientsContainer,
                                false
                            )
                        )

                    if (parseNutrient(viewNutrient, nutrient)) {
                        bindingRecipeContent.nutrientsContainer.addView(viewNutrient.root)
                    }
                }
            } catch (e:Exception){
                FirebaseCrashlytics.getInstance().setCustomKey("Recipe 800 Add nutrients", e.toString())
            }
        }

    }

    private fun addInvitationToTheNextLevel() {
                // A null level counts as 0. Level 0 invites the user to log in; level 1 invites
                // them to go pro and shows showAllIngredients; any other level shows nothing here.
                // Both buttons close this screen after opening the next one.
                when (dataRecipe.level ?: 0) {
                    0 -> {
                        this.bindingRecipeContent.ButtonLogininCookbook.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.text = this.resources.getString(R.string.cookbook_invited_loging)
                        this.bindingRecipeContent.ButtonLogininCookbook.setOnClickListener {
                            startActivity(Intent(this@Recipe,LoginKL::class.java))
                            finish()
                        }
                    }
                    1 -> {
                        this.bindingRecipeContent.ButtonLogininCookbook.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.setViewVisible()
                        this.bindingRecipeContent.textInvitedPro.text = this.resources.getString(R.string.cookbook_invited_pro)
                        this.bindingRecipeContent.showAllIngredients.root.setViewVisible()

                        this.bindingRecipeContent.ButtonLogininCookbook.text = this.resources.getString(R.string.title_getPro)
                        this.bindingRecipeContent.ButtonLogininCookbook.setOnClickListener {
                            startActivity(Intent(this@Recipe,ActivationSubscription::class.java))
                            finish()
                        }

                    }
                }

    }


    private fun addTips() {
        // Null or empty tips hide the block; otherwise the tips go to the web view, with
        // onfailedTip as the fallback.
        if (dataRecipe.tips.isNullOrEmpty()) {
            this.bindingRecipeContent.containerTips.root.setViewGone()
        } else {
            setContentWebView(dataRecipe.tips, this.bindingRecipeContent.containerTips.tipsforRecipe, this.bindingRecipeContent.containerTips.onfailedTip)
        }
    }

    private fun addNewsletter() {
        this.bindingRecipeContent.containerNewsletter.textBannerforNewsletter.text = HtmlCompat.fromHtml(this.resources.getString(R.string.textNewsletter), HtmlCompat.FROM_HTML_MODE_LEGACY)
        Glide.with(this.baseContext)
            .load("https://cdn.foodsite.example/static/newsletter-bg2.jpg")
            .into(this.bindingRecipeContent.containerNewsletter.imageNesletter)
        this.bindingRecipeContent.containerNewsletter.sentNewSubscriber.setOnClickListener {

            // The email is sent as typed, and NewsletterHandler receives each state of the
            // request.
            val subscriberEmail = this.bindingRecipeContent.containerNewsletter.newSubscriber.text.toString()
            newsletterViewModel.subscribeToNewsletter(subscriberEmail)
                    .observe(this, NewsletterHandler(this))
        }
    }

    private fun addComments() {
        setupCommentClient()
        setupListComments()
    }

    private fun setupCommentClient() {
        Glide.with(this)
            .load(getProfileAvatar())
            .error( R.drawable.ic_user_placeholder )
            .transform(CircleTransform(this))
            .into(this.bindingRecipeContent.templateAddComents.chefUserImage)
        setupButtonCommentClient()
        setupContentComment()
    }

    private fun setupButtonCommentClient() {

        // The initial tag comes from login state. getComment later overwrites it from the server's
        // answer, and the click handler dispatches on this tag.
        if(Login.isLogged(this)){
            this.bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
        }else{
            this.bindingRecipeContent.templateAddComents.sendCommentButton.tag = "client not connected"
        }
        // The button turns green once a posted state has both flags true; this observer only ever
        // sets green.
        commentsViewModel.validSentComment.observe(this,{validSent ->
            if(validSent != null &&  validSent.commentValid && validSent.ratingValid){
                this.bindingRecipeContent.templateAddComents.sendCommentButton.setBackgroundColor(ContextCompat.getColor(this, R.color.greenColor))
            }
        })
        this.bindingRecipeContent.templateAddComents.sendCommentButton.setOnClickListener {
            val functionTag = it.tag.toString()
            val progressDialog = Tools.getActionProgressIndicator(this, null, getString(R.string.cookbook_comment_message_commenting))
            when (functionTag) {
                "client not connected" -> {
                    Login.showNotLoggedPopUp(this, String.format(getString(R.string.need_to_login_to),getString(R.string.cookbook_comment_message_must_rating)),"addCommentFromNotLogged")

                }
                "edit comment" -> {

                    // The rating bar value is truncated to Int, so 3.5 stars are sent as 3.
                    commentsViewModel.editComment("update",
                            this.bindingRecipeContent.userRating.rating.toInt(),
                            this.keyRecipe,
                            this.bindingRecipeContent.templateAddComents.userCommentText.text.toString()).observe(this,
                        CommentEditCallback(this))

                }
                "insert comment" -> {

                    commentsViewModel.insertComment("insert",
                            this.bindingRecipeContent.userRating.rating.toInt(),
                            this.keyRecipe,
                            this.bindingRecipeContent.templateAddComents.userCommentText.text.toString()).observe(this,
                        CommentInsertCallback(progressDialog, this))
                }
            }
        }


    }

    private fun setupContentComment() {

        // The first change creates the state with only the rating marked valid, even for a rating
        // of 0. Later changes update the same object and post it again. postValue delivers later
        // on the main thread, so quick consecutive changes can merge into one update.
        this.bindingRecipeContent.userRating.setOnRatingBarChangeListener { ratingBar , rating, set ->

            val value = if (commentsViewModel.validSentComment.value == null) {
                CommentReadyToBeSend().apply {
                    ratingValid = true
                    commentValid = false
                }
            } else {
                commentsViewModel.validSentComment.value!!.apply {
                    ratingValid = rating > 0f
                }
            }
            commentsViewModel.validSentComment.postValue(value)
        }



        this.bindingRecipeContent.templateAddComents.userCommentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // The first edit marks only the comment valid, even when the text is empty; later
            // edits set commentValid from whether the text is non-empty.
            override fun afterTextChanged(s: Editable?) {
                val value = if (commentsViewModel.validSentComment.value == null) {
                    CommentReadyToBeSend().apply {
                        ratingValid = false
                        commentValid = true
                    }
                } else {
                    commentsViewModel.validSentComment.value!!.apply {
                        commentValid = s.toString().isNotEmpty()
                    }
                }
                commentsViewModel.validSentComment.postValue(value)
            }
        })
        getComment()
    }

    /**
     * Loading disables the text box. A Success status of "error" or "client not connected", in any
     * letter case, sets the matching tag. Any other status switches to edit mode and fills in the
     * returned rating and text, with a missing rating shown as 0. A Failure re-enables editing as
     * a new insert.
     */
    private fun getComment() {
        val clients = commentsViewModel.getCommentClient(keyRecipe)
        clients.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = false
                }
                is Resource.Success -> {
                    val status = it.data.status.lowercase()
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = true
                    if (status == "error" || status == "client not connected") {
                        if (status == "client not connected") {
                            bindingRecipeContent.templateAddComents.sendCommentButton.tag = "client not connected"
                        } else {
                            bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
                        }
                    } else {
                        bindingRecipeContent.templateAddComents.sendCommentButton.tag = "edit comment"
                        bindingRecipeContent.userRating.rating = it.data.payload?.calificacion?.toFloat() ?: 0f
                        bindingRecipeContent.templateAddComents.userCommentText.setText(it.data.payload?.comentario)
                    }
                }
                is Resource.Failure -> {
                    bindingRecipeContent.templateAddComents.userCommentText.isEnabled = true
                    bindingRecipeContent.templateAddComents.sendCommentButton.tag = "insert comment"
                }
                else -> {}
            }
        }
    }

    fun setupListComments() {
        binding.list.divider = ColorDrawable(ContextCompat.getColor(this, R.color.gray))
        binding.list.dividerHeight = 1
        // A fresh adapter drops comments from a previous load before readComments appends the
        // first page.
        mCommentsAdapter = CommentsAdapter(this, JSONArray())
        binding.list.adapter = mCommentsAdapter
        readComments()
    }

    /**
     * Fetches one page of comments from offset, which defaults to 1. Each comment becomes the JSON
     * object CommentsAdapter reads and is appended, so later offsets add rows below earlier ones.
     */
    internal fun readComments(offset: Int = 1) {
        commentsViewModel.getCommentList(keyRecipe, offset).observe(this) { it ->
            when (it) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    val list = it.data.payload
                    for (commentModel in list) {
                        val `object` = JSONObject()
                        var chefthumb = commentModel.client.avatar
                        // Avatar URLs that pass the host check move from http to https, and the
                        // cdn.k host prefix is rewritten to cdn7.k.
                        if (chefthumb.contains("http:") && chefthumb.contains("facebook")) {
                            chefthumb = chefthumb.replace("http:", "https:")
                        }
                        if (chefthumb.contains("cdn.k")) {
                            chefthumb = chefthumb.replace("//cdn.k", "//cdn7.k")
                        }
                        try {
                            // The first 19 characters match the yyyy-MM-dd HH:mm:ss pattern, and
                            // the parsed time goes to TimeUtils in whole seconds. A shorter or
                            // malformed datestr throws, and the catch leaves createAt unset.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val currentDate = sdf.parse(
                                commentModel.datestr.substring(0, 19)
                            )
                            var timestamp: Any? = null
                            if (currentDate != null) {
                                timestamp = TimeUtils.getTimeAgo(
                                    (currentDate.time / 1000).toInt(),
                                    this
                                )
                            }
                            `object`.put("createAt", timestamp)
                        } catch (e: Exception) {
                        }
                        `object`.put("photoURL", chefthumb)
                        `object`.put("chefavatar", chefthumb)
                        `object`.put(
                            "chefnombre",
                            commentModel.client.name + " " + commentModel.client.lastname
                        )
                        `object`.put("comentario", commentModel.comment)
                        `object`.put("calificacion", commentModel.qualification)
                        `object`.put("type", 0)
                        mCommentsAdapter?.items?.put(`object`)
                    }
                    // The comments action bar appears on the first page that holds comments; after
                    // that the check is skipped.
                    if (firstComments) {
                        if (list.isNotEmpty()) {
                            bindingRecipeContent.commentsActionsContainer.setViewVisible()
                            firstComments = false
                        }
                    }
                    // Appended rows stay in the adapter, so later pages grow the same list.
                    mCommentsAdapter?.notifyDataSetChanged()
                    // A full page of 10 comments means more may follow
                    hasMore = list.size >= 10
                }
                else -> {}
            }
        }
    }

    private fun setVisibilityLocalData() {
        // fromOnline sets the download icons and label. onClick compares that label's text to
        // choose between saving and deleting, so the two must stay in step.
        if (dataRecipe.fromOnline) {
            bindingRecipe.templatePager.menuPager.actionSaveRecipe
                .setImageResource(R.drawable.ic_download_recipe)
            bindingRecipeContent.actionsCookBook.imageDowload
                .setImageResource(R.drawable.ic_download_recipe)
            bindingRecipeContent.actionsCookBook.textOffline
                .text = getString(R.string.downloadRecipe)
        } else {
            bindingRecipe.templatePager.menuPager.actionSaveRecipe
                .setImageResource(R.drawable.ic_downloaded)
            bindingRecipeContent.actionsCookBook.imageDowload
                .setImageResource(R.drawable.ic_downloaded)
            bindingRecipeContent.actionsCookBook.textOffline
                .text = getString(R.string.downloadedRecipe)
        }
    }

    private fun setupAds() {
        // Clients who are not pro get the medium rectangle and the default ad; pro clients have
        // every ad container hidden.
        if (!clientIsPro) {
            initmediumRectangle(binding.root, this)
            initDefaultAdWhitView(binding.root, true)
        } else {
            bindingRecipeContent.adViewsContainer.root.setViewGone()
            bindingRecipeContent.adViewsContainer.adViews.setViewGone()
            bindingRecipeContent.adViewsContainer.adViews.setViewGone()
            binding.adView.setViewGone()
        }
    }

    //region setup

    /**
     * Defines actions for user taps in the screen, including the share options.
     * */
    private fun setupActionsRecipe() {
        // Author of the recipe.
        bindingHeaderRecipe.avatarImage.setOnClickListener {
            // A recipe without author data ignores the avatar tap; otherwise the author's profile
            // opens with self set to false.
            dataRecipe.clientdata?.let {
                val bundle = Bundle()
                bundle.putBoolean("self", false)
                bundle.putString("key", "${it.ckey}")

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
            if (bindingRecipe.templatePager.menuPager.dos.visibility == View.VISIBLE) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_two)
                bindingRecipe.templatePager.menuPager.dos.startAnimation(animation)
                // The view is made gone 402 ms later so the slide-up animation can run before it
                // leaves the layout; the title row returns at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    bindingRecipe.templatePager.menuPager.dos.setViewGone()
                }, 402)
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
            // Unlike the planner-flag button, this opens the planner dialog without a pro check;
            // the chosen day and meal come back through listener.
            dialogPlanner =
                BaseAlertDialog.showAddRecipeToPlanner(this, this)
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
        // A null web view goes straight to the text fallback, and the let block below then does
        // nothing.
        if (webView == null) {
            onFailedContentWebView(data, webView, safeTextView)
        }

        // darkModeActive, set in getTheme, chooses the night or day HTML template that the data is
        // loaded into.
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
            HtmlTools.Loadurl(HtmlTools.remplaceTextSimbols(data), it, webBaseViewViewer)
            // Listen to the web view's pre-draw pass.
            try {
                val viewTreeObserver = it.viewTreeObserver
                // If the pre-draw listener cannot be added, the text view shows the data instead.
                viewTreeObserver.addOnPreDrawListener(
                    WebViewPreDrawListener(
                        it,
                        this,
                        data,
                        safeTextView
                    )
                )
            } catch (e: java.lang.Exception) {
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
        // Null data changes nothing and leaves both views as they were.
        if (data != null) { // if we have any data.
            webView?.setViewGone() // Hide the web view on the screen.

            textView?.let {
                it.setViewVisible() // Set visible the text view with the data.
                val html = HtmlCompat.fromHtml(
                    data,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                it.text = html // Add data in an html format.
            }
        }
    }
    //endregion

    private fun getNutrientColor(clave: String): Int = resources.getIdentifier("nutrient_c${clave}", "color", packageName)

    /**
     * Fills one nutrient row and returns false only for a null nutrient, which addNutrients then
     * skips. Values use #.## formatting, so 2.0 shows as 2 and 3.456 as 3.46. The bar is tinted
     * with the color named nutrient_c plus the nutrient key and animates from 0 to percent times
     * 100, so 0.25 gives 25. A key with no such color resolves to 0, and getColor throws.
     */
    private fun parseNutrient(viewNutrient: NutrienteSingleItemBinding, dataPerIndex: Nutrient?): Boolean {
        if (dataPerIndex == null) return false
        viewNutrient.nutrienteName.text = dataPerIndex.name
        val format = DecimalFormat("#.##")
        viewNutrient.nutrienteValue.text = format.format(dataPerIndex.quantity100) + " " + dataPerIndex.metric
        setTextNutrinet(viewNutrient.root, R.id.nitrientePercentage, "${dataPerIndex.percent}  %")

        dataPerIndex.percent?.let {
            viewNutrient.progressBar.progressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, getNutrientColor(dataPerIndex.nkey)), BlendModeCompat.SRC_IN)
            val anim = ProgressBarAnimation(viewNutrient.progressBar, 0f, dataPerIndex.percent.toFloat() * 100)
            viewNutrient.progressBar.startAnimation(anim)
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All three ids open the gallery picker directly.
            R.id.pickerButton, R.id.noPhotoPlace, R.id.chooserImage -> resultLauncher.launch("image/*")
            R.id.saveRecipe, R.id.action_saveRecipe -> {
                // The label set by setVisibilityLocalData picks the action: the download label
                // saves the recipe with its ingredients as JSON, and any other label offers
                // deletion.
                if (bindingRecipeContent.actionsCookBook.textOffline.text == getString(R.string.downloadRecipe)) {
                    val dataDownload = recipeViewModel.saveRecipe(
                        dataRecipe,
                        JSONObject().put("ingredients", dataRecipe.ingredients.ingredientsToJSONArray())
                    )
                    dataDownload.observe(this) { dato ->
                        when (dato) {
                            is Resource.Loading -> Snackbar.make(binding.root, resources.getString(R.string.downloading_recipe), Snackbar.LENGTH_LONG).show()
                            is Resource.Success -> {
                                // The recipe is marked local before setVisibilityLocalData flips
                                // the labels, so the next tap offers deletion.
                                dataRecipe.fromOnline = false
                                Snackbar.make(binding.root, resources.getString(R.string.addedRecipetodownload), Snackbar.LENGTH_LONG).show()
                                setVisibilityLocalData()
                            }
                            is Resource.Failure -> {
                                // A failure message equal to an EventName name opens the login
                                // popup or the subscription screen; any other failure shows
                                // nothing.
                                when (dato.exepcion.message) {
                                    EventName.CLIENT_NOT_LOGGED.name -> Login.showNotLoggedPopUp(
                                        this,
                                        String.format(
                                            getString(R.string.need_to_login_to), getString(R.string.downloadRecipe)
                                        ), "followChefCookBook"
                                    )
                                    EventName.CLIENT_NO_PRO.name -> BaseActivity.showSubscription(this)
                                }
                            }
                            else -> {}
                        }
                    }
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.delete_Recipe_title)
                    builder.setMessage(R.string.delate_Recipe)
                        .setPositiveButton(R.string.delate_positive) { _, _ ->
                            val data = recipeViewModel.deleteRecipe(keyRecipe)
                            data.observe(this) { datos ->
                                when (datos) {
                                    is Resource.Success -> {
                                        datos.data.let {
                                            // A value above 0 shows the deleted message and closes
                                            // the screen; 0 or less shows the error snack.
                                            if (it > 0) {
                                                UtilsBase.showSnackToast(binding.root.context, binding.root, getString(R.string.eliminado))
                                                finish()
                                                MelvevioUtils.finishAnimationRight(this)
                                            } else {
                                                UtilsBase.showSnackToast(binding.root.context, binding.root, getString(R.string.surgio_un_error))
                                            }
                                        }
                                    }
                                    is Resource.Failure -> {
                                        if (BuildConfig.BUILD_TYPE == MelvevioUtils.DEBUG) {
                                            Log.v("Recipe", "deleteRecipe : ${datos.exepcion}")
                                        }
                                        UtilsBase.showSnackToast(binding.root.context, binding.root, getString(R.string.surgio_un_error))
                                    }
                                    else -> {}
                                }
                            }
                        }
                        .setNegativeButton(R.string.delate_negative) { dialog, _ -> dialog.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            // methodToReload repeats whichever load onNewIntent chose.
            R.id.refresh -> if (methodToReload == "key") loadRecipeFromKey() else loadRecipeFromPath(pathToReload)
            R.id.button_script -> {
                // The button's label, set in handleDataToPager or setupChefDescription, decides
                // the target: the subscribe label opens the subscription screen, and any other
                // label opens login.
                if ((v as TextView).text.toString() == getString(R.string.subcribe_here)) BaseActivity.showSubscription(this)
                else startActivity(Intent(this, LoginKL::class.java))
            }
        }

    }


    /**
     * Uses request code 0 for the camera; when a rationale is due, the request waits for the
     * snackbar's OK.
     */
    private fun requestCameraPermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(binding.root, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.action_ok) { // Request the permission
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
                }
                .show()
        } else {
            // Camera permission have not been granted yet, request it directly.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
        }
    }

    /**
     * uploadPhoto is reached only when both storage permissions are granted; otherwise
     * requestContactsPermissions asks for the media permissions.
     */
    private fun requestMediaPermissions() {
        // Verify that all required media permissions have been granted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Media permissions have not been granted.
            requestContactsPermissions()
        } else {
            // Media permissions have been granted.
            mediaPermission = true
            uploadPhoto()
        }
    }

    /**
     * Requests MelveVioPermissionsUtils.MEDIA_PERMISSIONS with request code 1, behind a snackbar
     * when a rationale is due.
     */
    private fun requestContactsPermissions() {
        when {  // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // Display a SnackBar with a button to request the missing permission.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) -> {
                Snackbar.make(animator!!, R.string.permission_media_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.action_ok) { // Request the permission
                        ActivityCompat.requestPermissions(this, MelveVioPermissionsUtils.MEDIA_PERMISSIONS, 1)
                    }
                    .show()
            }
            else -> {
                // Media permissions have not been granted yet. Request them directly.
                ActivityCompat.requestPermissions(this, MelveVioPermissionsUtils.MEDIA_PERMISSIONS, 1)
            }
        }
    }

    /**
     * Logged-in users go on to the image chooser; others get the login popup tagged "uploadPhoto".
     */
    private fun uploadPhoto() {
        if (Login.isLogged(this)) openImageIntent()
        else Login.showNotLoggedPopUp(this, getString(R.string.need_loggin_to_upload_photo), "uploadPhoto")
    }

    /**
     * Creates a unique file in the app directory as the camera target and stores its path as the
     * root path that the result callbacks compare against. On Android 7 and later the file is
     * shared through FileProvider under the "<package>.provider" authority, because passing a file
     * uri to another app there throws FileUriExposedException. The chooser opens once the stored
     * uri is delivered as Success.
     */
    private fun openImageIntent() { // Determine Uri of camera image to save.
        val root: File = MelvevioUtils.getAppDirectory()
        val fileName = MediaUtils.getUniqueImageFilename()
        val sdImageMainDirectory = File(root, fileName)
        uploadViewModel.setFileRootPath(sdImageMainDirectory.path)
        val outputFileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val packageName = getApplicationContext().getPackageName()
            FileProvider.getUriForFile(this, "$packageName.provider", sdImageMainDirectory)
        } else {
            Uri.fromFile(sdImageMainDirectory)
        }
        uploadViewModel.setOutFileUri(outputFileUri)
        uploadViewModel.getOutFileUri().observe(this) {
            when (it) {
                is Resource.Success -> PermissionUtilities.openImageContentChooser(this, null, 560, it.data, false, cameraPermission, mediaPermission, openImageIntentResult)
                else -> {}
            }
        }
    }

    /**
     * The planner dialog calls this with the meal type and date, and the dialog is dismissed right
     * away, before the insert finishes. On success a screen opened from the planner closes;
     * otherwise a dialog offers to open the menu planner. One of the planner buttons must have
     * assigned dialogPlanner before this runs.
     */
    override fun listener(typeFood: Int, date: String) {
        val data = plannerViewModel.insertMeal(date, keyRecipe, typeFood)
        data.observe(this) {
            if (it is Resource.Success) {
                if (flagPlanner) finish()
                else BaseAlertDialog.showGoToMenuPlanner(this, DialogInterface.OnClickListener { _, _ -> startActivity(Intent(this, MenuPlaner::class.java)) }).show()
            }
        }
        dialogPlanner.dismiss()
    }
}
