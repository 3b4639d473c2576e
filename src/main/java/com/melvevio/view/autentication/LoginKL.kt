/*
 * Runs the login screen. Users can skip it, recover a password, open sign-up, sign in with Google,
 * or log in with email and password through AuthServiceViewModel. A Google token arrives through
 * the GoogleAuth.clientTokenID LiveData and is sent to loginGoogle. Email and password go to
 * loginNative. Both success paths end in initLoggedUser, which stores the session in shared
 * preferences, raises BaseActivity.loginEvent and finishes the activity. Failures set loginEvent
 * to false. The back key and the toolbar up arrow switch from the email form back to the chooser
 * panel before they close the screen.
 */
package com.melvevio.view.autentication

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melvevio.Aplication.hideKeyboard
import com.melvevio.Aplication.snackBarMessage
import com.melvevio.base.BaseActivity
import com.melvevio.composite.Login
import com.melvevio.core.Resource
import com.melvevio.core.setViewGone
import com.melvevio.core.setViewVisible
import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth
import com.melvevio.data.remote.authentication.ServiceAuth
import com.melvevio.data.remote.googleAuth.GoogleAuth
import com.melvevio.framework.GoogleAnalytics
import com.melvevio.framework.MelvevioUtils
import com.melvevio.repository.Gr_melvevio_V6
import com.melvevio.viewmodels.authentication.AuthServiceViewModel
import com.melvevio.viewmodels.authentication.AuthServiceViewModelFactory
import com.renvovel.R
import com.renvovel.SignUp
import com.renvovel.databinding.ActivityLoginBinding
import com.dradeno.diabetes.domain.service_auth.ServiceAuthRepositoryImpl

class LoginKL : AppCompatActivity() {
    companion object {
        var GSON = Gson()
        const val LOGIN_REQUEST_CODE = 38962
        const val RC_SIGN_IN = 9001
        const val RC_HUAWEI_ID = 38964
        const val RC_APPLE_ID = 38965
        const val SIGN_UP_REQUEST = 2435
        const val INVALID_USER_PASS = 1
        const val INVALID_GIGYA_OBJECT = 2
        const val NO_CHEF_IN_GIGYA_OBJECT = 3
        const val UNEXISTENT_CHEF_IN_MELVEVIO = 4
    }

    private lateinit var binding: ActivityLoginBinding

    /**
     * Built lazily on first access. The factory runs only when no ViewModel exists for this
     * activity yet, so the instance survives configuration changes.
     */
    private val authentication: AuthServiceViewModel by viewModels {
        AuthServiceViewModelFactory(
            ServiceAuthRepositoryImpl(
                ServiceAuth(Gr_melvevio_V6.ClientRetrofit.instanceService("https://im.recipeapp.example/"))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupLoginView()

        startedListeners()

        setupToolbar()

        // LiveData sends its current value to a new observer. A non-null token already held when
        // this activity starts therefore starts a social login at once. For example, the token abc
        // becomes the body {"token":"abc"}.
        GoogleAuth.clientTokenID.observe(this) { clientTokenID ->
            if (clientTokenID != null)
                socialLogin("{\"token\":\"" + clientTokenID + "\"}")
        }

        // Runs only on first creation, so recreating the activity, for example after rotation,
        // does not open SignUp a second time.
        if (savedInstanceState == null) onNewIntent(this.intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Opens sign-up straight away when the launching intent carries "from" equal to
        // "register". A missing extra fails the hasExtra check.
        if (intent != null && intent.hasExtra("from") && intent.getStringExtra("from")
                .equals("register")
        ) MelvevioUtils.startActivityForResultAnimated(
            this,
            Intent(this, SignUp::class.java),
            SIGN_UP_REQUEST
        )
    }

    private fun setupLoginView() {
        Glide.with(this)
            .load(R.drawable.backgrounlogin)
            .into(binding.imageBackgroundLoging)

        // The social container is hidden. The Google button used below is a separate view.
        binding.containerSocialItems.socialContainer.setViewGone()
    }

    private fun startedListeners() {
        binding.skiploging.setOnClickListener {
            finish()
        }

        binding.recoverPasswordLabel.setOnClickListener {
            Login.showRecoverPasswordDialog(this)
        }

        // Hides the chooser panel and the background image, then shows the email form with a 500
        // ms slide-in. onBackPressed undoes this.
        binding.signInEmail.setOnClickListener {
            binding.login.setViewGone()
            binding.imageBackgroundLoging.setViewGone()
            binding.normalLoging.setViewVisible()
            AnimElement(500, R.anim.slide_left_in, binding.normalLoging)
        }

        binding.signUpButton.setOnClickListener {
            MelvevioUtils.startActivityForResultAnimated(
                this,
                Intent(this, SignUp::class.java),
                SIGN_UP_REQUEST
            )
        }

        binding.singInGoogle.setOnClickListener {
            GoogleAuth(this, this).getAccessGoogle()
        }

        binding.loginButton.setOnClickListener {
            hideKeyboard()
            nativeLogin()
        }
    }

    /**
     * Each call gets a new LiveData from the ViewModel and attaches another observer to it. On
     * success, an empty NativeAuth is passed because the "social" origin reads only AuthGoogle
     * fields.
     */
    private fun socialLogin(token: String) {
        val data = authentication.loginGoogle(token)

        data.observe(this) {
            when (it) {
                is Resource.Failure -> BaseActivity.loginEvent.value = false

                is Resource.Loading -> {

                }

                is Resource.Success -> initLoggedUser(it.data, NativeAuth(), "social")
            }
        }
    }

    private fun nativeLogin() {
        val data = authentication.loginNative(
            binding.username.text.toString(),
            binding.password.text.toString()
        )

        data.observe(this) {

            when (it) {
                is Resource.Failure -> {

                    // Maps exception messages to user feedback. EMPTY_PASSWORD and INVALID_EMAIL
                    // each show their own snackbar. Any other message shows nothing, but
                    // loginEvent is still set to false below.
                    when (it.exepcion.message == "EMPTY_PASSWORD") {
                        true -> binding.root.snackBarMessage(
                            this,
                            getString(R.string.login_error_pw)
                        )
                        else -> if (it.exepcion.message == "INVALID_EMAIL") binding.root.snackBarMessage(
                            this,
                            getString(R.string.login_error_email)
                        )
                    }

                    BaseActivity.loginEvent.value = false
                }

                is Resource.Loading -> {

                }

                is Resource.Success -> initLoggedUser(AuthGoogle(), it.data, "nativo")
            }
        }
    }

    /**
     * The origin picks the source of every shared field. "nativo" reads from native, and any other
     * value reads from data. Profile fields are written only for "social". An exception anywhere
     * in the outer try skips the remaining steps, including finish.
     */
    fun initLoggedUser(data: AuthGoogle, native: NativeAuth, origin: String) {
        try {
            //Almacenar datos del usuario
            val editor = BaseActivity.getSharedPreferences(this).edit()
            // For native logins, "key" and "clientid" both store native.clientid. For social
            // logins, both store data.key.
            editor.putString("key", if (origin == "nativo") native.clientid else data.key)
            editor.putString(
                "clientid",
                if (origin == "nativo") native.clientid else data.key
            )
            editor.putString("status", if (origin == "nativo") native.status else data.status)
            editor.putString("token", if (origin == "nativo") native.token else data.token)
            editor.putString(
                "message",
                if (origin == "nativo") native.message else data.message
            )

            if (origin == "social") {
                editor.putString("lastname", data.lastname)
                editor.putString("mailstatus", data.mailstatus)
                editor.putString("name", data.name)

                editor.putString("socialnetwork", data.socialnetwork)
                editor.putString("avatar", data.avatar)
                editor.putString("email", data.email)
            }

            // Stores the provider as an enum ordinal. Reordering Login.Provider would change how
            // saved sessions are read back.
            editor.putInt(
                "sessionLoginProvider",
                (if (origin == "nativo") Login.Provider.Melvevio else Login.Provider.Google).ordinal
            )
            // apply commits the writes to memory at once and saves them to disk in the background.
            editor.apply()

            GoogleAnalytics.sendCustomEventToFirebase(this, "identity_process", "login", origin)
            BaseActivity.loginEvent.value = true
            try {
                // The flag becomes true only when the extras' text contains "screen_subscription".
                // Non-null extras without that text leave the flag unchanged, while null extras
                // reset it to false.
                if (intent.extras != null) {
                    val extras = intent.extras.toString()
                    if (extras.contains("screen_subscription")) {
                        BaseActivity.loginFromScreenSubscription.value = true
                    }
                } else {
                    BaseActivity.loginFromScreenSubscription.value = false
                }
            } catch (e: Exception) {
            }
            finish()
        } catch (e: Exception) {
        }

        // Sits outside the try, so the toast appears even when an exception skipped storage and
        // finish.
        Toast.makeText(this, getString(R.string.login_msg), Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // With the email form showing, back returns to the chooser panel with a 600 ms slide.
        // Otherwise back closes the activity.
        if (binding.normalLoging.visibility == View.VISIBLE) {
            binding.normalLoging.setViewGone()
            findViewById<View>(R.id.imageBackgroundLoging)!!.visibility = View.VISIBLE
            binding.login.setViewVisible()
            AnimElement(600, R.anim.slide_right_in, binding.login)
        } else {
            finish()
        }
    }

    /**
     * The duration given here replaces the one defined in the animation resource.
     */
    private fun AnimElement(duration: Long, animation: Int, element: View) {
        val anim = AnimationUtils.loadAnimation(applicationContext, animation)
        anim.duration = duration
        element.startAnimation(anim)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLogin.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Shows the up arrow, which onOptionsItemSelected sends through onBackPressed.
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = getString(R.string.title_login)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow hides the keyboard and then behaves exactly like the back key.
        return if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
