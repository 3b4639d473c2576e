package com.melvevio.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.snackbar.Snackbar
import com.melvevio.Aplication.EventName
import com.melvevio.Utils.PermissionUtilities
import com.melvevio.Utils.UtilsBase
import com.melvevio.animation.ProgressBarAnimation
import com.melvevio.base.BaseActivity
import com.melvevio.base.BaseAlertDialog
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.data.Models.recipe.Nutrient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.recipe.ingredientsToJSONArray
import com.melvevio.framework.MelveVioPermissionsUtils
import com.melvevio.framework.MelvevioUtils
import com.melvevio.framework.MediaUtils
import com.melvevio.interfaces.ListenerAddPlannerRecipe
import com.melvevio.view.autentication.LoginKL
import com.melvevio.view.planner.MenuPlaner
import com.renvovel.BuildConfig
import com.renvovel.R
import com.renvovel.databinding.ActivityRecipeBinding
import com.renvovel.databinding.CookbookMainContentBinding
import com.renvovel.databinding.CookbookMainDataBinding
import com.renvovel.databinding.NutrienteSingleItemBinding
import java.io.File
import java.text.DecimalFormat
import org.json.JSONObject

class Recipe : BaseActivity(), View.OnClickListener, ListenerAddPlannerRecipe {

    private lateinit var binding: ActivityRecipeBinding
    private lateinit var bindingRecipe: CookbookMainContentBinding
    private lateinit var bindingRecipeContent: CookbookMainDataBinding
    /**
     * "key" means reload by keyRecipe; any other value reloads from pathToReload.
     */
    private var methodToReload: String = "key"
    private var pathToReload: String = ""
    private var keyRecipe = ""
    private lateinit var resultLauncher: ActivityResultLauncher<String>
    private var openImageIntentResult: ActivityResultLauncher<Intent>? = null
    private lateinit var dataRecipe: Recipes

    private var cameraPermission = false
    private var mediaPermission = false
    private var flagPlanner = false
    private lateinit var dialogPlanner: Dialog
    /**
     * getIdentifier returns 0 when no color named nutrient_c<clave> exists. Every nkey that
     * reaches the progress bar therefore needs a matching color resource, or
     * ContextCompat.getColor throws.
     */
    private fun getNutrientColor(clave: String): Int = resources.getIdentifier("nutrient_c${clave}", "color", packageName)

    /**
     * Returns false only for a null nutrient. Quantities keep at most two decimals, so 12.5 shows
     * "12.5" and 3.0 shows "3".
     */
    private fun parseNutrient(viewNutrient: NutrienteSingleItemBinding, dataPerIndex: Nutrient?): Boolean {
        if (dataPerIndex == null) return false
        viewNutrient.nutrienteName.text = dataPerIndex.name
        val format = DecimalFormat("#.##")
        viewNutrient.nutrienteValue.text = format.format(dataPerIndex.quantity100) + " " + dataPerIndex.metric
        setTextNutrinet(viewNutrient.root, R.id.nitrientePercentage, "${dataPerIndex.percent}  %")

        // The bar is tinted and animated only when percent is non-null.
        dataPerIndex.percent?.let {
            viewNutrient.progressBar.progressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, getNutrientColor(dataPerIndex.nkey)), BlendModeCompat.SRC_IN)
            // The bar animates from 0 to percent times 100, so a percent of 0.25 ends at 25.
            val anim = ProgressBarAnimation(viewNutrient.progressBar, 0f, dataPerIndex.percent.toFloat() * 100)
            viewNutrient.progressBar.startAnimation(anim)
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pickerButton, R.id.noPhotoPlace, R.id.chooserImage -> resultLauncher.launch("image/*")
            R.id.saveRecipe, R.id.action_saveRecipe -> {
                // The action is chosen by the label text. The download label means the recipe is
                // not stored yet; any other label makes the same button delete it.
                if (bindingRecipeContent.actionsCookBook.textOffline.text == getString(R.string.downloadRecipe)) {
                    val dataDownload = recipeViewModel.saveRecipe(
                        dataRecipe,
                        JSONObject().put("ingredients", dataRecipe.ingredients.ingredientsToJSONArray())
                    )
                    dataDownload.observe(this) { dato ->
                        when (dato) {
                            is Resource.Loading -> Snackbar.make(binding.root, resources.getString(R.string.downloading_recipe), Snackbar.LENGTH_LONG).show()
                            is Resource.Success -> {
                                // Marks the loaded recipe as stored locally before the visibility
                                // refresh.
                                dataRecipe.fromOnline = false
                                Snackbar.make(binding.root, resources.getString(R.string.addedRecipetodownload), Snackbar.LENGTH_LONG).show()
                                setVisibilityLocalData()
                            }
                            is Resource.Failure -> {
                                // Failures are matched by exception message against EventName
                                // names. Any other failure is ignored without feedback.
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
                                            // A null result counts as failure, the same as false.
                                            if (it.result == true) {
                                                UtilsBase.showSnackToast(binding.root.context, binding.root, getString(R.string.eliminado))
                                                finish()
                                                MelvevioUtils.finishAnimationRight(this)
                                            } else {
                                                UtilsBase.showSnackToast(binding.root.context, binding.root, getString(R.string.surgio_un_error))
                                            }
                                        }
                                    }
                                    is Resource.Failure -> {
                                        // The exception is logged only in debug builds. Users get
                                        // the generic error either way.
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
            // Reloads with whichever source last loaded the recipe. "key" uses keyRecipe; any
            // other value uses pathToReload.
            R.id.refresh -> if (methodToReload == "key") loadRecipeFromKey() else loadRecipeFromPath(pathToReload)
            R.id.button_script -> {
                // The label decides the target: the subscription label opens the subscription
                // screen, anything else opens login.
                if (bindingRecipe.templatePager.buttonScript.text.toString() == getString(R.string.subcribe_here)) BaseActivity.showSubscription(this)
                else startActivity(Intent(this, LoginKL::class.java))
            }
        }

    }


    private fun requestCameraPermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(binding.root, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.action_ok) { // Request the permission
                    // Request code 0 marks camera requests and 1 marks media requests. Permission
                    // results must tell them apart by these codes.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
                }
                .show()
        } else {
            // Camera permission have not been granted yet, request it directly.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
        }
    }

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
            // mediaPermission becomes true only when both read and write storage are granted.
            uploadPhoto()
        }
    }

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
                // animator must be non-null here, or this throws before the rationale shows.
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

    private fun uploadPhoto() {
        if (Login.isLogged(this)) openImageIntent()
        else Login.showNotLoggedPopUp(this, getString(R.string.need_loggin_to_upload_photo), "uploadPhoto")
    }

    private fun openImageIntent() { // Determine Uri of camera image to save.
        val root: File = MelvevioUtils.getAppDirectory()
        val fileName = MediaUtils.getUniqueImageFilename()
        val sdImageMainDirectory = File(root, fileName)
        // The raw path is stored before the Uri is built, so the image result can be read back
        // from disk.
        uploadViewModel.setFileRootPath(sdImageMainDirectory.path)
        val outputFileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val packageName = getApplicationContext().getPackageName()
            FileProvider.getUriForFile(this, "$packageName.provider", sdImageMainDirectory)
        } else {
            Uri.fromFile(sdImageMainDirectory)
        }
        uploadViewModel.setOutFileUri(outputFileUri)
        // The chooser opens only once the stored Uri comes back as Success.
        uploadViewModel.getOutFileUri().observe(this) {
            when (it) {
                is Resource.Success -> PermissionUtilities.openImageContentChooser(this, null, 560, it.data, false, cameraPermission, mediaPermission, openImageIntentResult)
                else -> {}
            }
        }
    }

    /**
     * dialogPlanner must already be initialised when this callback runs. It is dismissed at once,
     * without waiting for the insert to finish.
     */
    override fun listener(typeFood: Int, date: String) {
        val data = plannerViewModel.insertMeal(date, keyRecipe, typeFood)
        data.observe(this) {
            if (it is Resource.Success) {
                // When flagPlanner is set, a successful insert closes this screen. Otherwise the
                // user is offered the menu planner.
                if (flagPlanner) finish()
                else BaseAlertDialog.showGoToMenuPlanner(this, DialogInterface.OnClickListener { _, _ -> startActivity(Intent(this, MenuPlaner::class.java)) }).show()
            }
        }
        dialogPlanner.dismiss()
    }

    companion object {
        /**
         * Passes the recipe name, key and local flag as the "nombre", "clave" and "local" extras.
         */
        fun open(context: Activity, nombre: String, clave: String, local: Boolean) =
            MelvevioUtils.startActivityAnimated(context, Intent(context, Recipe::class.java).putExtra("nombre", nombre).putExtra("clave", clave).putExtra("local", local))
    }
}
