/*
 * Lets the user type an account validation code and posts it to the "validatecode" endpoint with
 * fixed trx, language, device and human values. A "REGISTER" status starts the logged-in session
 * from the response and returns RESULT_OK, an "Error" status shows the server message, and
 * anything else shows a generic error. Each request uses the VALIDATE_ACCOUNT_REQUEST tag: a
 * pending one is cancelled before a new one is queued, and both that tag and the password-recovery
 * tag are cancelled in onDestroy. The send-code label opens the recover-password dialog instead.
 */
package com.melvevio.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvevio.Utils.LogSession;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.melvevio.framework.Api;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.melvevio.http.JsonRequest;
import com.melvevio.ui.EditTextView;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateAccount extends BaseActivity implements View.OnClickListener {

    private final static String KIWI_TAG = ValidateAccount.class.getSimpleName();
    /**
     * Code input; read and trimmed only when the validate button is tapped.
     */
    EditTextView field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_validate_code);
        Log.e("instantiated in ", KIWI_TAG);
        findViewById(R.id.validateAccountButton).setOnClickListener(this);
        findViewById(R.id.closeButton).setOnClickListener(this);
        findViewById(R.id.sendCodeLabel).setOnClickListener(this);
        field = findViewById(R.id.field);
    }

    @Override
    public void onClick(View view) {
        // One-second debounce shared by all three buttons: a tap at 5000 ms after one at 4400 ms
        // is 600 ms apart and is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (id == R.id.closeButton) {
            onBackPressed();
        } else if (id == R.id.sendCodeLabel) {
            Login.showRecoverPasswordDialog(this);
        } else if (id == R.id.validateAccountButton) {
            // Trimmed, so a code of only spaces counts as empty and sends nothing.
            String code = field.getEditableText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Tools.toast(this, getString(R.string.validation_code));
            } else {
                // Every response and error branch below dismisses this dialog.
                final ProgressDialog progress =
                        Tools.getActionProgressIndicator(this, null,
                                getString(R.string.message_validating_account));
                progress.show();
                String url = Api.imKiwi("validatecode", "");
                Map<String, String> params = new HashMap<>();
                params.put("trx", "1");
                params.put("language", "es");
                params.put("device", "android");
                params.put("human", "1");
                params.put("code", code);
                JsonRequest vUser = new JsonRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.e("REsponseValidatecode", response.toString());
                                // Only the "REGISTER" and "Error" statuses are handled. Any other
                                // status dismisses the progress dialog and shows a generic error.
                                if (JSONManager.hasValueInObject(response, "status", "REGISTER")) {
                                    progress.dismiss();
                                    Tools.toast(ValidateAccount.this,
                                            getString(R.string.activation_account_success));
                                    // The whole response is handed over to set up the logged-in
                                    // session before the screen closes.
                                    LogSession.INSTANCE.initLoggedUser(ValidateAccount.this, response);
                                    Log.e("missing", "missing init login user  validate account");
                                    // Set before onBackPressed so the caller receives RESULT_OK
                                    // when this activity finishes.
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                } else if (JSONManager.hasValueInObject(response, "status", "Error")) {
                                    try {
                                        // Dismissed before reading "message", so if that key is
                                        // missing the JSONException only drops the toast and the
                                        // dialog is still closed.
                                        progress.dismiss();
                                        Tools.toast(ValidateAccount.this, response.getString("message"));
                                    } catch (JSONException ignored) {
                                    }
                                } else {
                                    progress.dismiss();
                                    Tools.toast(ValidateAccount.this, getString(R.string.validation_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("haberErrorhay", error.toString());
                        progress.dismiss();
                        Tools.toast(ValidateAccount.this, getString(R.string.validation_error));
                    }
                });
                // Cancelling the tag first keeps at most one validation request from this screen
                // in the queue.
                MelvevioUtils.cancelRequests(MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST);
                MelveVio.getInstance().addToRequestQueue(vUser, MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both tags so no Volley callback runs against this activity after it is
        // destroyed.
        MelvevioUtils.cancelRequests(MelveVio.Requests.VALIDATE_ACCOUNT_REQUEST,
                MelveVio.Requests.RECOVER_PASSWORD_REQUEST);
        super.onDestroy();
    }
}
