/*
 * Hosts a classification screen that loads a ClasificationFragment chosen by an adapter mode, a
 * key, a title and a few related values. onCreate restores these values from saved state or from
 * the launching Intent, then passes the Intent to onNewIntent, which either calls init() directly
 * or first resolves them. A VIEW link is resolved by a Volley request that rewrites the fields and
 * calls init(); a parse Intent or an app link closes this screen and opens another. In the modes
 * with advanced search, a side drawer holds an AdvancedSearch fragment whose result goes to
 * SearchResultsActivity.
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.applinks.AppLinkData;
import com.melvevio.base.BaseActivity;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.Tools;
import com.renvovel.Constants;
import com.renvovel.MelveVio;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.SearchResultsActivity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Clasification extends BaseActivity implements AdvancedSearch.OnAdvancedSearchListener2 {

    private static final String KIWI_TAG = Clasification.class.getSimpleName();

    /**
     * Values for adapterMode, passed through to ClasificationFragment; only 0, 1 and 9 get the
     * advanced-search layout and drawer.
     */
    public static final int CLASIFICATION = 0, CLASIFICATION_COOKBOOKS = 1, COLLECTION_DETAIL = 2, FAVORITES = 3, MY_COOKBOOKS = 4, SEARCH_RESULTS = 5, CHEF_COOKBOOKS = 6, ANOTHER_CHEF_COOKBOOKS = 7, ANOTHER_COLLECTION_DETAIL = 8, CLASIFICATION_SUBCLASIFICATIONS = 9, CLASIFICATION_HOMERECIPE = 16,
            CLASIFICATION_TIP = 17, CLASIFICATION_TIP_HOME = 18, CLASIFICATION_TIP_FAMILY = 19;
    /**
     * Decides the layout in onCreate, so it must be set before setContentView runs.
     */
    private int adapterMode = 0;
    String mTitle = "";
    protected String mClave = "";
    protected String mChef = "";
    protected String mLink = "";
    /**
     * Unlike the string fields above, this one starts as null and stays null unless saved state,
     * an Intent extra or a server response gives it a value.
     */
    protected String virtual = null;

    private Fragment mainContent;
    protected AdvancedSearch advancedSearch;
    View mFragmentSearchView;
    private DrawerLayout mDrawerLayout;
    private boolean isPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapterMode is read first, so hasAdvancedSearch() picks the layout for the actual mode.
        adapterMode = savedInstanceState != null ? savedInstanceState.getInt("adapterMode")
                : getIntent() != null ? getIntent().getIntExtra("adapterMode", CLASIFICATION) : CLASIFICATION;
        // Layout 8 holds the drawer and the AdvancedSearch fragment; layout 7 has neither, which
        // is why the drawer lookups below run only in advanced-search modes.
        setContentView(hasAdvancedSearch() ? R.layout.activity_single_8 : R.layout.activity_single_7);
        Log.e("instantiated in ", KIWI_TAG);
        final View separator = findViewById(R.id.separatorShadow);
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
        initPurchasesHelper();
        setDefaultToolBar();
        setOnBackToolBar();
        // Restores the same keys that onSaveInstanceState writes, so a recreated activity rebuilds
        // the same fragment.
        if (savedInstanceState != null) {
            mClave = savedInstanceState.getString("mClave");
            mTitle = savedInstanceState.getString("mTitle");
            adapterMode = savedInstanceState.getInt("adapterMode");
            mChef = savedInstanceState.getString("chef");
            mLink = savedInstanceState.getString("link");
            virtual = savedInstanceState.getString("virtual");
            isPurchased = savedInstanceState.getBoolean("isPurchased");
        } else if (getIntent() != null) {
            mClave = getIntent().getStringExtra("mClave");
            adapterMode = getIntent().getIntExtra("adapterMode", CLASIFICATION);
            mTitle = getIntent().getStringExtra("mTitle");
            mChef = getIntent().getStringExtra("chef");
            mLink = getIntent().getStringExtra("link");
            virtual = getIntent().getStringExtra("virtual");
            isPurchased = getIntent().getBooleanExtra("isPurchased", false);
        }
        // In other modes mDrawerLayout and mFragmentSearchView stay null, and openAdvancedSearch
        // and onAdvancedSearch2 check for that.
        if (hasAdvancedSearch()) {
            mDrawerLayout = findViewById(R.id.drawer_layout);
            advancedSearch = (AdvancedSearch) getSupportFragmentManager().findFragmentById(R.id.advanced_search);
            mFragmentSearchView = findViewById(R.id.advanced_search);
        }

        // The first launch goes through the same handling as later Intents, so init() is called at
        // most once here, either directly or after a server lookup.
        onNewIntent(getIntent());
    }

    public void init() {
        // The fragment is built from the current field values, so any change to the fields must be
        // made before this call.
        mainContent = ClasificationFragment.getInstance(mTitle, mClave, adapterMode, mChef, mLink, isPurchased, virtual);
        // Using replace, not add, lets a later call (after a link is resolved) swap out the
        // fragment already shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, mainContent, MainActivity.MAIN_CONTENT_ID).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    public void openAdvancedSearch() {
        if (mDrawerLayout != null && mFragmentSearchView != null)
            mDrawerLayout.openDrawer(mFragmentSearchView);
    }

    public AdvancedSearch getAdvancedSearch() {
        return advancedSearch;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // On a null Intent nothing runs, so no fragment is loaded.
        if (intent == null) return;
        final String action = intent.getAction();
        final String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // A link containing this marker is not looked up: the screen closes and reopens with a
            // fixed key and mode 0.
            if (!data.contains("huaweicontest")) {
                // The path is the text after the first occurrence of the site host, e.g.
                // ".../recetas/postres" gives path=/recetas/postres. Without the host the path
                // is empty.
                final int hostAt = data.indexOf("melvevio.com");
                final String linkPath = hostAt < 0 ? "" : data.substring(hostAt + "melvevio.com".length());
                // The server is always asked in Spanish, whatever language is set in onResume.
                mUrl = "https://gr.melvevio.com/v6/recipeclassification?path=" + linkPath + "&language=es&device=pc&human=1";
            } else {
                finish();
                open(this, "", "999999999", null, 0, null);
                return;
            }
            // Cancels pending requests under the same tag, so the response for an earlier link
            // cannot replace the content after a newer link arrives.
            MelvevioUtils.cancelRequests(MelveVio.Requests.LOAD_CLASIFICATION_INFO_REQUEST);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, mUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.e("CoR", response.toString());
                        // A missing field throws JSONException, which skips the field updates and
                        // shows the error toast, leaving the old content in place.
                        int qc = response.getInt("quantityclassifications");
                        int qr = response.getInt("quantityrecipes");
                        final String newKey = response.getString("key");
                        final String newTitle = response.getString("shorttitle");
                        final String newLink = response.getString("path");
                        mClave = newKey;
                        // getIntent() is the Intent that started the activity, not the link
                        // Intent; e.g. qc=0, qr=0 and a start Intent with mode 4 gives
                        // MY_COOKBOOKS, while qc=3 gives CLASIFICATION.
                        adapterMode = qc > 0 || qr > 0 ? CLASIFICATION : getIntent().getIntExtra("adapterMode", CLASIFICATION);
                        mTitle = newTitle;
                        mChef = null;
                        mLink = newLink;
                        // "virtual" is optional in the response; if it is missing, JSON null or
                        // unreadable, the field is cleared so a value from an earlier link does
                        // not remain.
                        if (response.has("virtual") && !response.isNull("virtual")) {
                            try {
                                virtual = response.getString("virtual");
                            } catch (Exception ignored) {
                                virtual = null;
                            }
                        } else virtual = null;
                        isPurchased = false;

                        // All fields are set before init(), which reads them to build the new
                        // fragment.
                        mainContent = null;
                        init();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Tools.toast(Clasification.this, "Ocurrio un error al abrir esta clasificación");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!data.contains("huaweicontest"))
                        Tools.toast(Clasification.this, "Ocurrio un error al abrir esta clasificación");
                }
            });
            MelveVio.getInstance().addToRequestQueue(request, MelveVio.Requests.LOAD_CLASIFICATION_INFO_REQUEST);
        } else {
            // A parse Intent is not shown here: this instance closes and a new one starts from its
            // title and key in mode 0, with no chef.
            if (intent.hasExtra("isParse")) {
                finish();
                Intent i = getIntentWithResult(this, intent.getStringExtra("mTitle"), intent.getStringExtra("mClave"), null, 0, null);
                try {
                    intent.putExtra("link", i.getStringExtra("link"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MelvevioUtils.startActivityAnimated(this, i);
                return;
            }
            // A non-VIEW Intent carrying app link data is handed to the app-wide deep link handler
            // as a URI, and this screen closes.
            AppLinkData appLinkData = AppLinkData.createFromAlApplinkData(intent);
            if (appLinkData != null) {
                finish();
                MelveVio.getInstance().openDeepLink(appLinkData.getTargetUri().toString());
            } else init();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read back in onCreate.
        outState.putString("mClave", mClave);
        outState.putString("mTitle", mTitle);
        outState.putInt("adapterMode", adapterMode);
        outState.putString("chef", mChef);
        outState.putString("link", mLink);
        outState.putString("virtual", virtual);
        outState.putBoolean("isPurchased", isPurchased);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper == null) return;
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only non-empty name, key and recipe count are added, so the target sees null for the rest; a
     * negative mode leaves the extra out, and it then defaults to CLASIFICATION. The chef extra is
     * always set, as "" when empty.
     */
    public static void open(Activity context, String name, String clave, String recetas, int mode, String chef) {
        Intent intent = new Intent(context, Clasification.class);
        if (!TextUtils.isEmpty(recetas)) intent.putExtra("cantidadrecetas", recetas);
        if (!TextUtils.isEmpty(name)) intent.putExtra("mTitle", name);
        if (!TextUtils.isEmpty(clave)) intent.putExtra("mClave", clave);
        if (mode >= 0) intent.putExtra("adapterMode", mode);
        intent.putExtra("chef", TextUtils.isEmpty(chef) ? "" : chef);
        MelvevioUtils.startActivityAnimated(context, intent);
    }

    /**
     * Builds the same Intent as open without starting it, except that an empty chef is left out
     * instead of stored as "".
     */
    public static Intent getIntentWithResult(Activity context, String name, String clave, String recetas, int mode, String chef) {
        Intent intent = new Intent(context, Clasification.class);
        if (!TextUtils.isEmpty(recetas)) intent.putExtra("cantidadrecetas", recetas);
        if (!TextUtils.isEmpty(name)) intent.putExtra("mTitle", name);
        if (!TextUtils.isEmpty(clave)) intent.putExtra("mClave", clave);
        if (mode >= 0) intent.putExtra("adapterMode", mode);
        if (!TextUtils.isEmpty(chef)) intent.putExtra("chef", chef);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any stored value other than "en", including the default "es", selects Constants.Español.
        Configuration config = new Configuration(getResources().getConfiguration());
        SharedPreferences prefs = getSharedPreferences("mConfiguration", MODE_PRIVATE);
        String selectedLenguage = prefs.getString("selectedLenguage", "es");
        if (selectedLenguage.equals("en")) config.locale = Locale.ENGLISH;
        else config.locale = Constants.Español;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public boolean hasAdvancedSearch() {
        // Modes 0, 1 and 9; e.g. FAVORITES (3) returns false and gets the layout without a drawer.
        return adapterMode == CLASIFICATION || adapterMode == CLASIFICATION_COOKBOOKS || adapterMode == CLASIFICATION_SUBCLASIFICATIONS;
    }

    @Override
    public void onAdvancedSearch2(Boolean avancedsearch, String multimedia, String recipeClasification, String alergies, String orden) {
        // The drawer is closed before the results screen opens; without a drawer the search still
        // runs.
        if (mDrawerLayout != null) mDrawerLayout.closeDrawer(mFragmentSearchView);
        SearchResultsActivity.openFromHome(this, avancedsearch, multimedia, recipeClasification, alergies, orden);
    }

}
