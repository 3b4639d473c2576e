/*
 * Runs the sign-in screen, where the user logs in with email and password, with Google Sign-In or
 * with the Facebook login button. Every method funnels into login(), which posts a form to the
 * backend under the LOGIN_REQUEST tag. The Volley reply reaches onResponse, which shows a message,
 * hands off to LinkAccount, or, when a token is present, calls initSession to store the reply in
 * shared preferences and finish with a result. The static loginProvider is set just before each
 * request and read afterwards for analytics, the stored session and the welcome toast; failure
 * callbacks reset it to null.
 */
package com.renvovel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvevio.Utils.KiwiLog;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.InternetConnection;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.LabelView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, Volley replies and errors, Google connection
 * failures, Facebook login results, Login callbacks and layout changes, so every callback below
 * runs on this one instance.
 */
public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener, Login.LoginListener, Response.Listener<JSONObject>,
        Response.ErrorListener, FacebookCallback<LoginResult> ,ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Created in onCreate before the Facebook button registers with it, and fed every activity
     * result in onActivityResult so the Facebook flow can reach onSuccess, onCancel or onError.
     */
    CallbackManager callbackManager;
    LoginButton loginFbButton;
    /**
     * Codes 2 to 4 and INVALID_USER_PASS are matched in initSession against the integer "error"
     * field of the login reply.
     */
    public static final int INVALID_GIGYA_OBJECT = 2;
    public static final int NO_CHEF_IN_GIGYA_OBJECT = 3;
    public static final int UNEXISTENT_CHEF_IN_MELVEVIO = 4;
    public static final int LOGIN_REQUEST_CODE = 38962;
    /**
     * Static, so it is shared by every instance and readable from the static initLoggedUser; null
     * means the last attempt failed or was cancelled.
     */
    public static Login.Provider loginProvider = Login.Provider.Melvevio;
    /**
     * Request code that onActivityResult matches to parse a Google sign-in result.
     */
    public static final int RC_SIGN_IN = 9001;
    private static final String KIWI_TAG = "LoginActivity";
    /**
     * Used both for launching SignUp and for openRegistroSocial; a RESULT_OK under this code
     * finishes this activity.
     */
    public static final int SIGN_UP_REQUEST = 2435;
    public static final int RC_HUAWEI_ID = 38964;
    public static final int RC_APPLE_ID = 38965;
    SignInButton loginGoogleButton;
    /**
     * One shared Gson instance, used to turn the Facebook LoginResult into a JSON tree.
     */
    public static Gson gson = new Gson();
    public static final int INVALID_USER_PASS = 1;
    private JSONArray data;
    /**
     * Created by each login() call and dismissed in onResponse, onErrorResponse or onDestroy.
     */
    protected ProgressDialog dialog;
    /**
     * normalLoging is the email and password form and newLoging the provider chooser; onClick and
     * onBackPressed show only one of them at a time.
     */
    ScrollView normalLoging,newLoging;
    EditText username;
    EditText password;
    TextView skypLoging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is how, using PackageManager, you can obtain the hash key.
        Log.e("instantiated in ",KIWI_TAG);

        // Computes a SHA digest of each signing certificate of the package and logs it in Base64;
        // if the package or algorithm lookup throws, nothing is logged and startup continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.renvovel",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.d("KeyHash:", hashKey);
            }
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {

        }

       // The Facebook SDK is initialised before setContentView inflates the layout that holds the
       // Facebook LoginButton.
       FacebookSdk.fullyInitialize();
        setContentView(R.layout.activity_login);
        setDefaultToolBar();
        setOnBackToolBar();
        Glide.with(this)
                .load(R.drawable.backgrounlogin) // fondo login
                .into((ImageView) findViewById(R.id.imageBackgroundLoging));

        ActionBarUtils.setTitle(LoginActivity.this,
                getSupportActionBar(),
                this.getString(R.string.title_login),
                0,
                false);

        callbackManager = CallbackManager.Factory.create();
        loginGoogleButton = findViewById(R.id.sign_in_button);
        loginGoogleButton.setSize(SignInButton.SIZE_STANDARD);
        StartGoogleClient();
        loginFbButton = findViewById(R.id.login_button);
        // The Facebook button only requests the email permission.
        loginFbButton.setPermissions("email");
        loginFbButton.registerCallback(callbackManager, this);

        // Every visible button, the skip link and the recover-password label route to onClick,
        // where one shared debounce applies.
        findViewById(R.id.loginButton).setOnClickListener(this);
        findViewById(R.id.signUpButton).setOnClickListener(this);
        findViewById(R.id.loginFacebookButton).setOnClickListener(this);
        findViewById(R.id.loginGoogleButton).setOnClickListener(this);
        findViewById(R.id.sign_in_facebook).setOnClickListener(this);
        findViewById(R.id.sing_in_google).setOnClickListener(this);
        findViewById(R.id.sign_in_email).setOnClickListener(this);
        findViewById(R.id.sign_in_HuaweiID).setOnClickListener(this);
        findViewById(R.id.sing_in_apple).setOnClickListener(this);
        findViewById(R.id.socialContainer).setVisibility(View.GONE);
        ((LabelView) findViewById(R.id.recoverPasswordLabel)).setOnClickListener(this);


        this.username = findViewById(R.id.username);
        this.password = findViewById(R.id.password);
        normalLoging = findViewById(R.id.normalLoging);
        newLoging = findViewById(R.id.login);
        skypLoging = findViewById(R.id.skiploging);
        skypLoging.setOnClickListener(this);

        // Set by openRegistroSocial: the matching provider button is clicked at once so the user
        // lands directly in the Google or Facebook flow; any other provider value leaves the
        // screen as it is.
        if (getIntent().hasExtra("isRegistroSocialFromNavigationDrawer")) {
            String provider = getIntent().getStringExtra("provider");
            if (TextUtils.equals(provider, "google"))
                findViewById(R.id.loginGoogleButton).performClick();
            else if (TextUtils.equals(provider, "facebook"))
                findViewById(R.id.loginFacebookButton).performClick();
        }
        // A "from" extra equal to "register" opens SignUp straight away; its RESULT_OK then
        // finishes this activity through onActivityResult.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("register")){
                MelvevioUtils.startActivityForResultAnimated(this, new Intent(this, SignUp.class), SIGN_UP_REQUEST);
        }
        // Listens to layout passes of the whole content view so onGlobalLayout can react to height
        // changes.
        findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public void onClick(View view) {
        // Debounce: a click within 1000 ms of the last accepted one is dropped, e.g. accepted at
        // 5000 ms, ignored at 5800 ms (800 < 1000), accepted at 6100 ms.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {

            case R.id.loginButton:
                // Email and password are trimmed before sending; the fixed trx, language, device
                // and human values go with every native login.
                if (validateNormalLogin()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("trx", "1");
                    params.put("language", "es");
                    params.put("device", "android");
                    params.put("human", "1");
                    params.put("email", username.getEditableText().toString().trim());
                    params.put("password", password.getEditableText().toString().trim());

                    Log.e("in case Login buton",params.keySet().toString());
                    // Set before the request so onResponse labels the analytics event "nativo" and
                    // initLoggedUser stores this provider.
                    loginProvider = Login.Provider.Melvevio;
                    login(params,"nativelogin","");
                }
                break;
            // Both Facebook entries forward to the LoginButton, whose result comes back through
            // callbackManager.
            case R.id.loginFacebookButton:
            case R.id.sign_in_facebook:
                loginFbButton.performClick();
                break;

            case R.id.loginGoogleButton:
            case  R.id.sing_in_google:
                OpenSignInGoogle();
                break;
            case R.id.signUpButton:
                MelvevioUtils.startActivityForResultAnimated(this, new Intent(this, SignUp.class), SIGN_UP_REQUEST);
                break;
            case R.id.recoverPasswordLabel :
                Login.showRecoverPasswordDialog(this);

                break;
            // Swaps the provider chooser for the email form with a 500 ms slide-in; onBackPressed
            // reverses this.
            case R.id.sign_in_email:
                normalLoging.setVisibility(View.VISIBLE);
                findViewById(R.id.imageBackgroundLoging).setVisibility(View.GONE);
                AnimElement(500,R.anim.slide_left_in,normalLoging);
                newLoging.setVisibility(View.GONE);

                break;
            // Closes the screen without calling setResult.
            case R.id.skiploging :

                finish();

                break;


        }
    }

    /**
     * Checks run in order and only the first failure is toasted: empty or malformed email, then
     * empty password, then no connection; true only when all three pass.
     */
    public boolean validateNormalLogin() {
        if (TextUtils.isEmpty(username.getText().toString().trim()) || !Tools.isValidEmail(username.getText().toString().trim())) {
            Tools.toast(this, R.string.login_error_email);
        } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
            Tools.toast(this, this.getString(R.string.login_error_pw));
        } else if (!InternetConnection.isOnline(this)) {
            Tools.toast(this, this.getString(R.string.no_internet_connection));
        } else {
            return true;
        }
        return false;
    }


    /**
     * Any login request still in flight under the same tag is cancelled first, so only the newest
     * attempt can reach onResponse or onErrorResponse; url_path and provider select the endpoint
     * through Api.imKiwi.
     */
    public void login(Map<String, String> params,String url_path,String provider) {
        dialog = Tools.getActionProgressIndicator(this, getString(R.string.logout_dialog_title),
                getString(R.string.login_dialog_msg, getString(R.string.app_name)));
        dialog.show();
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOGIN_REQUEST);
        MelveVio.getInstance().addToRequestQueue(
                new JsonRequest(
                        Request.Method.POST,
                        Api.imKiwi(url_path,provider),
                        params,
                        this,
                        this), MelveVio.Requests.LOGIN_REQUEST);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tag this screen can start and dismisses the progress dialog before
        // the window goes away.
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOGIN_REQUEST, MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST,
                MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Tools.toast(LoginActivity.this, this.getString(R.string.title_error_general));
        error.printStackTrace();
        if (error.networkResponse != null) {
            try {
                String json = new String(error.networkResponse.data, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        loginEvent.setValue(false);
        loginProvider = null;
    }

    /**
     * Filled from the reply's data.newsletter and data.muestramensaje in onResponse; initSession
     * reads them. If the data block is missing they keep their earlier values.
     */
    public  int valueNewsletter,valueMessage;

    @Override
    public void onResponse(JSONObject result) {
        Log.e("Response",String.valueOf(result.names()));
        try {
            if (loginEvent != null)
                loginEvent.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!result.has("message")
                    || result.isNull("message")) {
            } else {
                Toast.makeText(getApplicationContext(), ""
                        + result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject response = result.getJSONObject("data");
            valueNewsletter = response.getInt("newsletter");
            valueMessage = response.getInt("muestramensaje");
            Log.d("JSON",String.valueOf(result.names()));
        } catch (Exception e){
            Log.e("exepcion",e.toString());
        }


        dialog.dismiss();

        // Branches are exclusive and tested in order; a reply with none of error2, REGISTRO,
        // CONFIRMA or a valid token only dismisses the dialog.
        if (JSONManager.hasValueInObject(result, "status", "error2")) {
            try {
                Tools.toast(this, result.getString("message"));
            } catch (JSONException e) {
            }
        } else if (JSONManager.hasValueInObject(result, "estatus", "REGISTRO")) {
            LinkAccount.open(LoginActivity.this, result);
        } else if (JSONManager.hasValueInObject(result, "estatus", "CONFIRMA")) {
            LinkAccount.open(LoginActivity.this, result);
        } else if (JSONManager.hasValidKey(result, "token")) {
            GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(),
                    "identity_process",
                    "login",
                    loginProvider == Login.Provider.Melvevio ? "nativo"
                            : "social");

            // The check runs over the whole text of the extras bundle, so "screen_subscription" in
            // any key or value counts; with extras that lack it, loginFromScreenSubscription is
            // left unchanged.
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                if (bundle.toString().contains("screen_subscription")){
                    loginFromScreenSubscription.setValue(true);

                }
            } else {

                loginFromScreenSubscription.setValue(false);
            }

            initSession(LoginActivity.this, result);
        }
    }

    /**
     * Loads the animation resource, overrides its duration in milliseconds and starts it on the
     * given view.
     */
    public void AnimElement(long duratio, int type, View view) {
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(),type);
        animation1.setDuration(duratio);

        view.startAnimation(animation1);
    }

    /**
     * A readable integer "error" means the login did not finish: 1 toasts the message, 2 to 4 open
     * SignUp with isChefSocial, and other codes do nothing. When getInt throws because "error" is
     * missing or not numeric, the catch block takes the success path.
     */
    public void initSession(Activity activity, JSONObject result) {

        try {
            int error = result.getInt("error");
            switch (error) {
                case INVALID_USER_PASS:
                    Tools.toast(this, result.getString("message"));
                    break;
                case INVALID_GIGYA_OBJECT:
                case NO_CHEF_IN_GIGYA_OBJECT:
                case UNEXISTENT_CHEF_IN_MELVEVIO:
                    MelvevioUtils.startActivityForResultAnimated(this,
                            new Intent(this, SignUp.class).putExtra("isChefSocial", true),
                            SIGN_UP_REQUEST);
                    break;
            }
        } catch (JSONException ex) {

            // Stores the session, then returns RESULT_OK with login=true, copying the caller's
            // action and "stay" flag into the result intent.
            initLoggedUser(this, result);
            Intent returnIntent = new Intent().putExtra("login", true);
            //if intent has action
            if (getIntent() != null && getIntent().getAction() != null) {
                returnIntent.setAction(getIntent().getAction());
            }
            if (getIntent() != null && getIntent().hasExtra("stay")) {
                returnIntent.putExtra("stay", true);
            }
            setResult(RESULT_OK, returnIntent);
            // Example: newsletter 0 and muestramensaje 1 open SignUp in COMPLETE_PROFILE mode
            // before finishing; newsletter 1 just finishes.
            if ( valueNewsletter == 0 && valueMessage == 1){
                SignUp.open(LoginActivity.this, SignUp.COMPLETE_PROFILE);
                finish();
            }
            else {
                Log.e("values",valueMessage+" "+valueNewsletter);
                finish();
            }
           }
    }


    /**
     * Copies every top-level key of the reply into shared preferences as a string, so nested
     * objects are stored as JSON text. If a JSONException is thrown, commit is skipped and nothing
     * is saved, but the toast still shows.
     */
    public static void initLoggedUser(Activity activity, JSONObject result) {
        try {
            SharedPreferences.Editor editor = BaseActivity.getSharedPreferences(activity).edit();
            for (Iterator<String> iter = result.keys(); iter.hasNext(); ) {
                String key = iter.next();
                    editor.putString(key, result.getString(key));
            }
            try {
                // With loginProvider null the ordinal call throws, and 0 is stored instead.
                editor.putInt("sessionLoginProvider", loginProvider.ordinal());
            } catch (Exception e) {
                editor.putInt("sessionLoginProvider", 0);
            }

            // commit writes synchronously before the caller finishes the activity.
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Tools.toast(activity,
                loginProvider == Login.Provider.Melvevio
                        ? activity.getString(R.string.login_msg)
                        : activity.getString(R.string.login_msg_gigya, loginProvider));
    }

    @Override
    public void onLogin(JSONObject response, String provider) {
        initSession(this, response);
    }

    /**
     * Opens this screen with extras that onCreate reads to start the chosen social flow
     * automatically.
     */
    public static void openRegistroSocial(Activity activity, String provider) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isRegistroSocialFromNavigationDrawer", true);
        intent.putExtra("provider", provider);
        MelvevioUtils.startActivityForResultAnimated(activity, intent, SIGN_UP_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled Google sign-in never reaches handleSignInResult,
        // so loginProvider stays as it was.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case SIGN_UP_REQUEST:
                    finish();
                    break;
                case RC_SIGN_IN:
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    handleSignInResult(result);
                    break;
                default:


            }

    }

    /**
     * On success the ID token is placed inside a hand-built JSON string, e.g. {"token":"abc"}; a
     * null token would appear as the text null.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully, obtain user
            GoogleSignInAccount acct = result.getSignInAccount();


       KiwiLog.INSTANCE.e("token","obtained " + (acct.getIdToken() != null));

            acct.getIdToken();
            String json = "{"+"\"token\":\"" + acct.getIdToken() + "\"}";
            Log.e("tooken","id token received");
            Map<String, String> params = new HashMap<>();
            params.put("trx", "1");
            params.put("language", "es");
            params.put("device", "android");
            params.put("human", "true");
            params.put("user", json);

            "".concat(acct.getIdToken() + " ");
            "".concat(acct.getId() + " ");
            "".concat(acct.getServerAuthCode() + " ");
            params.toString();

            // Sent to the social endpoint with provider "google".
            loginProvider = Login.Provider.Google;
            login(params,"sociallogin","google");
        } else {

            loginProvider = null;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {


        loginProvider = null;
    }






    @Override
    public void onSuccess(LoginResult loginResult) {

        // The LoginResult is serialised with Gson and the access token's "token" field moved to a
        // top-level tokenString. This expects the serialised tree to hold accessToken.token; if it
        // is absent, get() returns null and the call throws.
        String jsonString = gson.toJson((loginResult));
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        Log.e("RespuestaFacebook",jsonObject.keySet().toString());

        String tokenString= jsonObject.get("accessToken").getAsJsonObject().get("token").getAsString();
        jsonObject.get("accessToken").getAsJsonObject().remove("token");
        jsonObject.addProperty("tokenString", tokenString);


        // Only {"accessToken": token} goes to the backend as the user parameter.
        JsonObject jsonObjecttoken = new JsonObject();
        jsonObjecttoken.addProperty("accessToken",tokenString);

        String loginregisterToken = gson.toJson( jsonObject);
        String token = gson.toJson(jsonObjecttoken);

        Map<String, String> params = new HashMap<>();
        params.put("trx", "1");
        params.put("language", "es");
        params.put("device", "android");
        params.put("human", "true");
        params.put("user", token);

        loginProvider = Login.Provider.Facebook;

        // Sent to the social endpoint with provider "fb".
        login(params,"sociallogin","fb");
    }

    @Override
    public void onCancel() {


        loginProvider = null;
    }

    @Override
    public void onError(FacebookException exception) {
        Log.e("exeption",exception.toString());
        Tools.toast(this, this.getString(R.string.title_error_general));

        loginProvider = null;
    }

    /**
     * Uses the content height to guess whether the keyboard is up: a shrink, e.g. 1800 to 1100,
     * hides the skip link; growth back to 1800 shows it again. The first pass only records the
     * height.
     */
    @Override
    public void onGlobalLayout() {
      //Ocultar elemento al dibujar teclado
        int alturaPantalla = findViewById(android.R.id.content).getHeight();

        if (mPreviousHeight != 0) {
            if (mPreviousHeight > alturaPantalla) {
                skypLoging.setVisibility(View.GONE);
                // Teclado visible.
            } else if (mPreviousHeight < alturaPantalla) {
                skypLoging.setVisibility(View.VISIBLE);
                // Teclado no visible.
            }
        }
        mPreviousHeight = alturaPantalla;
    }
    /**
     * Stays 0 until the first layout pass, which is why that pass is skipped.
     */
    int mPreviousHeight;

    @Override
    public void onBackPressed() {
        // With the email form open, Back returns to the provider chooser with a 600 ms slide
        // instead of closing the screen.
        if (normalLoging.getVisibility() == View.VISIBLE) {
            normalLoging.setVisibility(View.GONE);
            findViewById(R.id.imageBackgroundLoging).setVisibility(View.VISIBLE);
            newLoging.setVisibility(View.VISIBLE);
            AnimElement(600,R.anim.slide_right_in,newLoging);

        }
        else {


            // Finishes without calling setResult, like the skip link.
            finish();


        }
    }

}
