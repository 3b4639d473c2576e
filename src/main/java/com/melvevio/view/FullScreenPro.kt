/*
 * Shows a recipe's steps full screen in a swipeable pager, with a slide-in panel listing the
 * ingredients, and lets a hand waved over the proximity sensor turn the page. onCreate reads the
 * steps and ingredients from the launching intent before it builds the pager, so the adapter has
 * data when it is created. The sensor listener is made once in setupSensor. After that it is
 * registered and unregistered through startSensor and stopSensor, driven by the lifecycle and the
 * toggle button. The sensorActive field remembers the user's choice across pause and resume, and
 * stepFlag debounces the sensor readings.
 */
package com.melvevio.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvevio.animation.DepthPageTransformer
import com.melvevio.base.BaseActivity
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.ParcelIngredients
import com.melvevio.data.Models.recipe.ParcelSteps
import com.renvovel.Constants
import com.renvovel.R
import com.renvovel.databinding.ActivityFullScreenProBinding
import java.util.Locale

class FullScreenPro : BaseActivity() {
    var animation: Animation? = null
    var parcelIngredients: ParcelIngredients? = null
    var parcelSteps: ParcelSteps? = null
    var sm: SensorManager? = null
    var sensor: Sensor? = null
    /**
     * Set when a covered reading has already advanced the pager, so one hand held over the sensor
     * turns only one page until an uncovered reading clears it.
     */
    var stepFlag = false
    private val KIWI_TAG = "FullScreen"
    /**
     * The user's on/off choice for hand control. onPause does not change it, so onResume can
     * restore the previous state.
     */
    var sensorActive = true
    var sensorEventListener: SensorEventListener? = null

    private lateinit var bindingFullScreenPro: ActivityFullScreenProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingFullScreenPro = ActivityFullScreenProBinding.inflate(layoutInflater)
        setContentView(bindingFullScreenPro.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Light status bar
        window.decorView.systemUiVisibility = 8192
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.name_color_pro)

        // Called by hand so the extras are read before setupPager needs parcelSteps.
        onNewIntent(intent)
        // Must run before onResume, which registers the listener that this creates.
        setupSensor()
        setupPager()
        setupActions()
    }

    override fun onResume() {
        super.onResume()
        if (sensorActive) startSensor()

        // The stored language is applied on every resume. Any value other than "en", including a
        // missing preference that defaults to "es", selects Constants.Español.
        val configuration = Configuration(resources.configuration)
        val selectedLanguage = getSharedPreferences("mConfiguration", Context.MODE_PRIVATE)
            .getString("selectedLenguage", "es")
        if (selectedLanguage == "en") {
            configuration.locale = Locale.ENGLISH
        } else {
            configuration.locale = Constants.Español
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The ingredients extra is required: the !! throws when it is missing, while a missing
            // steps extra leaves parcelSteps null.
            parcelIngredients = intent.extras?.getParcelable<ParcelIngredients>("listIngredients")!!
            parcelSteps = intent.extras?.getParcelable("listSteps")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other orientation values leave the weightSum unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                bindingFullScreenPro.actionsContainer.weightSum = 2f
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                bindingFullScreenPro.actionsContainer.weightSum = 3f
            }
        }
    }

    private fun setupSensor() {
        sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sm?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        // Devices without a proximity sensor get no listener and have the ingredients panel hidden
        // from the start.
        if (sensor != null) {
            activateSensor()
            bindingFullScreenPro.containSensor.setViewVisible()
        } else {
            bindingFullScreenPro.actionsContainer.setViewGone()
        }
    }

    private fun setupPager() {
        bindingFullScreenPro.pager.setPageTransformer(true, DepthPageTransformer())
        // With no steps extra the adapter is null, so the pager shows no pages.
        val fullScreenAdapter = parcelSteps?.let { FullScreenAdapterPro(it.steps) }
        bindingFullScreenPro.pager.adapter = fullScreenAdapter
        bindingFullScreenPro.indicator.setViewPager(bindingFullScreenPro.pager)
    }

    private fun setupActions() {
        // Returning true on down and move consumes the gesture, so any touch on this area hides a
        // visible ingredients panel immediately.
        bindingFullScreenPro.touchGone.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (bindingFullScreenPro.actionsContainer.isVisible) {
                        animElement(animation, 500, R.anim.slide_left_out, bindingFullScreenPro.actionsContainer)
                        bindingFullScreenPro.actionsContainer.setViewGone()
                    }
                    true
                }
                else -> false
            }
        }

        bindingFullScreenPro.containSensor.setOnClickListener {
            if (sensorActive) {
                stopSensor()
                sensorActive = false
            } else {
                sensorActive = true
                startSensor()
            }
        }

        bindingFullScreenPro.ingredientsShow.setOnClickListener {
            // The list is rebuilt on every opening, so it always reflects the current
            // parcelIngredients.
            if (bindingFullScreenPro.actionsContainer.isGone) {
                animElement(animation, 500, R.anim.slide_right_in, bindingFullScreenPro.actionsContainer)
                bindingFullScreenPro.actionsContainer.setViewVisible()
                parcelIngredients?.let {
                    addRecipeIngredientsInformation(it.ingredients)
                }
            }
        }

        bindingFullScreenPro.touchGone.setOnClickListener {
            if (bindingFullScreenPro.actionsContainer.isVisible) {
                animElement(animation, 500, R.anim.slide_left_out, bindingFullScreenPro.actionsContainer)
                bindingFullScreenPro.actionsContainer.setViewGone()
            }
        }
    }

    private fun addRecipeIngredientsInformation(ingredients: List<Ingredient>) {
        // Clearing first stops repeated openings from stacking duplicate rows.
        bindingFullScreenPro.ingredientsContainer.removeAllViews()
        for (ingredient in ingredients) {
            // attachToRoot is false, so the row is added explicitly by addView below.
            val infoItem = layoutInflater.inflate(R.layout.cookbook_info_single_item, bindingFullScreenPro.ingredientsContainer, false)
            val infoText = ingredient.text
            setText(infoItem, R.id.infoText, infoText?.let {
                // Ingredient text may hold HTML. It is rendered to plain text, and a null text is
                // passed on as null.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            })
            FullScreenAdapterPro()
            bindingFullScreenPro.ingredientsContainer.addView(infoItem)
        }
    }

    private fun animElement(anim: Animation?, duration: Long, animation: Int, element: View) {
        // A fresh animation is loaded on each call. Its duration is in milliseconds, and every
        // caller here passes 500.
        val loadedAnimation = AnimationUtils.loadAnimation(
            applicationContext,
            animation
        )
        loadedAnimation.duration = duration
        element.startAnimation(loadedAnimation)
    }

    private fun activateSensor() {
        sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // A reading of 0 means something covers the sensor, and any other value means it
                // is uncovered.
                val distance = event.values[0].toString().toFloat()
                val currentPage = bindingFullScreenPro.pager.currentItem
                val hasta = bindingFullScreenPro.pager.adapter?.count ?: 0
                // A hand over the proximity sensor advances one step, wrapping back to the first
                if (distance == 0.0f) {
                    if (!stepFlag) {
                        stepFlag = true
                        bindingFullScreenPro.pager.setCurrentItem(currentPage + 1)
                        // Example: with 5 steps on page 4, hasta - 1 is 4, so the pager returns to
                        // page 0. On page 2 it just moves to page 3. With no adapter, hasta is -1
                        // and this never matches.
                        if (currentPage == hasta - 1) {
                            bindingFullScreenPro.pager.currentItem = 0
                        }
                    }
                } else {
                    stepFlag = false
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }
    }

    private fun startSensor() {
        bindingFullScreenPro.containSensor.setImageResource(R.drawable.ic_handok)
        // The last argument is the requested sampling period in microseconds.
        sm?.registerListener(sensorEventListener, sensor, 3000000)
    }

    private fun stopSensor() {
        // Only the icon and the registration change here, never sensorActive, so pausing does not
        // switch off the user's setting.
        bindingFullScreenPro.containSensor.setImageResource(R.drawable.ic_handoff)
        sm?.unregisterListener(sensorEventListener)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops proximity readings while the activity is not in the foreground;
        // onResume registers again if the sensor is switched on.
        stopSensor()
    }

    override fun onBackPressed() {
        // The first back press closes an open ingredients panel, and only a press with the panel
        // closed leaves the screen.
        if (bindingFullScreenPro.actionsContainer.isVisible) {
            animElement(animation, 500, R.anim.slide_left_out, bindingFullScreenPro.actionsContainer)
            bindingFullScreenPro.actionsContainer.setViewGone()
        } else super.onBackPressed()
    }
}
