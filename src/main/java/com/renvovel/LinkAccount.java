/*
 * Shows a profile from a social sign-in and lets the user either create an account from it or link
 * it to an existing email-and-password account. open serialises the profile into the mData extra
 * and picks a mode from its estatus; onCreate parses it back, and setup fills the labels and the
 * starting form. The same inputs serve both forms and are retargeted by mutateToSignUpForm and
 * mutateToLoginForm. onClick validates the visible form, then sends a PUT (sign-up) or POST
 * (login) to the chefsocial endpoint; a response with a token starts the session and returns
 * RESULT_OK.
 */
package com.renvovel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.melvevio.Utils.LogSession;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.CircleTransform;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.FontFactory;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.melvevio.view.HTMLDialog;

import commons.validator.routines.EmailValidator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkAccount extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String KIWI_TAG = LinkAccount.class.getSimpleName();
    /**
     * Mode values carried in the "mode" extra: REGISTRO shows the radio group and starts on the
     * sign-up form, while CONFIRMA hides it and offers only the login form.
     */
    public static final int LINK_ACCOUNT_REGISTRO = 1;
    public static final int LINK_ACCOUNT_CONFIRMA = 2;
    /**
     * onClick uses this together with the checked radio button to decide which form to validate
     * and send.
     */
    int mode = LINK_ACCOUNT_REGISTRO;
    /**
     * field1 and field2 change meaning with the form: first and last name on sign-up, email and
     * password on login. field3 (email) and field4 (newsletter) are only shown and read on
     * sign-up.
     */
    private EditTextView field1;
    private EditTextView field2;
    private EditTextView field3;
    private CheckBoxView field4;
    /**
     * Must be checked for sign-up validation to pass, which is why the sign-up request always
     * sends politicas as 1.
     */
    private CheckBoxView chefAccept;
    private LabelView chefAcceptLabel;
    private RadioGroup radioGroup1;
    private LinearLayout acceptContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_account);
        Log.e("instantiated in ", KIWI_TAG);

        setDefaultToolBar();
        setOnBackToolBar();
        ActionBarUtils.setTitle(this, getSupportActionBar(), null, 0, true);

        // A missing extra falls back to 1, which is LINK_ACCOUNT_REGISTRO.
        mode = getIntent().getIntExtra("mode", 1);

        // A JSONException is swallowed, so mData keeps its earlier value and the null check below
        // decides between filling the screen and showing an error toast.
        try {
            mData = new JSONObject(getIntent().getStringExtra("mData"));
        } catch (JSONException e) {
        }

        if (mData != null) {
            setup();
        } else {
            Tools.toast(this, "Error con los datos");
        }
    }


    private void setup() {
        ImageView foto = findViewById(R.id.linkAccountImage);
        // Each key is read in its own try block, so a missing photo, provider, name or surname
        // leaves only that element unfilled while the rest of setup continues.
        try {
            Glide
                    .with(this)
                    .load(mData.getString("foto"))
                    .transform(new CircleTransform(this))
                    .into(foto);
        } catch (JSONException e) {
        }

        LabelView nombre = findViewById(R.id.linkAccountName);
        LabelView provider = findViewById(R.id.linkAccountProvider);
        LabelView correo = findViewById(R.id.linkAccountMail);
        LabelView sexo = findViewById(R.id.linkAccountSex);
        LabelView mainLabel = findViewById(R.id.linkAccountMainLabel);

        try {
            provider.setText(getString(R.string.link_account_label_4, mData.getString("provider")));
        } catch (JSONException e) {
        }

        try {
            nombre.append(mData.getString("nombre"));
        } catch (JSONException e) {
        }

        // Appended after the first name with a leading space; if only the surname exists, the
        // label starts with that space.
        try {
            nombre.append(" " + mData.getString("apellido"));
        } catch (JSONException e) {
        }

        // The email and sex labels are hidden rather than left blank when hasValidKey rejects the
        // key.
        if (JSONManager.hasValidKey(mData, "correo")) {
            try {
                correo.setText(mData.getString("correo"));
            } catch (JSONException e) {
            }
        } else {
            correo.setVisibility(View.GONE);
        }
        if (JSONManager.hasValidKey(mData, "sexo")) {
            try {
                sexo.setText(getString(R.string.link_account_label_5, mData.getString("sexo")));
            } catch (JSONException e) {
            }
        } else {
            sexo.setVisibility(View.GONE);
        }

        field1 = findViewById(R.id.field1);
        field2 = findViewById(R.id.field2);
        field3 = findViewById(R.id.field3);
        field4 = findViewById(R.id.field4);
        chefAccept = findViewById(R.id.chefAccept);
        chefAcceptLabel = findViewById(R.id.chefAcceptLabel);
        chefAcceptLabel.setOnClickListener(this);
        acceptContainer = findViewById(R.id.acceptContainer);

        radioGroup1 = findViewById(R.id.radioGroup1);
        // setOnCheckedChangeListener does not fire for the current selection, so the sign-up form
        // is filled here directly.
        if (mode == LINK_ACCOUNT_REGISTRO) {
            radioGroup1.setOnCheckedChangeListener(this);
            mutateToSignUpForm(true);

            // Without an email the main label is replaced by label_1; in both cases label_1_1 is
            // appended, so with an email it follows whatever text the layout already set.
            if (!JSONManager.hasValidKey(mData, "correo")) {
                mainLabel.setText(getString(R.string.link_account_label_1));
            }
            mainLabel.append(getString(R.string.link_account_label_1_1));

        } else if (mode == LINK_ACCOUNT_CONFIRMA) {
            // Only the login form exists in this mode, so the radio group that would switch to
            // sign-up is hidden.
            radioGroup1.setVisibility(View.GONE);
            mutateToLoginForm(true);
            mainLabel.setText(getString(R.string.link_account_label_2));
        }

        findViewById(R.id.submitButton).setOnClickListener(this);

    }

    /**
     * Starts this screen for a result with request code 2435, and the caller gets RESULT_OK once a
     * request returns a token. The profile travels as a JSON string because an Intent extra cannot
     * hold a JSONObject directly.
     */
    public static void open(Activity context, JSONObject data) {
        Intent intent = new Intent(context, LinkAccount.class);
        try {
            intent.putExtra("mData", data.toString());
        } catch (Exception e) {
        }
        // CONFIRMA is chosen only when hasValueInObject reports estatus equal to "CONFIRMA" and
        // not "REGISTRO". Any other outcome gives REGISTRO, for example estatus "REGISTRO" or some
        // third value.
        intent.putExtra("mode", (JSONManager.hasValueInObject(data, "estatus", "REGISTRO")
                || !JSONManager.hasValueInObject(data, "estatus", "CONFIRMA") ? LINK_ACCOUNT_REGISTRO : LINK_ACCOUNT_CONFIRMA));
        MelvevioUtils.startActivityForResultAnimated(context, intent, 2435);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // radio0 switches the shared fields to the sign-up form and radio1 switches them to the
        // login form; other ids are ignored.
        switch (id) {
            case R.id.radio0:
                mutateToSignUpForm(true);
                break;
            case R.id.radio1:

                mutateToLoginForm(true);
                break;
        }
    }

    /**
     * Retargets the shared fields for sign-up and refills them from mData. Each field is cleared
     * before its value is read, so a missing nombre or apellido leaves that field empty instead of
     * holding login text such as a typed email or password.
     */
    public void mutateToSignUpForm(boolean withValues) {
        field1.setHint(R.string.signup_chefname_label);
        field1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Errors left by the other form's validation are cleared so they do not show against the
        // field's new meaning.
        field1.setError(null);

        field2.setHint(R.string.signup_cheflastname_label);
        field2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        field2.setError(null);
        // Reapplied because the login form's password input type switches TextView to a monospace
        // typeface.
        field2.setTypeface(FontFactory.getInstance().getFont(this, "trebuchet"));


        field3.setVisibility(View.VISIBLE);
        field3.setHint(R.string.signup_chefemail_label);
        field3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        field3.setError(null);

        field4.setVisibility(View.VISIBLE);

        acceptContainer.setVisibility(View.VISIBLE);

        try {
            field1.setText("");
            field1.append(mData.getString("nombre"));
        } catch (JSONException e) {
        }

        try {
            field2.setText("");
            field2.append(mData.getString("apellido"));
        } catch (JSONException e) {
        }

        // field3 is overwritten only when an email exists; otherwise it keeps what the user typed
        // before switching, since the login form hides field3 without clearing it.
        if (JSONManager.hasValidKey(mData, "correo")) {
            try {
                field3.setText("");
                field3.append(mData.getString("correo"));
            } catch (JSONException e) {
            }
        }


    }

    /**
     * Retargets field1 and field2 to email and password, hides the sign-up-only inputs and the
     * policy container, and prefills the email from mData when present.
     */
    public void mutateToLoginForm(boolean withValues) {

        field1.setHint(R.string.signup_chefemail_label);
        field1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        field1.setError(null);

        field2.setHint(R.string.signup_password_label);
        field2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field2.setError(null);
        // Setting a password input type makes TextView use a monospace typeface, so the font is
        // set again afterwards to keep field2 consistent across both forms.
        field2.setTypeface(FontFactory.getInstance().getFont(this, "trebuchet"));

        field3.setError(null);
        field4.setError(null);

        field3.setVisibility(View.GONE);
        field4.setVisibility(View.GONE);

        acceptContainer.setVisibility(View.GONE);

        if (JSONManager.hasValidKey(mData, "correo")) {
            try {
                field1.setText("");
                field1.append(mData.getString("correo"));
            } catch (JSONException e) {
            }
        } else {
            // Cleared even without an email, so a first name typed on the sign-up form is not left
            // in the email field.
            field1.setText("");
        }

        // Always starts empty, so a surname from the sign-up form is never carried over as a
        // password.
        field2.setText("");

    }

    /**
     * Checks every sign-up rule without stopping at the first failure, so all invalid inputs show
     * their errors at once; it returns true only when none failed.
     */
    public boolean validateRegistroSocial() {
        String nombre = field1.getEditableText().toString().trim();
        String apellido = field2.getEditableText().toString().trim();
        String correo = field3.getEditableText().toString().trim();

        boolean isValid = true;

        if (TextUtils.isEmpty(nombre)) {
            field1.setError(getString(R.string.validation_error_field_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(apellido)) {
            field2.setError(getString(R.string.validation_error_field_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(correo)) {
            field3.setError(getString(R.string.validation_error_field_required));
            isValid = false;
        }

        // Runs even when the email is empty; a failure here replaces the required message set just
        // above, because the later setError call wins.
        if (!EmailValidator.getInstance(true).isValid(correo)) {
            field3.setError(getString(R.string.validation_error_mail));
            isValid = false;
        }

        if (!chefAccept.isChecked()) {
            chefAccept.setError(getString(R.string.validation_policy_accept));
            isValid = false;
        }


        return isValid;
    }

    /**
     * Same pattern for the login form: field1 must be a valid email and field2 non-empty after
     * trimming, so a password of only spaces is rejected.
     */
    public boolean validateLoginForm() {
        String correo = field1.getEditableText().toString().trim();
        String password = field2.getEditableText().toString().trim();

        boolean isValid = true;

        if (TextUtils.isEmpty(correo)) {
            field1.setError(getString(R.string.validation_error_field_required));
            isValid = false;
        }

        if (!EmailValidator.getInstance(true).isValid(correo)) {
            field1.setError(getString(R.string.validation_error_mail));
            isValid = false;
        }

        if (TextUtils.isEmpty(password)) {
            field2.setError(getString(R.string.validation_error_field_required));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onClick(View view) {
        // Submit picks the request from the mode and the checked radio button. REGISTRO with
        // radio0 sends the sign-up PUT; REGISTRO with radio1, or any CONFIRMA, sends the login
        // POST. In REGISTRO with no radio checked, nothing is sent.
        switch (view.getId()) {
            case R.id.submitButton:
                if (mode == LINK_ACCOUNT_REGISTRO) {
                    if (radioGroup1.getCheckedRadioButtonId() == R.id.radio0) {
                        if (validateRegistroSocial()) {
                            sendRegistroSocial();
                        }
                    } else if (radioGroup1.getCheckedRadioButtonId() == R.id.radio1) {
                        if (validateLoginForm()) {
                            sendNativeLogin();
                        }

                    }
                } else if (mode == LINK_ACCOUNT_CONFIRMA) {
                    if (validateLoginForm()) {
                        sendNativeLogin();
                    }
                }
                break;
            case R.id.chefAcceptLabel:
                // The policy label opens the usage-policy page in an HTML dialog titled with the
                // privacy-policy string.
                HTMLDialog.open(getSupportFragmentManager(), "https://www.cookbook-site.example/informacion/politicas-de-uso/texto-politicas", getString(R.string.title_privacy_policy));
                break;

        }
    }

    /**
     * Sends the trimmed email and password, plus the profile's GUID, as a POST to the chefsocial
     * endpoint. Both listeners dismiss the progress dialog first, so it closes whatever the
     * outcome.
     */
    public void sendNativeLogin() {
        final ProgressDialog progress = Tools.getActionProgressIndicator(this, null, getString(R.string.login_dialog_msg, getString(R.string.app_name)));
        progress.show();

        String correo = field1.getEditableText().toString().trim();
        String password = field2.getEditableText().toString().trim();

        Map<String, String> vars = new HashMap<String, String>();
        try {
            // If mData has no GUID, the key is left out of the form and the request is still sent.
            vars.put("GUID", mData.getString("GUID"));
        } catch (JSONException e) {
        }
        vars.put("usuario", correo);
        vars.put("contrasena", password);

        JsonRequest request = new JsonRequest(
                Request.Method.POST
                , Api.url("chefsocial", null, "", JSONManager.HTTPMethod.Post, -1)
                , vars
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progress.dismiss();

                // An estatus of error shows the server's message and a token starts the session. A
                // response with neither only closes the dialog and keeps the screen open.
                if (JSONManager.hasValueInObject(response, "estatus", "error")) {
                    try {
                        Tools.toast(LinkAccount.this, response.getString("message"));
                    } catch (JSONException e) {
                    }
                } else if (JSONManager.hasValidKey(response, "token")) {
                    GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(), "actions_profile", "registro", "social");
                    try {
                        mData.getString("provider");
                    } catch (JSONException e) {
                    }

                    // Must run before notifySuccess, because notifySuccess finishes this activity.
                    LogSession.INSTANCE.initLoggedUser(LinkAccount.this, response);
                    notifySuccess();

                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress.dismiss();
                Tools.toast(LinkAccount.this, getString(R.string.title_error_general));
            }
        }
        );
        // Pending requests under the login tag are cancelled before the new one is queued under
        // it, so repeated taps leave only the newest login in the queue.
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.NATIVE_LOGIN_REQUEST);
        MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.NATIVE_LOGIN_REQUEST);
    }

    /**
     * Reports RESULT_OK to the activity that called open and closes this screen through the
     * inherited back handling.
     */
    public void notifySuccess() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Builds a JSON body from the sign-up fields plus the profile's GUID and sends it as a PUT to
     * the chefsocial endpoint. The response is handled the same way as the login response.
     */
    public void sendRegistroSocial() {

        final ProgressDialog progress = Tools.getActionProgressIndicator(this, null, getString(R.string.link_account_label_10));
        progress.show();

        String url = Api.url("chefsocial", null, "", JSONManager.HTTPMethod.Put, -1);
        String nombre = field1.getEditableText().toString().trim();
        String apellido = field2.getEditableText().toString().trim();
        String correo = field3.getEditableText().toString().trim();
        JSONObject postData = new JSONObject();
        try {
            postData.put("GUID", mData.getString("GUID"));
        } catch (JSONException e) {
        }
        try {
            postData.put("usuario", correo);
        } catch (JSONException e) {
        }
        try {
            postData.put("nombre", nombre);
        } catch (JSONException e) {
        }
        try {
            postData.put("apellido", apellido);
        } catch (JSONException e) {
        }
        try {
            // The newsletter checkbox maps to 1 or 0. politicas is fixed at 1 because onClick
            // calls this only after validateRegistroSocial has required chefAccept to be checked.
            postData.put("newsletter", field4.isChecked() ? 1 : 0);
        } catch (JSONException e) {
        }
        try {
            postData.put("politicas", 1);
        } catch (JSONException e) {
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progress.dismiss();

                if (JSONManager.hasValueInObject(response, "estatus", "error")) {
                    try {
                        Tools.toast(LinkAccount.this, response.getString("message"));
                    } catch (JSONException e) {
                    }
                } else if (JSONManager.hasValidKey(response, "token")) {
                    GoogleAnalytics.sendCustomEventToFirebase(getApplicationContext(), "actions_profile", "registro", "social");
                    try {
                        mData.getString("provider");
                    } catch (JSONException e) {
                    }

                    LogSession.INSTANCE.initLoggedUser(LinkAccount.this, response);
                    notifySuccess();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                Tools.toast(LinkAccount.this, getString(R.string.title_error_general));
            }
        });
        // Uses its own tag, separate from the login tag, so cancelling a pending sign-up leaves a
        // pending login untouched and vice versa.
        MelveVio.getInstance().cancelPendingRequests(MelveVio.Requests.SOCIAL_SIGNUP_REQUEST);
        MelveVio.getInstance().addToRequestQueue(jsonObjectRequest, MelveVio.Requests.SOCIAL_SIGNUP_REQUEST);
    }

    @Override
    protected void onDestroy() {
        // Asks for both request tags to be cancelled before teardown, so neither response listener
        // acts on this screen after it is destroyed.
        MelvevioUtils.cancelRequests(MelveVio.Requests.NATIVE_LOGIN_REQUEST, MelveVio.Requests.SOCIAL_SIGNUP_REQUEST);
        super.onDestroy();
    }
}
