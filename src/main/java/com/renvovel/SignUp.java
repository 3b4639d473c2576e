/*
 * Runs one screen that registers a new user, edits an existing profile or completes an incomplete
 * one, chosen by an integer mode read from saved state or the launching intent. onCreate resolves
 * the mode first, then builds the Facebook and Google sign-in clients, the shared progress dialog,
 * and the title and button text, and finally calls one setup method for that mode. The send button
 * runs validate and posts either a registration or a profile save; both answers come back to this
 * class's own onResponse and onErrorResponse, which share actionDialog, mode and editPassword.
 * Google sign-in returns through onActivityResult into handleSignInResult and login, which posts
 * the ID token and acts on the server's status. Requests are tagged so they can be cancelled by
 * tag.
 */
package com.renvovel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvevio.Utils.LogSession;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.ButtonView;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.melvevio.view.HTMLDialog;
import com.melvevio.view.ValidateAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for view clicks, for the Volley requests sent from the send
 * button, for the Facebook login callback and for Google API connection failures. Profile reads
 * and social login use anonymous listeners instead, so the class-level onResponse and
 * onErrorResponse only ever see sign-up and save answers.
 */
public class SignUp extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>,
        Response.ErrorListener, Login.ValidateAccountListener, FacebookCallback<LoginResult>, GoogleApiClient.OnConnectionFailedListener {
    /**
     * One key serves both the intent extra set by open and the saved instance state, so the same
     * mode survives activity recreation.
     */
    public static final String SIGNUP_MODE = "signupMode";

    private static final String KIWI_TAG = SignUp.class.getSimpleName();
    //MODOS DE ACTIVIDAD
    public static final int NEW_MODE = 1170;//REGISTRO DE USUARIO
    public static final int EDIT_MODE = 1171;//EDICION DE PERFIL
    public static final int COMPLETE_PROFILE = 1172;//PERFIL INCOMPLETO
    /**
     * Request code for the ValidateAccount screen; a RESULT_OK answer under this code closes this
     * screen with RESULT_OK as well.
     */
    public static final int VALIDATION_CODE_REQUEST = 17299;//SOLICITUD DE VALIDACION DE CUENTA

    /**
     * Extra put on this activity's own intent when social login reports error codes 2, 3 or 4.
     */
    public static final String CHEF_SOCIAL_MODE = "isChefSocial";

    public SignUp() {
    }

    /**
     * Shared by the send flow: shown just before a sign-up or save request is queued, and
     * dismissed in either class-level callback, on a password mismatch, or in onDestroy.
     */
    ProgressDialog actionDialog;
    /**
     * Must receive every activity result, see onActivityResult, or the Facebook LoginButton never
     * learns how its login ended.
     */
    CallbackManager callbackManager;
    EditTextView
            chefName,
            chefLastname,
            chefEmail,
            chefPassword,
            chefPassworConfirm;

    int mode = NEW_MODE;
    int editmode = EDIT_MODE;

    CheckBoxView
            chefNews,
            chefAccept;
    ButtonView sendButton;
    /**
     * Set true only when an edit request actually carries the password fields; onResponse reads it
     * to send an extra analytics event and clears it after a success.
     */
    boolean editPassword = false;
    LoginButton loginFbButton;
    /**
     * Progress dialog for the social login request, kept apart from actionDialog so the two flows
     * do not dismiss each other's dialog.
     */
    protected ProgressDialog dialog;

    LabelView chefAcceptLabel;


    /**
     * Built with enableAutoManage, so connecting and disconnecting follow this activity's
     * lifecycle and failures reach onConnectionFailed.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: initViews must run before any field is touched, and mode must be
        // resolved before the dialog message, title and button text, which all depend on it.
        super.onCreate(savedInstanceState);
        Log.e("instantiated in ", KIWI_TAG);
        // The SDK is initialized before setContentView inflates the layout that holds the Facebook
        // LoginButton looked up below.
        FacebookSdk.fullyInitialize();
        setContentView(R.layout.activity_signup);
        setDefaultToolBar();
        setOnBackToolBar();
        initViews();
        // Saved state takes priority, so a recreated activity keeps its earlier mode; without an
        // extra the intent path falls back to NEW_MODE.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(SIGNUP_MODE);
        } else {
            if (getIntent() != null) {
                mode = getIntent().getIntExtra(SIGNUP_MODE, NEW_MODE);
            }
        }

        callbackManager = CallbackManager.Factory.create();

        // The ID token requested here for the server client id is what handleSignInResult later
        // sends to the login endpoint.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.server_client_id))
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        // The Facebook LoginButton asks only for the email permission and reports to this activity
        // through callbackManager; the custom loginFacebookButton just forwards clicks to it.
        loginFbButton = findViewById(R.id.login_button);
        loginFbButton.setPermissions("email");
        loginFbButton.registerCallback(callbackManager, this);


        // In NEW_MODE the message uses the sign-up text; every other mode uses the saving text.
        actionDialog = Tools.getActionProgressIndicator(
                this,
                null,
                getString(mode == NEW_MODE ? R.string.signup_progress_signup : R.string.signup_progress_saving));

        String title = getString(mode == NEW_MODE ? R.string.action_sign_up : R.string.title_edit_profile);
        ActionBarUtils.setTitle(this, getSupportActionBar(), title, 0, false);
        sendButton.setText(getString(mode == NEW_MODE ? R.string.action_signup : R.string.action_save_changes));
        sendButton.setOnClickListener(this);

        // initEditProfile and initCompleteProfile run after the title and button text above are
        // set, so whatever they set replaces those values.
        if (mode == NEW_MODE)
            initSignUp();
        else if (mode == EDIT_MODE) {
            initEditProfile();
        } else {
            initCompleteProfile();
        }
    }

    /**
     * Clears every text field and both checkboxes; onResponse calls it after a successful
     * registration, before opening the validation screen.
     */
    public void reset() {
        chefName.setText("");
        chefLastname.setText("");
        chefEmail.setText("");
        chefPassword.setText("");
        chefPassworConfirm.setText("");
        chefNews.setChecked(false);
        chefAccept.setChecked(false);
    }

    /**
     * Only in NEW_MODE are the Facebook, Google and policy-label views wired to onClick, so the
     * social and policy click cases are reached only from this mode.
     */
    public void initSignUp() {

        SignUp.this.findViewById(R.id.signup_general_separator).setVisibility(View.GONE);
        SignUp.this.findViewById(R.id.signup_change_password_separator).setVisibility(View.GONE);
        SignUp.this.findViewById(R.id.signup_general_separator_no).setVisibility(View.VISIBLE);
        SignUp.this.findViewById(R.id.loginFacebookButton).setOnClickListener(SignUp.this);
        SignUp.this.findViewById(R.id.loginGoogleButton).setOnClickListener(SignUp.this);
        chefAcceptLabel.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the read, sign-up and save tags before teardown keeps their listeners from
        // running against this destroyed activity; the dialog is dismissed so its window is not
        // left attached.
        MelvevioUtils.cancelRequests(
                MelveVio.Requests.READ_PROFILE_DATA_REQUEST,
                MelveVio.Requests.SIGNUP_PROFILE_DATA_REQUEST,
                MelveVio.Requests.SAVE_CHANGES_PROFILE_DATA_REQUEST);
        if (actionDialog != null && actionDialog.isShowing()) actionDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Debounce: a click within 1000 ms of the last accepted one is dropped, e.g. last at 5000
        // ms, a click at 5800 ms is ignored and one at 6000 ms goes through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.chefAcceptLabel:
                HTMLDialog.open(getSupportFragmentManager(), "https://www.recipes-portal.example/informacion/politicas-de-uso/texto-politicas", getString(R.string.title_privacy_policy));
                break;
            case R.id.loginFacebookButton:
                // Forwards the tap to the Facebook LoginButton so its flow and callback
                // registration are reused.
                loginFbButton.performClick();
                break;
            case R.id.loginGoogleButton:
                signIn();
                break;
            // This label is shown only in complete-profile mode, where the email field starts
            // disabled; tapping it lets the user change the email.
            case R.id.signup_set_editable:
                chefEmail.setEnabled(true);
                break;

            case R.id.sendButton:

                // validate shows its own toast on failure, so nothing more is needed here.
                if (!validate()) {
                    return;
                } else {
                    actionDialog.show();
                    if (mode == NEW_MODE) {
                        mUrl = Api.imKiwi("register", "");

                        // Names and email are trimmed through getText, but both passwords are sent
                        // as typed; the checkboxes become "1" or "0".
                        Map<String, String> params = new HashMap<>();
                        try {


                            params.put("trx", "1");
                            params.put("language", "es");
                            params.put("device", "android");
                            params.put("human", "1");
                            params.put("email", getText(chefEmail));
                            params.put("name", getText(chefName));
                            params.put("lastname", getText(chefLastname));
                            params.put("password", chefPassword.getEditableText().toString());
                            params.put("repeatedpassword", chefPassworConfirm.getEditableText().toString());
                            params.put("newsletter", chefNews.isChecked() ? "1" : "0");
                            params.put("notice", chefAccept.isChecked() ? "1" : "0");

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        JsonRequest request = new JsonRequest(Request.Method.POST, mUrl, params, this, this);
                        // Any still-pending sign-up is cancelled first, so only the newest
                        // request's answer reaches onResponse.
                        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.SIGNUP_PROFILE_DATA_REQUEST);
                        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.SIGNUP_PROFILE_DATA_REQUEST);
                    } else if (mode == EDIT_MODE || mode == COMPLETE_PROFILE) {
                        // The edit and complete-profile save is authenticated with the stored
                        // token and uses its own set of parameter keys, unlike the registration
                        // request.
                        Map<String, String> params = new HashMap<>();
                        params.put("token", Login.getToken(this));
                        params.put("usuario", chefEmail.getEditableText().toString().trim());
                        params.put("nombre", chefName.getEditableText().toString().trim());
                        params.put("apellido", chefLastname.getEditableText().toString().trim());
                        params.put("newsletter", chefNews.isChecked() ? "1" : "0");
                        editPassword = false;
                        // The password is optional here: the password fields are sent only if
                        // either is non-empty, and then both must pass checkPasswords. Example:
                        // password "abc" with an empty confirmation shows a toast, closes the
                        // dialog and sends nothing. In complete-profile mode both fields are
                        // hidden, so normally neither is sent.
                        if (!TextUtils.isEmpty(getText(chefPassword)) || !TextUtils.isEmpty(getText(chefPassworConfirm))) {
                            if (checkPasswords()) {
                                params.put("contrasena", chefPassword.getEditableText().toString());
                                params.put("contrasena2", chefPassworConfirm.getEditableText().toString());
                                editPassword = true;
                            } else {
                                if (actionDialog.isShowing()) {
                                    actionDialog.dismiss();
                                }
                                return;
                            }
                        }

                        // mUrl is overwritten on every send, so it always holds the address of the
                        // last request built.
                        mUrl = Api.url("chef", null, JSONManager.HTTPMethod.Post);
                        JsonRequest request = new JsonRequest(Request.Method.POST, mUrl, params, this, this);
                        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.SAVE_CHANGES_PROFILE_DATA_REQUEST);
                        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.SAVE_CHANGES_PROFILE_DATA_REQUEST);
                    }
                }
                break;
        }
    }

    /**
     * The result comes back through onActivityResult() with request code LoginActivity.RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, LoginActivity.RC_SIGN_IN);
    }

    /**
     * Hides the agreement and social sections, then loads the current profile with the stored
     * token and fills the form when the answer arrives.
     */
    public void initEditProfile() {
        //Ocultar panel de acuerdos
        findViewById(R.id.acceptContainer).setVisibility(View.GONE);
        findViewById(R.id.signupLabelSocialItems).setVisibility(View.GONE);
        findViewById(R.id.socialContainer).setVisibility(View.GONE);
        findViewById(R.id.signup_general_separator_no).setVisibility(View.GONE);
        findViewById(R.id.viewSeparator).setVisibility(View.GONE);
        // Cancelling a pending read first means only one response fills the form.
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.READ_PROFILE_DATA_REQUEST);
        // A local dialog is used rather than actionDialog, so the read and a later save never
        // dismiss each other's indicator.
        final ProgressDialog d = Tools.getActionProgressIndicator(this, null, getString(R.string.signup_action_readuser_data));
        d.show();
        JsonObjectRequest request = new JsonObjectRequest(
                Api.url("chef", Login.getToken(this), JSONManager.HTTPMethod.Get),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        d.dismiss();
                        // Each key missing from the response is logged by setText and leaves its
                        // field as it was.
                        setText(chefName, jsonObject, "nombre");
                        setText(chefLastname, jsonObject, "apellido");
                        setText(chefEmail, jsonObject, "correo");

                        try {
                            // Only a value of exactly 1 checks the box; a missing or non-integer
                            // value leaves the checkbox untouched.
                            chefNews.setChecked(jsonObject.getInt("newsletter") == 1);
                        } catch (JSONException e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        d.dismiss();
                        Tools.toast(SignUp.this, getString(R.string.signup_editprofile_user_read_data_error));
                    }
                }
        );
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.READ_PROFILE_DATA_REQUEST);
    }

    /**
     * Hides everything the edit mode hides plus both password fields, shows the complete-profile
     * label, and disables the email until signup_set_editable is tapped. It overrides the title
     * and button text set earlier in onCreate.
     */
    public void initCompleteProfile() {
        //Ocultar panel de acuerdos
        findViewById(R.id.acceptContainer).setVisibility(View.GONE);
        findViewById(R.id.signupLabelSocialItems).setVisibility(View.GONE);
        findViewById(R.id.socialContainer).setVisibility(View.GONE);
        findViewById(R.id.signup_general_separator_no).setVisibility(View.GONE);
        findViewById(R.id.viewSeparator).setVisibility(View.GONE);
        findViewById(R.id.signup_change_password_separator).setVisibility(View.GONE);
        findViewById(R.id.chefPassword).setVisibility(View.GONE);
        findViewById(R.id.chefPassworConfirm).setVisibility(View.GONE);
        findViewById(R.id.signup_general_separator).setVisibility(View.GONE);
        findViewById(R.id.signup_label_complete_profile).setVisibility(View.VISIBLE);
        findViewById(R.id.space).setVisibility(View.VISIBLE);
        LabelView changeEditable = findViewById(R.id.signup_set_editable);
        changeEditable.setVisibility(View.VISIBLE);
        sendButton.setText(getString(R.string.signuo_update_buton));
        chefEmail.setEnabled(false);
        sendButton.setOnClickListener(this);
        changeEditable.setOnClickListener(this);
        String title = getString(R.string.signup_complete_profile);
        ActionBarUtils.setTitle(this, getSupportActionBar(), title, 0, false);

        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.READ_PROFILE_DATA_REQUEST);
        final ProgressDialog d = Tools.getActionProgressIndicator(this, null, getString(R.string.signup_action_readuser_data));
        d.show();
        JsonObjectRequest request = new JsonObjectRequest(
                Api.url("chef", Login.getToken(this), JSONManager.HTTPMethod.Get),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        d.dismiss();
                        setText(chefName, jsonObject, "nombre");
                        setText(chefLastname, jsonObject, "apellido");
                        setText(chefEmail, jsonObject, "correo");

                        // The newsletter box is checked regardless of what the server returns.
                        chefNews.setChecked(true);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        d.dismiss();
                        Tools.toast(SignUp.this, getString(R.string.signup_editprofile_user_read_data_error));
                    }
                }
        );
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.READ_PROFILE_DATA_REQUEST);
    }


    /**
     * Reached only for sign-up and save requests; the toast text depends on whether the failed
     * action was a registration or a save.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("2", volleyError.toString());
        if (actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        Tools.toast(this, getString(mode == NEW_MODE ? R.string.signup_signup_error : R.string.signup_savingchanges_error));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response geneal", response.toString());
        if (actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        if (JSONManager.hasValueInObject(response, "status", "REGISTER")) {
            Tools.toast(this, getString(mode == NEW_MODE ? R.string.signup_signup_success : R.string.signup_savingchanges_success));
            // A new account is not finished here: the form is cleared and ValidateAccount opens
            // for a result, which onActivityResult handles.
            if (mode == NEW_MODE) {
                reset();
                Intent i = new Intent(this, ValidateAccount.class);
                MelvevioUtils.startActivityForResultAnimated(/*origin*/this, /*intent*/i, VALIDATION_CODE_REQUEST);
                GoogleAnalytics.sendCustomEventToFirebase(this.getApplicationContext(), "actions_profile", "registro", "nativo");
            } else if (mode == EDIT_MODE) {
                GoogleAnalytics.sendCustomEventToFirebase(this.getApplicationContext(), "actions_profile", "perfil", "editar");

                if (editPassword) {
                    GoogleAnalytics.sendCustomEventToFirebase(this.getApplicationContext(), "actions_profile", "perfil", "editar password");
                }
            } else if (mode == COMPLETE_PROFILE) {
                // The screen closes once the save has landed: closing earlier cancels it at
                // destroy.
                finish();
            }
            // Cleared after each success so a later save without a password does not send the
            // password analytics event.
            editPassword = false;
        } else if (JSONManager.hasValueInObject(response, "status", "Error")) {
            try {
                Tools.toast(this, response.getString("message"));
            } catch (JSONException e) {
                Log.e("json", e.toString());
            }
        }
    }

    /**
     * The value replaces whatever the field already holds. A missing key is logged and the field is
     * left unchanged.
     */
    public void setText(EditTextView edittext, JSONObject json, String key) {
        try {
            edittext.setText(json.getString(key));
        } catch (JSONException e) {
            Log.e("4", json.toString());
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. In NEW_MODE,
     * once the passwords and the policy checkbox pass, the case falls through to return true. Edit
     * modes defer password checks to onClick, and any other mode value returns false, so send does
     * nothing.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(getText(chefName))) {
            Tools.toast(this, "Tu nombre es obligatorio");
            return false;
        } else if (TextUtils.isEmpty(getText(chefLastname))) {
            Tools.toast(this, "Tu apellido es obligatorio");
            return false;
        } else if (TextUtils.isEmpty(getText(chefEmail))) {
            Tools.toast(this, "Tu email es obligatorio, será tu nombre de usuario");
            return false;
        } else if (!Tools.isValidEmail(getText(chefEmail))) {
            Tools.toast(this, "Introduce un email válido");
            return false;
        }
        switch (mode) {
            case NEW_MODE:
                if (!checkPasswords())
                    return false;
                else if (!chefAccept.isChecked()) {
                    Tools.toast(this, getString(R.string.validation_policy_accept));
                    return false;
                }
            case EDIT_MODE:
            case COMPLETE_PROFILE:
                return true;
        }
        return false;
    }

    /**
     * Emptiness is tested on the raw text, but the match compares trimmed text, so "abc " and
     * "abc" pass here even though the untrimmed values are what gets sent. The first message
     * differs between registering and editing.
     */
    public boolean checkPasswords() {
        if (TextUtils.isEmpty(chefPassword.getEditableText().toString())) {
            Tools.toast(this, mode == NEW_MODE ? "Elige una contraseña" : "Elige una contraseña si es que la piensas cambiar");
            return false;
        } else if (TextUtils.isEmpty(chefPassworConfirm.getEditableText().toString())) {
            Tools.toast(this, "Confirma tu contraseña");
            return false;
        } else if (!TextUtils.equals(getText(chefPassword), getText(chefPassworConfirm))) {
            Tools.toast(this, "Las contraseñas no coinciden");
            return false;
        }
        return true;
    }

    /**
     * Every length or equality check that goes through this helper ignores leading and trailing
     * spaces.
     */
    public String getText(EditTextView e) {
        return e.getEditableText().toString().trim();
    }

    /**
     * Looks up every field used by the other methods; onCreate calls it before any of them runs.
     */
    @Override
    public void initViews() {
        chefName = findViewById(R.id.chefName);
        chefLastname = findViewById(R.id.chefLastname);
        chefEmail = findViewById(R.id.chefEmail);
        chefPassword = findViewById(R.id.chefPassword);
        chefPassworConfirm = findViewById(R.id.chefPassworConfirm);
        chefNews = findViewById(R.id.chefNews);
        chefAccept = findViewById(R.id.chefAccept);
        chefAcceptLabel = findViewById(R.id.chefAcceptLabel);
        sendButton = findViewById(R.id.sendButton);
    }

    /**
     * Only EDIT_MODE requires a logged-in user; other modes open regardless, and the mode travels
     * as the SIGNUP_MODE extra.
     */
    public static void open(Activity context, int mode) {
        if (mode == EDIT_MODE && !Login.isLogged(context)) {
            Tools.toast(context, context.getString(R.string.login_for_view_required));
            return;
        }
        Intent i = new Intent(context, SignUp.class);
        i.putExtra(SIGNUP_MODE, mode);
        MelvevioUtils.startActivityAnimated(/*origin*/context, /*intent*/i);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current mode so onCreate can restore it ahead of the intent extra.
        outState.putInt(SIGNUP_MODE, mode);
    }

    @Override
    public void onValidate(JSONObject validationData) {
        // Only logs the validation data.
        Log.e("6", validationData.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook callback manager before the checks below, so its
        // login can finish even when the result code is not OK.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, including a cancelled Google sign-in, are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case VALIDATION_CODE_REQUEST:
                    // Passes the successful validation on to whichever screen opened this one.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case LoginActivity.RC_SIGN_IN:
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    handleSignInResult(result);
                    loginFbButton.performClick();
                    break;

            }
        }

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(LoginResult loginResult) {
    }

    /**
     * Only a successful result is acted on. The ID token is embedded by string concatenation into
     * a small JSON document sent as the "googleplus" parameter; a failed result does nothing at
     * all.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {

            String json = "{\"authentication\":{"
                    + "\"idToken\": \"" + result.getSignInAccount().getIdToken() + "\""
                    + "}}";

            Map<String, String> params = new HashMap<>();
            params.put("googleplus", json);
            params.put("app", "1");
            params.put("formato", "json");

            login(params);
        }
    }

    @Override
    public void onError(FacebookException e) {
        // Facebook errors are only logged and shown as a generic error toast.
        Log.e("Error de facebook", e.toString());
        Tools.toast(this, getString(R.string.title_error_general));
    }


    /**
     * Posts the social credentials to the login endpoint after cancelling any earlier login
     * request. The response uses an "estatus" key, not "status". "Error" shows the message,
     * "REGISTRO" and "CONFIRMA" open LinkAccount, and a token with an integer "error" code is a
     * failure. A token without "error" means success.
     */
    public void login(Map<String, String> params) {

        dialog = Tools.getActionProgressIndicator(this, getString(R.string.logout_dialog_title), getString(R.string.login_dialog_msg, getString(R.string.app_name)));
        dialog.show();

        MelvevioUtils.cancelRequests(MelveVio.Requests.LOGIN_REQUEST);
        MelveVio.getInstance().addToRequestQueue(
                new JsonRequest(Request.Method.POST, Api.url("login", null, null, JSONManager.HTTPMethod.Post, -1),
                        params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                dialog.dismiss();
                                Log.e("en un onresponse", jsonObject.toString());
                                // Example: {"estatus":"Error","message":"m"} shows "m", while
                                // {"token":"t","error":4} shows the not-registered alert and stays
                                // open.
                                if (JSONManager.hasValueInObject(jsonObject, "estatus", "Error")) {
                                    try {
                                        Tools.toast(SignUp.this, jsonObject.getString("message"));
                                    } catch (JSONException e) {
                                    }
                                } else {
                                    if (JSONManager.hasValueInObject(jsonObject, "estatus", "REGISTRO")) {
                                        LinkAccount.open(SignUp.this, jsonObject);
                                    } else if (JSONManager.hasValueInObject(jsonObject, "estatus", "CONFIRMA")) {
                                        LinkAccount.open(SignUp.this, jsonObject);
                                    } else if (JSONManager.hasValidKey(jsonObject, "token")) {
                                        try {
                                            // getInt throws when "error" is absent, and that
                                            // exception path is the login success branch below.
                                            int errorCode = jsonObject.getInt("error");
                                            switch (errorCode) {
                                                case 1:
                                                    Tools.toast(SignUp.this, jsonObject.getString("message"));
                                                    break;
                                                case 2:
                                                case 3:
                                                    // The extra only changes this activity's current
                                                    // intent; the activity is not restarted.
                                                    getIntent().putExtra(SignUp.CHEF_SOCIAL_MODE, true);
                                                    Tools.showSimpleAlert(SignUp.this, getString(R.string.title_signup), "Tu email no se encuentra registrado, registra tus datos");
                                                    break;
                                                case 4:
                                                    getIntent().putExtra(SignUp.CHEF_SOCIAL_MODE, true);
                                                    Tools.showSimpleAlert(SignUp.this, getString(R.string.title_signup), "Tu email no se encuentra registrado, registra tus datos");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } catch (JSONException JSone) {
                                            //No hay codigo de error ...
                                            MelvevioUtils.broadcastUpdateNavigation(SignUp.this, true);

                                            GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(), "actions_profile", "login", "nativo");

                                            //INICIAR SESION DE JSONOBJECT
                                            LogSession.INSTANCE.initLoggedUser(SignUp.this, jsonObject);
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                    }

                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any network failure on login only closes the dialog and shows a generic
                        // toast.
                        dialog.dismiss();
                        Tools.toast(SignUp.this, getString(R.string.title_error_general));
                    }
                }), MelveVio.Requests.LOGIN_REQUEST);


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called by the auto-managed Google client when it cannot connect; the failure is only
        // logged.
        Log.e("fallo conexion", connectionResult.toString());

    }
}
