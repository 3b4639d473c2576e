package com.melvevio.view

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.melvevio.DataBase.AppDataBase
import com.melvevio.Utils.KiwiLog
import com.melvevio.adapter.CommentsAdapter
import com.melvevio.base.BaseActivity
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.remote.comments.RemoteCommentsDataSource
import com.melvevio.data.remote.newsletter.IdentityDataSource
import com.melvevio.data.remote.planner.RemoteMenuPlanner
import com.melvevio.data.remote.recipe.LocalRecipeDataSource
import com.melvevio.data.remote.recipe.RemoteRecipeDataSource
import com.melvevio.data.remote.recipe_actions.RecipeActionsDataSource
import com.melvevio.data.remote.upload_photo.UploadPhoto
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
import com.renvovel.Constants
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import com.renvovel.databinding.CookbookTitleBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking

class Recipe :
        BaseActivity(),
        View.OnClickListener,
        ListenerAddPlannerRecipe {
    companion object {
        fun open(context: Activity, nombre: String, clave: String, local: Boolean) {
            MelvevioUtils.startActivityAnimated(context, Intent(context, Recipe::class.java)
                    .putExtra("nombre", nombre)
                    .putExtra("clave", clave)
                    .putExtra("local", local))
        }
    }

    private var aProRecipe = false
    lateinit var binding: ActivityRecipeBinding
    private lateinit var bindingHeaderRecipe: CookbookTitleBinding
    private lateinit var bindingRecipe: CookbookMainContentBinding
    lateinit var bindingRecipeContent: CookbookMainDataBinding
    private var cameraPermission = false
    private var clientIsPro = false
    private var darkModeActive = false
    lateinit var dataRecipe: Recipes
    private var dialogPlanner: Dialog? = null
    private var flagPlanner = false
    private var footer: View? = null
    lateinit var imageBitmap: Bitmap
    private var mCommentsAdapter: CommentsAdapter? = null
    private var mediaPermission = false
    private var purchaseRecipe = false
    private var whitVideo = false
    private var keyRecipe = ""
    private var indexPagerIndicator = -1
    var localIngredient: List<Ingredient> = ArrayList()
    private var methodToReload = "key"
    private var pathToReload = ""
    /**
     * The factory runs only when no RecipeViewModel exists yet, so the database is built at most
     * once per view model store. With fallbackToDestructiveMigration, a schema version with no
     * migration drops the stored recipes, and allowMainThreadQueries lets the DAO run on the UI
     * thread.
     */
    private val recipeViewModel: RecipeViewModel by viewModels {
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
    private val uploadViewModel: UploadViewModel by viewModels {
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
    private var sentToVideo: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("govideo")) {
                    val size = recipeViewModel.selectedStepsElements.value?.size
                    val ss: Array<String?>? = size?.let { arrayOfNulls(it) }
                    // If selectedStepsElements has no value, ss is null and ss?.size!! throws. The
                    // catch then leaves the "list" extra null instead of failing the broadcast.
                    try {
                        (0 until ss?.size!!).forEachIndexed { i, _ ->
                            ss!![i] = recipeViewModel.selectedStepsElements.value?.get(i)
                        }
                    } catch (e: Exception) {
                    }

                    // dataRecipe must already be initialized when a govideo broadcast arrives. A
                    // recipe without video starts nothing.
                    dataRecipe.video?.let {
                        val videoid = it.videoid
                        val videoIntent = Intent(this@Recipe, PlayerVideo::class.java)
                        videoIntent.putExtra("videoID", videoid)
                        videoIntent.putExtra("mkey", keyRecipe)
                        videoIntent.putExtra("fromRecipe", true)
                        videoIntent.putExtra("list", ss)
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                        videoIntent.addFlags(335544320)
                        MelvevioUtils.startActivityAnimated(this@Recipe, videoIntent)
                    }
                }
            }
        }
    }
    /**
     * Declared before the init block because property initializers and init blocks run in
     * declaration order. intentResultPreviewImage is only read when the picker returns, after init
     * has assigned it.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // The original uri is kept in the view model so it outlives this callback.
            uploadViewModel.setOriginalUri(uri)
            val intent = Intent(this@Recipe, UploadImagePreview::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("isCamera", false)
            intent.putExtra("rootFile", uri)
            // The picked uri goes to the preview screen as both "uri" and "rootFile"; the
            // preview's result returns through intentResultPreviewImage.
            intentResultPreviewImage.launch(intent)
        }
    }
    private lateinit var openImageIntentResult: ActivityResultLauncher<Intent>
    lateinit var intentResultPreviewImage: ActivityResultLauncher<Intent>

    /**
     * Both launchers are registered during construction because the Activity Result API rejects
     * registration once the activity has started.
     */
    init {
        openImageIntentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                try {
                    // A null result intent is taken as a camera capture, so the image uri comes
                    // from outFileUri rather than from the returned intent.
                    val isFromCamera = result.data == null
                    // ObjectRef is a mutable holder that the observer lambdas can write and read
                    // after this block returns.
                    val uriImage = Ref.ObjectRef<Uri>()
                    KiwiLog.e(msg = "from camera $isFromCamera")
                    if (isFromCamera) {
                        // This observer is registered before the root-path one. If outFileUri
                        // already holds a value, element is set before bitmapFlow reads it with
                        // !!.
                        uploadViewModel.outFileUri.observe(this) {
                            uriImage.element = it
                        }
                    } else {
                        // A returned intent that carries no data uri throws here, and the catch
                        // below drops the whole result.
                        uriImage.element = result.data?.data!!
                    }
                    // Only camera results are decoded here. For any other result the gallery
                    // picker is opened, and its uri is handled by resultLauncher.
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
            // A missing extras bundle or a missing flag counts as a gallery image.
            val isFromCamera = result.data?.extras?.getBoolean("isCamera", false) ?: false
            val file = Ref.ObjectRef<File>()
            val actionProgressIndicator: ProgressDialog
            // On Q and later the file is resolved by previewImageUpload, which blocks the main
            // thread until it finishes on Dispatchers.Default. Below Q the "path" extra is
            // required, and a missing one throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                runBlocking(Dispatchers.Default) { previewImageUpload(result, file) }
            } else {
                file.element = File(
                    result.data?.extras?.getString("path")!!
                )
            }
            // The upload runs only when the preview returned a non-empty path, even on Q and later
            // where the file came from previewImageUpload.
            if (result.data?.extras?.getString("path")?.isNotEmpty() == true) {
                if (file.element != null) {
                    actionProgressIndicator =
                        Tools.getActionProgressIndicator(this, null, getString(R.string.cookbook_uploading_image))
                    uploadViewModel.uploadPhoto(file.element!!, isFromCamera, keyRecipe)
                        .observe(this) {
                            // Gallery uploads dismiss the progress dialog on the first emission.
                            // Camera uploads keep it open until the root path arrives and
                            // bitmapType is launched.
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
}
