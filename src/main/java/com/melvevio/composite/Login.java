/*
 * Manages the signed-in user's local state in shared preferences, along with the account dialogs
 * built around it. Both logout entry points end in processLogout. It sends a DELETE request that
 * carries the stored token. On an OK status it deletes the cached profile and image, clears the
 * login keys and broadcasts a navigation update. The static getters read the same keys that
 * clearLoginValues removes, so the presence of LOGIN_TOKEN is what marks a user as logged in. Each
 * dialog helper posts form fields through the app's request queue under a tag, cancelling any
 * earlier request with that tag first. saveUserCache stores a JSON profile and, if no image file
 * is cached yet, downloads the image to disk with Glide and records its path.
 */
package com.melvevio.composite;

import static com.melvevio.base.BaseActivity.getSharedPreferences;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melvevio.Utils.LogSession;
import com.melvevio.framework.Api;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.MediaUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.view.autentication.LoginKL;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Esta clase es la encargada de manejar la interfaz y parte logica de proceso de logeo, registro.
 */

public class Login {
    /**
     * getUID overwrites this key on every call, copying the client id or, when that is empty, the
     * social key.
     */
    public static final String LOGIN_UID="UID";
    /**
     * isLogged checks only that this key exists. Its value is also placed in the logout URL path.
     */
    public static final String LOGIN_TOKEN="token";

    /**
     * Holds an int that getProvider uses as an index into Provider.values(). clearLoginValues
     * removes it.
     */
    public static final String LOGIN_PROVIDER="sessionLoginProvider";
    public static final String LOGIN_SESSION_TOKEN="sessionToken";
    public static final String LOGIN_SESSION_SECRET="sessionSecret";
    /**
     * isGigyaLogin checks only that this key exists. clearLoginValues does not remove it.
     */
    public static final String GIGYA_LOGIN="isGigyaLogin";
    public static final String GIGYA_PROVIDER="gigyaProviderName";
    public static final String LOGIN_AVATAR="avatar";
    /**
     * getUID reads this key and the next one. The NATIVEREMPLACEUID value wins whenever it is
     * non-empty.
     */
    public static final String SOCIALREMPLACEUID="key";
    public static final String NATIVEREMPLACEUID="clientid";


    /*Variables de persistencia para los datos del chef*/
    public static final String DATA_CHEF_CACHE=Constants.Melvevio+"_localDataChefCache";
    /**
     * Holds the absolute path of the saved image file, not the image itself. Like DATA_CHEF_CACHE,
     * its name is prefixed with Constants.Melvevio.
     */
    public static final String DATA_CHEF_IMAGE_CACHE=Constants.Melvevio+"_dataChefImageCache";




    /**
     * Este metodo ejecuta el proceso de Cerrar sesion del usuario, realiza el logout hacia el servicio
     * y borra los tokens almacenados
     * @param context
     * @param mGoogleApiClient
     */
    public static void logout(final FragmentActivity context,final GoogleApiClient mGoogleApiClient,final ProgressDialog dialog) {

        // Only the accept button starts processLogout. Cancel just dismisses the prompt, so
        // nothing is cleared unless the user confirms.
        Tools.showPrompt(context,
                null,
                context.getString(R.string.login_logout_confirm),
                context.getString(R.string.action_accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, int which) {
                        // The dialog passed in may be null, in which case processLogout builds its
                        // own progress indicator.
                        processLogout(context, mGoogleApiClient,dialog);

                    }
                },
                context.getString(R.string.action_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
    }

    /**
     * Este metodo se invoca culaquier limpieza, reseteo del usuario logeado
     *
     * @param context
     * @param mGoogleApiClient
     */
    public static void logoutClosedCount(final FragmentActivity context,final GoogleApiClient mGoogleApiClient,final ProgressDialog dialog) {
        // Skips the confirmation prompt but sends the same request, so local data is still cleared
        // only when the server reply is handled as OK.
        processLogout(context, mGoogleApiClient,dialog);
    }


    /**@param context
     * Este metodo quita los valores del usuario logueado
     */
    public static void clearLoginValues(final Context context){

        //Remover LoginValues
        SharedPreferences.Editor editor= getSharedPreferences(context).edit();
        // Removes the token, uid, session token and secret, provider and avatar in one batch.
        // DATA_CHEF_CACHE and GIGYA_LOGIN stay; deleteUserCache removes the cache keys.
        editor.remove(LOGIN_TOKEN).
        remove(LOGIN_UID).
        remove(LOGIN_SESSION_TOKEN).
        remove(LOGIN_PROVIDER).
        remove(LOGIN_SESSION_SECRET).
        remove(LOGIN_AVATAR).apply();
        // The two replacement uid keys are removed in separately guarded edits, so an exception in
        // one does not skip the other or the premium reset below.
        try {
            getSharedPreferences(context).edit().remove(NATIVEREMPLACEUID).apply();
        } catch (Exception e) {

        }
        try {
            getSharedPreferences(context).edit().remove(SOCIALREMPLACEUID).apply();
        } catch (Exception e) {

        }
        //reiniciar el estado premium
    try {
        // The premium flag lives in a separate preferences file named "mConfiguration", not the
        // one returned by getSharedPreferences. It therefore needs its own editor, and the key
        // literal is used exactly as written.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isPremuim", false);
        edit.apply();
        edit.commit();

    } catch (Exception e) {

    }
    }

    /**
     * Metodo auxiliar de logout para remover el cache del chef y su imagen (Avatar)
     * @param activity
     */
    protected static void deleteUserCache(Activity activity){
        // The file is deleted only when isValidUserImageCache finds the profile key, a non-empty
        // path and an existing file. The preference keys below are removed in every case.
        if(isValidUserImageCache(activity)) {
            File file = new File(get(activity, DATA_CHEF_IMAGE_CACHE));
            if (file.exists()) file.delete();
        }
        // commit writes synchronously, so isValidUserCache returns false as soon as this call
        // returns.
        getSharedPreferences(activity).edit().remove(DATA_CHEF_CACHE).remove(DATA_CHEF_IMAGE_CACHE).commit();
    }

    /**
     * Valida si existen datos de usuario en cache
     * @param activity
     * @return
     */
    public static boolean isValidUserCache(Activity activity){
        // contains alone would accept an empty string stored under the key, so the value is also
        // checked with TextUtils.isEmpty.
        SharedPreferences sharedPreferences=getSharedPreferences(activity);
        return  (sharedPreferences.contains(DATA_CHEF_CACHE) && !TextUtils.isEmpty(sharedPreferences.getString(DATA_CHEF_CACHE,null)));
    }
    /**
     * Valida si existe una imagen de usuario
     * @param activity
     * @return
     */
    public static boolean isValidUserImageCache(Activity activity){
        // Requires DATA_CHEF_CACHE as well as the image path. A path that points to a file deleted
        // from disk fails the exists() check and returns false.
        SharedPreferences sharedPreferences=getSharedPreferences(activity);
        String fileUser=sharedPreferences.getString(DATA_CHEF_IMAGE_CACHE,null);
        return sharedPreferences.contains(DATA_CHEF_CACHE) && !TextUtils.isEmpty(fileUser) && new File(fileUser).exists();
    }


    /**@param activity
     * Recupera el usuario del cache
     *
     * @return
     */
    public static JSONObject getUserCache(final Activity activity){
        try {
            // get returns "" for a missing key, and new JSONObject("") throws JSONException. That
            // exception is caught below, so callers get null for a missing cache as well as a
            // malformed one.
            return new JSONObject(get(activity, DATA_CHEF_CACHE));
        }catch (Exception e){}
        return null;
    }

    /**@param activity
     * Recupera la imagen de usuario de disco
     *
     * @return
     */
    public static String getUserCacheImage(final Activity activity){
        return "file:///"+get(activity,DATA_CHEF_IMAGE_CACHE);
    }

    /**
     * Esta metodo abstrae el proceso de cerrar sesion
     * @param context
     * @param mGoogleApiClient
     */
    private static void processLogout(final Activity context, final GoogleApiClient mGoogleApiClient,ProgressDialog dialog){

        //Cancelar peticiones pendientes
        MelvevioUtils.cancelRequests(MelveVio.Requests.LOGOUT_REQUEST);
        // A dialog supplied by the caller is reused. Otherwise a new indicator is built with the
        // logout title and message.
        if(dialog==null)dialog=Tools.getActionProgressIndicator(context,
                context.getString(R.string.logout_dialog_title),
                context.getString(R.string.logout_dialog_msg));
        //Preparar dialogo
        final ProgressDialog progressDialog=dialog;
        // Shown before the request is queued, and both listeners dismiss it. The token goes into
        // the URL path as "logout/<token>/json"; with no token stored, getString's result is
        // inserted as is.
        progressDialog.show();

        //Crear peticion
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.DELETE,
                Api.url("logout/"+ MelvevioUtils.getString(context,LOGIN_TOKEN)+"/json",
                        null,
                        null,
                        JSONManager.HTTPMethod.Delete,-1), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The indicator is dismissed on any reply, before the body is examined.
                        progressDialog.dismiss();
                        try {
                            // If the reply carries an integer "error" field, getInt succeeds and
                            // nothing else runs, so no local cleanup happens. Only when getInt
                            // throws, because the field is missing or not numeric, does the catch
                            // check estatus.
                            int error=response.getInt("error");
                        }catch (Exception e){
                            try {
                                // Local data is cleared only when estatus equals OK. Any other
                                // reply leaves the user logged in locally.
                                if(JSONManager.hasValueInObject(response,"estatus","OK")) {
                                    Tools.toast(context, context.getString(R.string.logout_msg));
                                    GoogleAnalytics.sendCustomEventToFirebase(context, "identity_process", "logout", null);

                                    //Reset a los datos de logeo
                                    if(Login.isValidUserCache(context)){
                                        Login.deleteUserCache(context);
                                    }
                                    clearLoginValues(context);

                                    //Borrar Datos de Providers externos
                                    try {
                                        final Login.Provider mProvider= Login.getProvider(context);
                                        if( mProvider== Login.Provider.Google){
                                            GoogleSignInClient mGoogleSignInClient = null;
                                            mGoogleSignInClient.signOut().addOnCompleteListener(context,
                                                    new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(Task<Void> task) {

                                                        }
                                                    });
                                            mGoogleSignInClient.revokeAccess().addOnCompleteListener(context,
                                                    new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(Task<Void> task) {

                                                        }
                                                    });
                                        }
                                        if( mProvider== Login.Provider.Facebook){
                                            // LoginManager.logOut clears the Facebook SDK's
                                            // current access token and profile.
                                            LoginManager.getInstance().logOut();


                                        }

                                    } catch (Exception e1) {

                                    }

                                    //Notificar
                                    MelvevioUtils.broadcastUpdateNavigation(context, true);

                                }
                            } catch (Exception ex){

                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only closes the indicator. No local data is cleared,
                // so the user stays logged in.
                progressDialog.dismiss();
            }
        });
        //Ejecutar peticion
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOGOUT_REQUEST);
    }



    /**
     * Este metodo devuelve el id unico del usuario logueado ya sea por
     * un proveedor externo o de melvevio
     * @return
     */

    public static String getUID(Activity activity) {
        // Each call recomputes LOGIN_UID and writes it. For example, clientid "" with key "abc"
        // stores and returns "abc", while clientid "42" stores "42" whatever the key is. With both
        // empty, "" is stored and returned.
        String key = getSharedPreferences(activity).getString(SOCIALREMPLACEUID, "");
        String clientid = getSharedPreferences(activity).getString(NATIVEREMPLACEUID, "");
        if (clientid.isEmpty()) {
            getSharedPreferences(activity).edit().putString(LOGIN_UID, key).commit();
        } else {
            getSharedPreferences(activity).edit().putString(LOGIN_UID, clientid).commit();
        }
        // The earlier write used commit, which is synchronous, so this read sees the value just
        // stored.
        return getSharedPreferences(activity).getString(LOGIN_UID, "");
    }
    /**
     * Este metodo devuelve el id unico del usuario logueado ya sea por
     * un proveedor externo o de melvevio
     * @return
     */
    public static String getUID(Context context) {
        // Same selection as the Activity overload, but any Context can be passed.
        String key = getSharedPreferences(context).getString(SOCIALREMPLACEUID, "");
        String clientid = getSharedPreferences(context).getString(NATIVEREMPLACEUID, "");
        if (clientid.isEmpty()) {
            getSharedPreferences(context).edit().putString(LOGIN_UID, key).commit();
        } else {
            getSharedPreferences(context).edit().putString(LOGIN_UID, clientid).commit();
        }
        return getSharedPreferences(context).getString(LOGIN_UID, "");
    }
    public static String getToken(Context context) {
        // Returns "" when no token is stored. isLogged checks only that the key exists, so a
        // stored empty token still counts as logged in.
        return getSharedPreferences(context).getString(LOGIN_TOKEN,"");
    }


    /**
     * Retorna el campo de avatar del usuario
     * si no lo  encuentra devuelve una cadena vacia
     * @return
     */
    public static String getAvatarUser(Context context){
        // Defaults to "" when no avatar is stored; clearLoginValues removes this key on logout.
        return getSharedPreferences(context).getString(LOGIN_AVATAR,"");
    }


    /**
     * Este metodo devuelve el string ubicado en SharedPreferences recibiendo como parametro
     * el nombre propietario
     * @param activity
     * @param Nombre
     * @return
     */
    public static String get(Activity activity,String Nombre) {


        // Every string read through this helper defaults to "", so callers cannot tell a missing
        // key from an empty value.
        return  getSharedPreferences(activity).getString(Nombre,"");
    }


    public static boolean isGigyaLogin(Activity activity) {

        // Only the key's presence matters; its stored value is never read.
        return getSharedPreferences(activity).contains(GIGYA_LOGIN);
    }

    public static boolean isLogged(Activity activity) {

        // Logged-in state means only that LOGIN_TOKEN exists, whatever its value.
        return getSharedPreferences(activity).contains(LOGIN_TOKEN);
    }
    public static boolean isLogged(Context context) {
        // Same check for callers that hold only a Context.
        return getSharedPreferences(context).contains(LOGIN_TOKEN);
    }


    public static Login.Provider getProvider(Activity activity ) {

        // A stored int outside 0 to 2 makes the values() lookup below throw
        // ArrayIndexOutOfBoundsException.
        int prov= getSharedPreferences(activity).getInt(LOGIN_PROVIDER, 0);
        // The stored int is used as an index into values(), so the declaration order of the
        // constants must match the numbers passed to their constructors. When nothing is stored,
        // the default 0 maps to Melvevio.
        return Login.Provider.values()[prov];
    }

    public static enum Provider {
        Melvevio(0),
        Facebook(1),
        Google(2);
        /**
         * Given the declaration order, getValue returns the same number as ordinal().
         */
        private final int value;

        private Provider(int oValue){
            this.value=oValue;
        }public int getValue()
        {
            return this.value;
        }
    }

    /**
     * Este metodo es escuchador para recibir los eventos
     */
    public interface LoginListener{
        /**
         * showActivateAccountDialog calls this with the server's JSON reply and a null params
         * argument.
         */
        void onLogin(JSONObject result,String params);
    }

    public interface ValidateAccountListener{
        void onValidate(JSONObject result);
    }

    /**
     * Reuses the password-recovery layout and swaps the field's hint so it asks for the activation
     * code.
     */
    public static void showActivateAccountDialog(final Activity activity, final LoginListener login){
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fragment_recover_password, null, false);
        final EditText email = dialogView.findViewById(R.id.field);
        email.setHint(R.string.validate_code_hint);

        // Cancelling the dialog also cancels any validation request still pending under its tag.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.activate_account))
                .setCancelable(true)
                .setView(dialogView)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        MelvevioUtils.cancelRequests(MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST);

                    }
                })
                .setPositiveButton(activity.getString(R.string.recover_title_4), new DialogInterface.OnClickListener() {
                    // An empty handler is enough to create the button. The real listener is
                    // attached after show() so a failed check can keep the dialog open.
                    @Override
                    public void onClick(final DialogInterface dialog, int whichButton) {

                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Replacing the button's View listener bypasses AlertDialog's automatic dismiss. The
        // dialog closes only in the success branch below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed. An empty code shows a toast and sends nothing, leaving the
                // dialog open.
                final String code=email.getEditableText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    Tools.toast(activity,activity.getString(R.string.validation_code));
                    return;
                }


                final ProgressDialog progress= Tools.getActionProgressIndicator(activity,
                        null,
                        activity.getString(R.string.message_validating_account));
                progress.show();

                String url=Api.url("validar",null, JSONManager.HTTPMethod.Post);
                Map<String,String> params=new HashMap<>();
                // Posts the code under "codigo", together with the fixed flag "app"="si".
                params.put("codigo",code);
                params.put("app","si");
                JsonRequest request=new JsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // On success both dialogs close, the session is initialised from the
                        // reply, the listener is notified and a success toast follows.
                        if(JSONManager.hasValueInObject(response,"estatus","OK")){
                            progress.dismiss();
                            dialog.dismiss();

                            LogSession.INSTANCE.initLoggedUser(activity, response);
                            Log.e("missing","missing init login user");
                                // The listener may be null, in which case only the session is
                                // initialised.
                                if (login != null)
                                    login.onLogin(response, null);
                            Tools.toast(activity,activity.getString(R.string.activation_account_success));
                        }else if(JSONManager.hasValueInObject(response,"estatus","Error")){
                            try {
                                // The progress dialog is dismissed before the "message" lookup, so
                                // a missing key, whose JSONException is swallowed, still closes
                                // it.
                                progress.dismiss();
                                Tools.toast(activity,response.getString("message"));
                            }catch (JSONException ex){}

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures close only the progress indicator. The code dialog
                        // stays open so the user can retry.
                        progress.dismiss();
                        Tools.toast(activity,activity.getString(R.string.validation_error));
                    }
                });

                // Cancelling before queueing means repeated taps leave only the newest validation
                // request in flight.
                MelvevioUtils.cancelRequests(MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST);
                MelveVio.getInstance().addToRequestQueue(request,MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST);

            }
        });
    }

    /**
     * Collects an email for password recovery. The neutral button opens showHaveCodeRecover for
     * users who already have a code.
     */
    public static void showRecoverPasswordDialog(final Activity activity){
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fragment_recover_password, null, false);
        final EditText email = dialogView.findViewById(R.id.field);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.recover_title_3))
                .setCancelable(true)
                .setView(dialogView)
                .setPositiveButton(activity.getString(R.string.recover_title_2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int whichButton) {

                    }
                })  .setNeutralButton(activity.getString(R.string.dialog_have_verification_code), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog's default handling dismisses this dialog on a neutral tap,
                        // and the code dialog opens in its place.
                        showHaveCodeRecover(activity);
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mail=email.getEditableText().toString().trim();
                // An empty address and a malformed one produce the same toast. The emptiness check
                // runs first.
                if(TextUtils.isEmpty(mail)){
                    Tools.toast(activity,activity.getString(R.string.validation_error_mail));
                    return;
                }
                // The address is checked with Tools.isValidEmail before any request is built.
                if(!Tools.isValidEmail(mail)){
                    Tools.toast(activity,activity.getString(R.string.validation_error_mail));
                    return;
                }


                final ProgressDialog progress= Tools.getActionProgressIndicator(activity,
                        null,
                        activity.getString(R.string.message_recover_pass));
                progress.show();

                // Besides the email, fixed fields are sent: trx "1", language "es", device
                // "android" and human "1".
                String url=Api.imKiwi("remember","");
                Map<String,String> params=new HashMap<>();
                params.put("trx","1");
                params.put("language","es");
                params.put("device","android");
                params.put("human","1");
                params.put("email",mail);
                Log.e("paramas", params.toString());
                JsonRequest request=new JsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // This endpoint replies with a "status" key, not the "estatus" key used by
                        // logout and activation.
                        if(JSONManager.hasValueInObject(response,"status","OK")){
                            dialog.dismiss();
                            progress.dismiss();

                            Tools.toast(activity,activity.getString(R.string.validation_success));
                        }else if(JSONManager.hasValueInObject(response,"status","Error")){
                            progress.dismiss();

                            try {
                                Tools.toast(activity,response.getString("meesage"));
                            }catch (JSONException ex){}

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress.dismiss();
                        Tools.toast(activity,activity.getString(R.string.validation_error));
                    }
                });

                // Uses the same tag as the change-password request, so starting either one cancels
                // a pending request of the other.
                MelvevioUtils.cancelRequests(MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
                MelveVio.getInstance().addToRequestQueue(request,MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
            }
        });
    }

    /**
     * Collects a verification code and a new password, and posts them to the password change
     * endpoint.
     */
    public static void showHaveCodeRecover(final Activity activity){
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_change_password, null, false);
        final EditText code = dialogView.findViewById(R.id.VerificationCode);
        final EditText  password = dialogView.findViewById(R.id.newPassword);
        final EditText  confirmPassword = dialogView.findViewById(R.id.confirmNewPassword);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.recover_title_0))
                .setCancelable(true)
                .setView(dialogView)
                .setPositiveButton(activity.getString(R.string.recover_title_6), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int whichButton) {

                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are trimmed, so leading and trailing spaces are dropped from
                // the passwords before sending.
                final String codeVerification=code.getText().toString().trim();
                final String passwordTxt=password.getText().toString().trim();
                final String repeatedPassword=confirmPassword.getText().toString().trim();
                if(TextUtils.isEmpty(codeVerification)){
                    Tools.toast(activity,activity.getString(R.string.validation_code_empty));
                    return;
                }
                // Only checks that both password fields are non-empty. Both values are sent as
                // "password" and "repeatedpassword" without being compared here.
                if(TextUtils.isEmpty(passwordTxt)||TextUtils.isEmpty(repeatedPassword)){

                    Tools.toast(activity,activity.getString(R.string.validation_error_field_required)+":"+activity.getString(R.string.signup_password_label));
                    return;
                }

                final ProgressDialog progress= Tools.getActionProgressIndicator(activity,
                        null,
                        activity.getString(R.string.message_recover_pass));
                progress.show();

                String url=Api.imKiwi("changepassword","");
                Map<String,String> params=new HashMap<>();
                params.put("trx","1");
                params.put("language","es");
                params.put("device","android");
                params.put("code",codeVerification);
                params.put("password",passwordTxt);
                params.put("repeatedpassword",repeatedPassword);
                JsonRequest request=new JsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("ValidationPassword",response.toString());
                        // Success is signalled by status "RECOVERY". The error branch reads its
                        // text from the "mensaje" key.
                        if(JSONManager.hasValueInObject(response,"status","RECOVERY")){
                            progress.dismiss();
                            Tools.toast(activity,activity.getString(R.string.validation_recover_password));
                            dialog.dismiss();
                        }else if(JSONManager.hasValueInObject(response,"status","Error")){
                            progress.dismiss();

                            try {
                                Tools.toast(activity,response.getString("mensaje"));
                            }catch (JSONException ex){}

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress.dismiss();
                        Tools.toast(activity,activity.getString(R.string.validation_error));
                    }
                });

                // Shares RECOVER_PASSWORD_REQUEST with the recovery email request, so the two
                // never run together.
                MelvevioUtils.cancelRequests(MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
                MelveVio.getInstance().addToRequestQueue(request,MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
            }
        });
    }


    /**
     * The action string becomes the Intent action for LoginKL, and LoginKL.LOGIN_REQUEST_CODE
     * routes the result back to the calling activity.
     */
    public static void showNotLoggedPopUp(final Activity context,final String message,final String action){

        Tools.showPrompt(context,
                null,
                message,
                context.getString(R.string.login_go_tologin),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MelvevioUtils.startActivityForResultAnimated(context,
                                new Intent(context, LoginKL.class).setAction(action),
                                LoginKL.LOGIN_REQUEST_CODE);
                    }
                },
                context.getString(R.string.action_continue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue only dismisses the prompt; no login screen is opened.
                        dialog.dismiss();

                    }
                });
    }

    /**
     * Este metodo genera el objeto json con el cache del chef
     * @param activity
     * @param data
     */
    public static void saveUserCache(final Activity activity, JSONObject data){

        //Salvar datos
        SharedPreferences sharedPreferences=getSharedPreferences(activity);
        try {
            // The profile is stored as a JSON string with a synchronous commit. Any failure is
            // ignored.
            sharedPreferences.edit().putString(DATA_CHEF_CACHE, data.toString()).commit();
        }catch (Exception ex){}
        //salvar imagen
        if(!isValidUserImageCache(activity)){
            // Reached only when no valid image cache exists. Once an image file is on disk, a
            // later call with a different "i" URL does not replace it.
            if(!data.isNull("i")){
                String srcImage=null;
                try {
                    // "i" holds the image URL and "c" feeds the file name. If "c" is missing, the
                    // JSONException is caught and no download starts.
                    srcImage=data.getString("i");
                }catch (JSONException e){ }

                if(!TextUtils.isEmpty(srcImage)){//si tiene la url de imagen
                    try {
                        saveUserImage(activity,srcImage,data.getString("c"));
                    }catch (JSONException e){ }
                }
            }
        }


    }

    /**
     * Este metodo salva la imagen remota del chef
     * @param activity
     * @param mServerUrl
     * @param mClaveChef
     */
    public static void saveUserImage(final Activity activity, String mServerUrl, String mClaveChef){
        //Salvar archivo
        final File directory=new File(MelvevioUtils.getAppDirectory()+File.separator+"Users"+File.separator);
        // mkdirs creates the "Users" folder and any missing parents under the app directory.
        if(!directory.exists()){
            directory.mkdirs();
        }
        // The file name is built from the key. For example, "c" = "17" gives Chef17.jpg, and a
        // second save with the same key writes to the same file.
        final File imageFile=new File(directory,"Chef"+mClaveChef+".jpg");
        // Glide uses the application context, so the load is not bound to the activity's
        // lifecycle. The download is asynchronous, and if it fails nothing is saved or recorded.
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(mServerUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MediaUtils.save(resource,imageFile);
                        // The path is recorded only after the bitmap is saved. getUserCacheImage
                        // and isValidUserImageCache read this absolute path.
                        getSharedPreferences(activity).edit().putString(DATA_CHEF_IMAGE_CACHE,imageFile.getAbsolutePath()).commit();
                    }
                });
    }



}
