/*
 * Lets the user type an ingredient name and add it to the shopping list with an authenticated PUT
 * request. The button sends the trimmed search text through addIngredient, which shows a progress
 * dialog and queues the Volley request. On an "OK" status, notifyChanges returns the new item to
 * the caller and closes the screen. mAddDialog holds the current dialog so that onDestroy can
 * dismiss it and cancel the pending requests.
 */
package com.melvevio.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.Api;
import com.melvevio.framework.FontFactory;
import com.melvevio.framework.GoogleAnalytics;
import com.melvevio.framework.JSONManager;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.renvovel.MelveVio;
import com.renvovel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddIngredient extends BaseActivity implements View.OnClickListener
{
    private static final String KIWI_TAG = AddIngredient.class.getSimpleName();
    /**
     * Holds the latest progress dialog so onDestroy can dismiss it if it is still showing.
     */
    private ProgressDialog mAddDialog;
    SearchView searchView;
    ListView	list;
    String		mQuery = "";
    JSONArray 	mArray	= new JSONArray();
    /**
     * Intent extra key under which notifyChanges returns the new item as a JSON string.
     */
    public static final String INGREDIENT_NEW_DATA = "mIngredientData";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ingredient);
        Log.e("instantiated in ",KIWI_TAG);
        setDefaultToolBar();
        ActionBarUtils.setTitle(this,getSupportActionBar(),null,0,true);

        searchView = findViewById(R.id.searchView);
        searchView.setBackgroundResource(R.drawable.cookbook_user_comment);

        // Search EditText
        EditText mEditText = searchView.findViewById(com.facebook.R.id.search_src_text);
        // The inner text field is styled only when it is found; clearing focus keeps it unfocused
        // when the screen opens.
        if(mEditText != null)
        {
            mEditText.setTypeface(FontFactory.getInstance().getFont(this,"trebuchet"));
            mEditText.setTextColor(getResources().getColor(R.color.text_gray));
            mEditText.setHintTextColor(getResources().getColor(R.color.gray));
            mEditText.clearFocus();
        }

        setOnBackToolBar();
        findViewById(R.id.addIngredientButton).setOnClickListener(this);
    }

    public void addIngredient(final Activity context,final String name)
    {
        // An empty name only shows a toast, with no dialog and no request.
        if(!TextUtils.isEmpty(name))
        {
            final ProgressDialog dialog = Tools.getActionProgressIndicator(context, null, context.getString(R.string.add_ingredient_message));
            dialog.show();
            mAddDialog = dialog;

            JSONObject param = null;
            try
            {
                param = new JSONObject();
                param.put("token",  Login.getToken(context));
                param.put("nombre", name);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The body carries the login token and the name under "nombre".
            String URL = Api.url("listasuper", null, JSONManager.HTTPMethod.Put);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT,URL ,param, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject result)
                {
                    // "OK" returns the item and "Error" shows the server's "message". Any other
                    // status does neither, but still dismisses the dialog below.
                    if(JSONManager.hasValueInObject(result,"estatus","OK"))
                    {
                        GoogleAnalytics.sendCustomEventToFirebase(getApplication(), "see_shoppinglist", "extra", null);
                        // The result is passed back only when context is this activity, which is
                        // the case for the call from onClick.
                        if(context instanceof AddIngredient)
                        {
                            JSONObject mJSONObject = null;
                            try
                            {
                                mJSONObject = new JSONObject();
                                // For example, "claveextra" "42" gives clave 42. A non-numeric
                                // value throws before any field is put, so an empty object is
                                // passed on.
                                mJSONObject.put("clave", Integer.parseInt(result.getString("claveextra")));
                                mJSONObject.put("nombrecompuesto", name);
                                mJSONObject.put("pasillo", "");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            ((AddIngredient)context).notifyChanges(mJSONObject);
                        }

                        Tools.toast(context, context.getString(R.string.add_ingredient_normal));

                    }
                    else if(JSONManager.hasValueInObject(result,"estatus","Error"))
                    {
                        try
                        {
                            Tools.toast(context,result.getString("message"));
                        }
                        catch (JSONException e)
                        {
                        }
                    }
                    // The dialog closes on every success response, whatever its status.
                    dialog.dismiss();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError mError)
                {
                    // Network and parse failures close the dialog and show the generic error
                    // toast.
                    dialog.dismiss();
                    Tools.toast(context, context.getString(R.string.add_ingredient_normal_error));
                }
            });

            // Cancelling the tag first means a new add replaces a pending one.
            MelvevioUtils.cancelRequests(MelveVio.Requests.ADD_INGREDIENT_BYNAME_REQUEST);
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.ADD_INGREDIENT_BYNAME_REQUEST);
        }
        else
        {
            Tools.toast(context, context.getString(R.string.add_ingredient_message_empty));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both request tags are cancelled. A dialog that is still open is dismissed so it does not
        // outlive the window.
        MelvevioUtils.cancelRequests(MelveVio.Requests.ADD_INGREDIENT_BYNAME_REQUEST,MelveVio.Requests.AUTOCOMPLETE_ADD_INGREDIENT_REQUEST);
        if (mAddDialog != null && mAddDialog.isShowing())
            mAddDialog.dismiss();
    }

    public void notifyChanges(JSONObject mJSONObject)
    {
        // A null item gives a null intent, so RESULT_OK is returned without data.
        Intent mIntent = null;
        if (mJSONObject != null)
        {
            try
            {
                mIntent = new Intent();
                mIntent.putExtra(INGREDIENT_NEW_DATA, mJSONObject.toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // The result must be set before the screen closes for the caller to receive it.
        setResult(RESULT_OK, mIntent);

        try
        {
            // Calling super's back handling finishes the activity and delivers the result;
            // exceptions are swallowed.
            super.onBackPressed();
        }
        catch (Exception excepction)
        {

        }
    }

    @Override
    public void onClick(View view)
    {
        // Proteccion para evitar hacer doble tap al iniciar una actividad
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;

        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId())
        {
            case R.id.addIngredientButton:
                // The text is trimmed, so whitespace-only input counts as empty in addIngredient.
                addIngredient(this, searchView.getQuery().toString().trim());
                break;

            default:
                break;
        }
    }
}
